/*
 * Binds the payment_dialog_input_email_address layout: the tip text, email input and submit button
 * are collected by mapBindings and handed to PaymentInputEmailBinding, which stores them in its
 * public fields. There are no variables or observed fields. The dirty flag is -1 at first, becomes
 * 1 on invalidateAll and becomes 0 after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout payment_dialog_input_email_address: its views by id, with no bound expressions.
 */
public class PaymentDialogInputEmailAddressBinding extends PaymentInputEmailBinding {
    /**
     * Three ids take slots 1 to 3 after the root in slot 0, hence the array size of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tip_text, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
    }

    private long mDirtyFlags = -1L;

    public PaymentDialogInputEmailAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaymentDialogInputEmailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are checked against the parent's parameters: slot 2 must be an EditText and
        // slots 1 and 3 TextViews. A view of another type there throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
