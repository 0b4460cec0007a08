/*
 * Builds DialogDetailReturnBinding from a root by looking up four views by id in the item-detail
 * resources: a root layout, a guideline, a list and a title text, passed in that order. The
 * binding takes no variables and binds no expressions, so each overridden hook is empty or returns
 * false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.itemdetail.ItemDetailResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of dialog_detail_return: the views of DialogDetailReturnBinding found by id; its variables are stored as they are set. */
public class DialogDetailReturnBindingImpl extends DialogDetailReturnBinding {

    public DialogDetailReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The positional casts must match the superclass parameters one for one; a view of another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.root_layout),
                (Guideline) root.findViewById(R.id.guideline),
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (TextView) root.findViewById(R.id.title_text));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // Tags the root with this binding after clearing the tag the layout carried.
        setRootTag(root);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Nothing can mark this binding dirty, so it never reports pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
