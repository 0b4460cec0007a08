/*
 * Binding for the tips container. The constructor finds root_layout and registers the root, while
 * setTipText only stores the text in mTipText. setVariable accepts no variable, hasPendingBindings
 * always returns false, and executeBindings changes no view, so tip rows are added by code working
 * on rootLayout directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_tips: the tips container (root_layout) and the tip text variable. */
public class RefundTipsBindingImpl extends RefundTipsBinding {

    public RefundTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (LinearLayout) root.findViewById(R.id.root_layout));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setTipText(@Nullable String tipText) {
        mTipText = tipText;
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
