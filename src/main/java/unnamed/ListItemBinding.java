/*
 * Builds the footer binding for paged lists by hand rather than through the data-binding mapper:
 * inflate creates the row and the constructor finds the spinner and text by id. With no variables,
 * the binding hooks are empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.CommonResources;

/** The binding of a paged list's footer row (item_list_loading): its spinner and text; no variables. */
public class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    public ListItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The ids come from the common resources, while the layout comes from the app's resources,
        // so both must stay in step.
        this.progressBar = root.findViewById(CommonResources.id.pb);
        this.textView = root.findViewById(CommonResources.id.tv);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than the parent, while
        // still taking layout params from the parent.
        View view = inflater.inflate(com.brimeto.android.R.layout.item_list_loading, parent, false);
        // Attaching is done by hand; a null parent with attachToParent true leaves the row
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The binding is constructed directly from the new view instead of through
        // DataBindingUtil.bind.
        return new ListItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
