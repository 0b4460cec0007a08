/*
 * Concrete binding of a fold row that looks up three views by id and passes them, with no observed
 * fields, to its base. Each typed setter stores its value and asks for a rebind. setVariable
 * routes only BR.expanded, so folded can be set only through setFolded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_fold: the views of ItemDetailFoldBinding found by id; its variables are stored as they are set. */
public class ItemDetailFoldBindingImpl extends ItemDetailFoldBinding {

    public ItemDetailFoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.arrow_view),
                (LinearLayout) root.findViewById(R.id.content_layout),
                (TextView) root.findViewById(R.id.title_view));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // Registers this binding as the root view's tag, so DataBindingUtil.getBinding on the root
        // finds it.
        setRootTag(root);
    }

    @Override
    public void setFolded(@Nullable Boolean folded) {
        mFolded = folded;
        requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        mExpanded = expanded;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is cast to Boolean, so passing any other type for this id throws
        // ClassCastException; null is accepted.
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
            return true;
        }
        // Returning false tells the caller this binding has no variable with that id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
