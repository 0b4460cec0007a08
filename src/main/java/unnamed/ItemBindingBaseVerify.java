/*
 * Binding for a phone verification screen with title, back image, divider, tips, phone number,
 * code entry and submit views, and no variables. mapBindings finds nine views; eight go to the
 * base class and the root layout is kept here. The dirty-flag methods only track whether a pass is
 * pending, and executeBindings clears the mask without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.R;
import com.fd.mod.login.view.PhoneCodeView;

public class ItemBindingBaseVerify extends ActivityPhoneVerifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 8 of the bindings array; slot 0 is the root, read separately in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.tv_title_verify, 4);
        sViewsWithIds.put(R.id.tv_send_tips, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.phone_code, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    /**
     * All bits set at first, so the binding reports pending work until its first pass.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemBindingBaseVerify(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 through 8.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemBindingBaseVerify(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are reordered for the base constructor: 2 back image, 7 code entry, 6 phone, 5
        // send tips, 8 submit, 1 title, 4 verify title, 3 line view.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (PhoneCodeView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (View) bindings[3]);

        // initialize the root view
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then records this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced with 0x1.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the mask ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
