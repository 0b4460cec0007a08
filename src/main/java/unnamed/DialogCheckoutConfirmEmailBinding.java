/*
 * Exposes the checkout email-confirmation dialog's views: the email field with its clear icon, an
 * error row (a ConstraintLayout) with its text, and the title, confirm text and close icon.
 * mapBindings walks the tree into eight slots, root first. The constructor casts slots 1 to 7 into
 * the fields in the order sViewsWithIds numbers them, then clears the root's tag, records the
 * binding on the root and marks it dirty. The static inflate and bind methods go through
 * ViewDataBinding with this layout's id; after that only a dirty flag changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_checkout_confirm_email: its views by id, with no bound expressions.
 */
public class DialogCheckoutConfirmEmailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.email_error_layout maps to slot 3, which the constructor casts to
        // ConstraintLayout. Changing that widget in the layout means changing the cast and the
        // field type together.
        sViewsWithIds.put(R.id.email_edit, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.email_error_layout, 3);
        sViewsWithIds.put(R.id.email_error_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.confirm_text, 6);
        sViewsWithIds.put(R.id.close_icon, 7);
    }

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ConstraintLayout emailErrorLayout;

    @NonNull
    public final TextView emailErrorText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView closeIcon;

    private long mDirtyFlags = -1L;

    public DialogCheckoutConfirmEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: one for the root and seven for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogCheckoutConfirmEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that there are no observed fields to track.
        super(bindingComponent, root, 0);
        this.emailEdit = (EditText) bindings[1];
        this.clearIcon = (ImageView) bindings[2];
        this.emailErrorLayout = (ConstraintLayout) bindings[3];
        this.emailErrorText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.confirmText = (TextView) bindings[6];
        this.closeIcon = (ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Slot 0 holds the root, whose tag was just cleared. The binding is stored on the root in
        // its place.
        setRootTag(root);
        // Leaves the binding pending: the flag becomes 1 and a rebind is requested, whose
        // executeBindings sets it back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused with false, as the binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogCheckoutConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckoutConfirmEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_checkout_confirm_email, root, attachToRoot, null);
    }

    public static DialogCheckoutConfirmEmailBinding bind(@NonNull View view) {
        // ViewDataBinding.bind builds the binding that this layout id maps to over view, and the
        // result is cast to this class.
        return (DialogCheckoutConfirmEmailBinding) ViewDataBinding.bind(null, view, R.layout.dialog_checkout_confirm_email);
    }

}
