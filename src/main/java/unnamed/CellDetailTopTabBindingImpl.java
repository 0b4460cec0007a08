/*
 * Binds a top tab of the item detail page. It takes the tab text view and the indicator view
 * through findViewById, not through mapBindings. The selected and listener setters store their
 * values and call requestRebind. executeBindings is empty, so no stored value ever reaches the
 * views. invalidateAll does nothing, and hasPendingBindings is always false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.home.ItemDetailFragment2;
import com.fd.mod.itemdetail.ItemDetailResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of cell_detail_top_tab: the views of CellDetailTopTabBinding found by id; its variables are stored as they are set. */
public class CellDetailTopTabBindingImpl extends CellDetailTopTabBinding {

    public CellDetailTopTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The local field count is 0, because nothing observable is tracked. The findViewById
        // calls return null if the layout lacks these ids.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.tab_text),
                (View) root.findViewById(R.id.tab_indicator));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding for that view finds it.
        setRootTag(root);
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Only the stored field and the request change; no view is updated here.
        this.selected = selected;
        requestRebind();
    }

    @Override
    public void setListener(@Nullable ItemDetailFragment2.TitleInterval listener) {
        this.listener = listener;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The listener id is checked first, then selected. A wrong-typed value throws
        // ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((ItemDetailFragment2.TitleInterval) variable);
            return true;
        }
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
            return true;
        }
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
        // Always false, because no dirty state is kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
