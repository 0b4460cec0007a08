/*
 * Data-binding class for a layout whose 39 views with IDs are looked up once into slots and passed
 * to the superclass as typed fields. Besides text and image views these include a copy action,
 * containers, a group, two barriers, a phone-code input and a policy view. No variables or
 * expressions are bound, so a rebind only clears the dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.view.PhoneCodeView;
import com.brimeto.android.R;
import com.brimeto.android.view.component.policy.AfterSalePolicyView;

public class PayResultBinding extends ActivityBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root, so
     * indexes run from 1 to 39.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;


    static {
        // Every slot index must be unique and below the count passed to mapBindings, otherwise two
        // views would share a slot or overflow the array.
        sViewsWithIds.put(R.id.tvTitle,  1);
        sViewsWithIds.put(R.id.ivBack,  2);
        sViewsWithIds.put(R.id.image,  3);
        sViewsWithIds.put(R.id.tv_status,  4);
        sViewsWithIds.put(R.id.tv_tip,  5);
        sViewsWithIds.put(R.id.iv_copy,  6);
        sViewsWithIds.put(R.id.action_copy,  7);
        sViewsWithIds.put(R.id.tv_track_order,  8);
        sViewsWithIds.put(R.id.cl_pay_fail,  9);
        sViewsWithIds.put(R.id.tv_pay_again,  10);
        sViewsWithIds.put(R.id.tv_contact_us,  11);
        sViewsWithIds.put(R.id.result_barrier,  12);
        sViewsWithIds.put(R.id.ll_bind_email,  13);
        sViewsWithIds.put(R.id.tv_email,  14);
        sViewsWithIds.put(R.id.tv_send_email_tip,  15);
        sViewsWithIds.put(R.id.tv_send,  16);
        sViewsWithIds.put(R.id.cl_vip,  17);
        sViewsWithIds.put(R.id.vip_bg,  18);
        sViewsWithIds.put(R.id.tv_vip_title,  19);
        sViewsWithIds.put(R.id.tv_save,  20);
        sViewsWithIds.put(R.id.container_auto_login_tips,  21);
        sViewsWithIds.put(R.id.tv_auto_login_title,  22);
        sViewsWithIds.put(R.id.tv_auto_login_tips_1,  23);
        sViewsWithIds.put(R.id.tv_auto_login_tips_2,  24);
        sViewsWithIds.put(R.id.container_login,  25);
        sViewsWithIds.put(R.id.tv_title_login,  26);
        sViewsWithIds.put(R.id.tv_login_right_title,  27);
        sViewsWithIds.put(R.id.tv_login_right_1,  28);
        sViewsWithIds.put(R.id.tv_login_right_2,  29);
        sViewsWithIds.put(R.id.tv_verification_title,  30);
        sViewsWithIds.put(R.id.tv_phone,  31);
        sViewsWithIds.put(R.id.phone_code,  32);
        sViewsWithIds.put(R.id.tv_verify_error_tips,  33);
        sViewsWithIds.put(R.id.tv_submit,  34);
        sViewsWithIds.put(R.id.group_verification_block,  35);
        sViewsWithIds.put(R.id.result_content_barrier,  36);
        sViewsWithIds.put(R.id.container_after_sales_policy,  37);
        sViewsWithIds.put(R.id.after_sale_policy,  38);
        sViewsWithIds.put(R.id.tv_learn_more,  39);
    }


    public PayResultBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 40 is one more than the highest slot, 39; adding a view means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public PayResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order.
        // Each cast must match the view type in the layout: slot 7 is taken as a plain View, slot
        // 14 as an EditText, slot 32 as a PhoneCodeView and slot 38 as an AfterSalePolicyView, so
        // a layout type change needs the matching cast here.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (AfterSalePolicyView) bindings[38]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[17]
            , (LinearLayoutCompat) bindings[37]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[25]
            , (Group) bindings[35]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[13]
            , (PhoneCodeView) bindings[32]
            , (Barrier) bindings[12]
            , (Barrier) bindings[36]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (EditText) bindings[14]
            , (TextView) bindings[39]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[10]
            , (TextView) bindings[31]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[34]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[19]
            , (ImageView) bindings[18]
            );
        // Slot 0 holds the layout root, typed as ConstraintLayout.
        this.mRootView = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, since no expressions depend on variables.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before requesting the rebind, so hasPendingBindings
            // sees it at once.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable2 Object variable) {
        // Accepts every variable index and ignores the value.
        return true;
    }
}
