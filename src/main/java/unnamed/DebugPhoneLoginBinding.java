/*
 * Binds the views of a debug phone-login layout. A static table gives each identified view a slot,
 * and the first constructor fills a 29-slot array from the inflated root through mapBindings. The
 * second constructor passes those slots, cast to their view types, to ViewBindingBase. No
 * variables or observable fields are bound, so the dirty flag is the only state: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.debugsetting.R;
import com.fd.mod.login.view.PhoneCodeView;
import com.kyleduo.switchbutton.SwitchButton;

public class DebugPhoneLoginBinding extends ViewBindingBase
         {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array, with slot 0 left for the root
        // LinearLayout, so indexes run from 1 to 28. A new id needs an unused index and a matching
        // constructor argument.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.enter_phone_num_section, 4);
        sViewsWithIds.put(R.id.cl_region, 5);
        sViewsWithIds.put(R.id.tv_label_region, 6);
        sViewsWithIds.put(R.id.tv_region, 7);
        sViewsWithIds.put(R.id.iv_go_region, 8);
        sViewsWithIds.put(R.id.cl_phone, 9);
        sViewsWithIds.put(R.id.tv_phone_prefix, 10);
        sViewsWithIds.put(R.id.et_phone, 11);
        sViewsWithIds.put(R.id.tv_phone_valid, 12);
        sViewsWithIds.put(R.id.tv_phone_num_available, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
        sViewsWithIds.put(R.id.enter_verify_code_section, 15);
        sViewsWithIds.put(R.id.tv_title_verify, 16);
        sViewsWithIds.put(R.id.tv_send_tips, 17);
        sViewsWithIds.put(R.id.tv_phone, 18);
        sViewsWithIds.put(R.id.phone_code, 19);
        sViewsWithIds.put(R.id.tv_submit, 20);
        sViewsWithIds.put(R.id.modify_uuid_section, 21);
        sViewsWithIds.put(R.id.tv_test_uuid, 22);
        sViewsWithIds.put(R.id.switch_uuid, 23);
        sViewsWithIds.put(R.id.tv_copy_uuid, 24);
        sViewsWithIds.put(R.id.tv_reset_uuid, 25);
        sViewsWithIds.put(R.id.tv_set_uuid, 26);
        sViewsWithIds.put(R.id.et_uuid_input, 27);
        sViewsWithIds.put(R.id.uuid_group, 28);
    }
    /**
     * -1 sets every bit, so the binding reads as dirty until executeBindings() or invalidateAll() replaces the flags.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public DebugPhoneLoginBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 must stay one more than the highest index in sViewsWithIds, or mapBindings has no
        // slot for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public DebugPhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: btn_submit is slot 14,
        // so bindings[14] becomes the first view argument. A wrong index or type fails with
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (EditText) bindings[11]
            , (EditText) bindings[27]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.fd.mod.login.view.PhoneCodeView) bindings[19]
            , (SwitchButton) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root view carried from the layout before setRootTag ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules an executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are read and written only under this lock, in executeBindings, hasPendingBindings and invalidateAll.
        synchronized(this) {
            // No values come from variables, so clearing the flags is the whole update;
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Every variable id is reported as set, and no value is stored or marked dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the value goes from -1 to 1, both non-zero, so a pass stays
                // pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
