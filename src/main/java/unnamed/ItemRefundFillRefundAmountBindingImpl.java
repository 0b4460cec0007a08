/*
 * Binds the amount row of the refund form by finding its four views by id in the constructor and
 * passing them to the superclass. It has no variables, expressions or observed fields, so each
 * binding hook does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_fill_refund_amout (the refund form's amount row): its views by id. */
public class ItemRefundFillRefundAmountBindingImpl extends ItemRefundFillRefundAmountBinding {

    public ItemRefundFillRefundAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view is cast to its declared type, and a mismatch throws ClassCastException. An id
        // that is not in the layout passes null.
        super(bindingComponent, root, 0, (ConstraintLayout) root.findViewById(R.id.amount_layout),
                (TextView) root.findViewById(R.id.title_text), (TextView) root.findViewById(R.id.amount_text),
                (TextView) root.findViewById(R.id.hint_text));
        // Clears the root's tag so that setRootTag can store this binding there.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has no work to do.
        return false;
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
    }
}
