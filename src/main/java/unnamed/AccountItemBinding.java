/*
 * Binds an AccountInfo model onto an account-row layout through the data binding runtime. The
 * constructor maps the inflated views into an array by index and passes them to the superclass,
 * then invalidateAll schedules a first bind. setAccountInfo stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings later snapshots and clears the dirty bits and pushes the
 * icon URL, name, visit time and two visibility flags onto the views. mDirtyFlags is the state
 * shared by the setters and executeBindings, and every access to it is guarded by
 * synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;
import com.fd.mod.login.model.AccountInfo;

public class AccountItemBinding extends ItemGroupBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;

    static {
        // Only views with no binding expression are found by id, in slots 6 to 10 of the bindings
        // array; slots 0 to 5 hold the root and the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LoginResources.id.fl_action, 6);
        sViewsWithIds.put(LoginResources.id.tv_current_account, 7);
        sViewsWithIds.put(LoginResources.id.tv_switch, 8);
        sViewsWithIds.put(LoginResources.id.tv_device, 9);
        sViewsWithIds.put(LoginResources.id.tv_wallet, 10);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; bit
     * 0x1 means accountInfo changed and 0x2 means a full refresh.
     */
    public long mDirtyFlags = -1L;

    public AccountItemBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indexes 0 through 10 as the next
        // constructor reads them.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    public AccountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6], (ImageView) bindings[1], (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[7]
                , (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[8]
                , (TextView) bindings[10]
        );
        // Clears the lookup tags these views carried from the layout before binding starts.
        this.loginTypeIcon.setTag(null);
        this.currentAccountLayout.setTag(null);
        this.otherAccountLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.visitTimeText.setTag(null);
        // Links the root view to this binding object so that the view can later be resolved back
        // to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object value) {
        // Only the accountInfo id is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (AccountVariableIds.accountInfo == variableId) {
            setAccountInfo((AccountInfo) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAccountInfo(@Nullable2 AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // Only the flag update is locked, so executeBindings always reads and clears a consistent
        // set of bits.
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(AccountVariableIds.accountInfo);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops 0x1, but the value stays nonzero, so the 0x3
            // mask in executeBindings still matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String name = null;
        String loginTypeIconUrl = null;
        String displayVisitTime = null;
        Boolean currentAccountTag = null;
        long dirtyFlags = 0;
        // Because the flags are read and cleared in one locked step, a setter that runs during
        // binding sets fresh bits that trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AccountInfo accountInfo = this.accountInfo;
        // With either bit set but a null accountInfo, all four values stay null and the views are
        // bound with nulls.
        if ((dirtyFlags & 0x3) != 0) {
            if (accountInfo != null) {
                currentAccountTag = accountInfo.getCurrentAccountTag();

                name = accountInfo.getName();
                loginTypeIconUrl = accountInfo.getLoginTypeIcon();
                displayVisitTime = accountInfo.getDisplayVisitTime();
            }
        }
        // safeUnbox maps a null tag to false, so a null model or null tag makes notCurrentAccount
        // true, while currentAccountLayout receives the raw, possibly null Boolean.
        boolean notCurrentAccount = !ViewDataBinding.safeUnbox(currentAccountTag);

        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.bindPicUrl(this.loginTypeIcon, loginTypeIconUrl);
            BindingAdapters.bindVisibleGone(this.currentAccountLayout, currentAccountTag);
            BindingAdapters.bindVisibleGone(this.otherAccountLayout, notCurrentAccount);
            TextViewBindings.setText(this.nameText, name);
            TextViewBindings.setText(this.visitTimeText, displayVisitTime);
        }
    }
}
