/*
 * Looks up two text views of the item_choose_refund_channel layout by id, passes them to
 * ItemChooseRefundChannelBinding, then registers the binding on the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_choose_refund_channel (a section title of the refund channel sheet): its two texts. */
public class ItemChooseRefundChannelBindingImpl extends ItemChooseRefundChannelBinding {

    public ItemChooseRefundChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses findViewById instead of an id table and passes 0 local fields.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.primary_text),
                (TextView) root.findViewById(R.id.secondary_text));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so a rebind is never pending, and invalidateAll and executeBindings do
        // nothing.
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
