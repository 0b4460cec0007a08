/*
 * A data binding implementation for the phone verification layout. A static table maps eight view
 * ids to array slots 1 to 8; mapBindings fills a 9-element array whose slot 0 holds the root
 * ConstraintLayout. The constructor takes the views from those slots for the superclass.
 * mDirtyFlags guards pending work: it starts non-zero, invalidateAll sets it again and requests a
 * rebind, and executeBindings clears it to zero without writing anything to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;
import com.fd.mod.login.view.PhoneCodeView;

public class LoginPhoneVerifyBinding extends ActivitySwitchPhoneVerifyBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indices read in the three-argument constructor; for
        // example, iv_back goes to slot 2, and the constructor casts bindings[2] to ImageView.
        sViewsWithIds.put(LoginResources.Id.tv_title, 1);
        sViewsWithIds.put(LoginResources.Id.iv_back, 2);
        sViewsWithIds.put(LoginResources.Id.view_line, 3);
        sViewsWithIds.put(LoginResources.Id.tv_title_verify, 4);
        sViewsWithIds.put(LoginResources.Id.tv_send_tips, 5);
        sViewsWithIds.put(LoginResources.Id.tv_phone, 6);
        sViewsWithIds.put(LoginResources.Id.phone_code, 7);
        sViewsWithIds.put(LoginResources.Id.tv_submit, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public LoginPhoneVerifyBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: eight id-mapped views plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LoginPhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (PhoneCodeView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[3]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag marks the root view as belonging to this
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // phoneNumber is the only variable accepted here; any other id returns false so the caller
        // knows it was not handled.
        if (AccountVariableIds.phoneNumber == variableId) {
            setPhoneNumber((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPhoneNumber(@Nullable2 String phoneNumber) {
        // Only stores the value; it neither sets a dirty flag nor requests a rebind.
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
