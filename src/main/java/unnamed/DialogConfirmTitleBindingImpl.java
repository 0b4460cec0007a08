/*
 * Builds DialogConfirmTitleBinding from a root by looking up two plain views and three TextViews
 * by id in the refund module's resources. The class has no variables or observable fields, so
 * every binding hook does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout dialog_confirm_title (the answer to a refund message): its views by id. */
public class DialogConfirmTitleBindingImpl extends DialogConfirmTitleBinding {

    public DialogConfirmTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.primary_view), root.findViewById(R.id.secondary_view),
                (TextView) root.findViewById(R.id.title_view), (TextView) root.findViewById(R.id.message_view),
                (TextView) root.findViewById(R.id.confirm_view));
        // The root's tag is cleared first, then setRootTag stores this binding on it. Afterwards
        // the root carries only the binding, not any tag left from inflation.
        root.setTag(null);
        setRootTag(root);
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
