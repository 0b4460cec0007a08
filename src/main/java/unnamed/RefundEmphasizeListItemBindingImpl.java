/*
 * Binds a single TextView, found by id in the root, to a text string. setText writes straight into
 * the view and keeps no dirty state, so hasPendingBindings always reports false and
 * executeBindings and invalidateAll do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout layout_refund_emphasize_list_item: one emphasized line, its text shown as set. */
public class RefundEmphasizeListItemBindingImpl extends RefundEmphasizeListItemBinding {

    public RefundEmphasizeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.emphasize_view));
        // Clearing the root's tag and then tagging it with this binding lets later bind calls on
        // the root find this instance.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setText(@Nullable String text) {
        // The text reaches the view at once, even before the binding has been attached to a
        // window.
        this.text = text;
        emphasizeView.setText(text);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR2.text == variableId) {
            setText((String) variable);
            return true;
        }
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
