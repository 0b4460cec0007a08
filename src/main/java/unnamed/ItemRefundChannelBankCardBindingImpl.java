/*
 * Binds layout item_refund_channel_bank_card by looking up each view by id in the constructor. The
 * views are cast to their widget types and passed to the superclass constructor in the order it
 * declares. There are no variables, expressions or observed fields, so the binding hooks do
 * nothing and hasPendingBindings always returns false.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;
import com.fd.mod.refund.view.BankInfoFormLayout;

/** Binding of layout item_refund_channel_bank_card (a refund channel card and its bank form): its views by id. */
public class ItemRefundChannelBankCardBindingImpl extends ItemRefundChannelBankCardBinding {

    public ItemRefundChannelBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument order must match the superclass constructor's parameters. A view whose real
        // type differs from its cast throws ClassCastException, and an id that is absent from the
        // layout passes null.
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.select_box),
                (ConstraintLayout) root.findViewById(R.id.card_root), root.findViewById(R.id.divider),
                (ImageView) root.findViewById(R.id.arrow), (ImageView) root.findViewById(R.id.icon),
                (LinearLayout) root.findViewById(R.id.card_container),
                (BankInfoFormLayout) root.findViewById(R.id.bank_info_form), (TextView) root.findViewById(R.id.amount),
                (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.subtitle),
                (TextView) root.findViewById(R.id.label), (TextView) root.findViewById(R.id.value),
                (TextView) root.findViewById(R.id.hint));
        // Clears the root's tag before setRootTag stores this binding there, so a lookup from the
        // root returns this object.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no bindings are ever scheduled.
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
