/*
 * Concrete data binding that maps a 14-slot view tree into LoginPhoneBindingBase and drives an
 * included title binding. The static tables tell mapBindings which slot each view fills, and the
 * constructor hands those slots to the base class. A single dirty-flag word records pending work:
 * invalidateAll and onFieldChange set bits, and executeBindings reads and clears them under the
 * instance lock. When bit 2 is set it sets the title text, and it always flushes the title binding
 * afterwards.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.login.view.PhoneCodeView;

public class LoginPhoneBinding2 extends LoginPhoneBindingBase {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable2
    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // 14 slots in all, slot 0 being the root; the included layout_title_common sits inside
        // view 0 and fills slot 1.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"layout_title_common"}, new int[]{1}, new int[]{com.fd.mod.login.R.layout.layout_title_common});
        // Gives views that have ids the fixed slots 2 to 13, which the second constructor reads by
        // index.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.tv_tips, 2);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.tv_label_region, 3);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.ll_region, 4);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.tv_region, 5);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.tv_label_phone, 6);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.cl_phone, 7);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.tv_phone_code, 8);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.view_line, 9);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.et_phone, 10);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.tv_label_code, 11);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.phone_code_view, 12);
        VIEW_IDS.put(com.fd.mod.login.LoginResources.IdRes.btn_submit, 13);
    }

    public LoginPhoneBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns the Object array of 14 slots that the other
        // constructor casts by position.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_IDS));
    }

    public LoginPhoneBinding2(DataBindingComponent bindingComponent, View view, Object obj[]) {
        // Slot positions here must match VIEW_IDS and INCLUDES; the 1 is the base's count of
        // observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, view, 1, (TextView) obj[13],
                (ConstraintLayout) obj[7], (EditText) obj[10], (LinearLayout) obj[4], (PhoneCodeView) obj[12],
                (TitleCommonBinding) obj[1], (TextView) obj[11], (TextView) obj[6],
                (TextView) obj[3], (TextView) obj[8], (TextView) obj[5], (TextView) obj[2],
                (View) obj[9]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) obj[0];
        this.rootLayout.setTag(null);
        // Registers the included title binding as a child of this one.
        setContainedBinding(titleCommon);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object obj) {
        // No variables are handled; every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding receives the same lifecycle owner.
        titleCommon.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeTitleCommon(TitleCommonBinding titleCommonBinding, int fieldId) {
        // Only a whole-object change of the title binding sets bit 1; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (titleCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 2, the title-text bit, is left set, overwriting
            // the constructor's -1.
            this.dirtyFlags = 2L;
        }
        titleCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleCommon((TitleCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step, so bits set while binding runs wait
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2 and the title is set from
        // title_find_account; after only a title change the flags are 1, so this is skipped.
        if ((dirtyFlags & 2L) != 0) {
            this.titleCommon.setTitle(getRoot().getResources().getString(com.fd.mod.login.LoginResources.StringRes.title_find_account));
        }
        // Runs the included binding's pending work after its title may have been updated above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleCommon);
    }
}
