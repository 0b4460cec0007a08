/*
 * Data-binding class for a layout with twelve views found by id below a ConstraintLayout root:
 * layouts, two EditTexts, three ImageViews and several TextViews. No variables are declared, so
 * binding only clears the dirty flag. The first constructor maps the view tree into 13 slots. The
 * second constructor passes those slots to the superclass in that class's parameter order and
 * marks the binding dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;

public class ResetPasswordBinding extends ActivityMailResetCodeBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty; the constructor then sets the flag to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, and slots 1 to 12 follow the ids in the order put here.
        sViewsWithIds.put(LoginResources.id.cl_title, 1);
        sViewsWithIds.put(LoginResources.id.iv_back, 2);
        sViewsWithIds.put(LoginResources.id.tv_title, 3);
        sViewsWithIds.put(LoginResources.id.tv_reset_code_tips, 4);
        sViewsWithIds.put(LoginResources.id.cl_reset_password, 5);
        sViewsWithIds.put(LoginResources.id.et_password, 6);
        sViewsWithIds.put(LoginResources.id.iv_reset_password_toggle, 7);
        sViewsWithIds.put(LoginResources.id.cl_confirm_password, 8);
        sViewsWithIds.put(LoginResources.id.et_confirm_password, 9);
        sViewsWithIds.put(LoginResources.id.iv_confirm_pass_toggle, 10);
        sViewsWithIds.put(LoginResources.id.tv_reset_password_error_tips, 11);
        sViewsWithIds.put(LoginResources.id.btn_submit, 12);
    }

    public ResetPasswordBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The slot count is 13: the root plus the twelve views with ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ResetPasswordBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order differs from the slot order: slot 12 comes first and the root, slot
        // 0, comes third. If an id's slot changes, its cast and position here must change to
        // match.
        super(dataBindingComponent, view, 0, (TextView) bindings[12], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (EditText) bindings[9], (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[3]);
        // rootLayout is an inherited field filled by the super call from slot 0, so it must not be
        // used before that call.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there is no view state to update.
            this.mDirtyFlags = 0L;
        }
    }
}
