/*
 * Binds an account-groups model to a layout whose root LinearLayout holds one title TextView. The
 * setter stores the model, sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits and pushes the title text into the
 * view. Bit 0x1 marks a new model and 0x2 a full rebind, so either one refreshes the title.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class AccountGroupsBinding extends AccountGroupsBindingBase {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout container;
    // 0x1: accountGroups changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    public AccountGroupsBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the root: slot 0 is the container and slot 1 is the
        // title passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AccountGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills the title even when no model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because a full rebind covers any narrower
                // pending change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        // Ids other than accountGroups leave the binding untouched and return false.
        if (AccountVariableIds.accountGroups == variableId) {
            setAccountGroups((com.fd.mod.login.model.AccountGroups) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountGroups(@Nullable2 com.fd.mod.login.model.AccountGroups AccountGroups) {
        this.accountGroups = AccountGroups;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AccountVariableIds.accountGroups);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter that runs during binding
            // therefore marks new bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fd.mod.login.model.AccountGroups accountGroups = this.accountGroups;
        java.lang.String accountGroupsAccountTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (accountGroups != null) {
                    // read accountGroups.accountTitle
                    accountGroupsAccountTitle = accountGroups.getAccountTitle();
                }
                // read (accountGroups.accountTitle) + (" ")
                accountGroupsAccountTitle = (accountGroupsAccountTitle) + (" ");
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, accountGroupsAccountTitle);
        }
    }
}
