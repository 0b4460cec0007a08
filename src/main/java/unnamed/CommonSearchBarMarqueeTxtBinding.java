/*
 * A data binding for common_search_bar_marquee_txt, holding its single text view. The constructor
 * finds the text view and tags the root with this binding. inflate and bind delegate to
 * ViewDataBinding with the default component. No variables or expressions exist, so every binding
 * override is a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of common_search_bar_marquee_txt: its views are found by id. */
public class CommonSearchBarMarqueeTxtBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;


    /**
     * With no local fields, nothing is observed for changes.
     */
    public CommonSearchBarMarqueeTxtBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // text_view is looked up under the root that was passed in. The id comes from the common
        // library's R.
        this.textView = root.findViewById(com.fd.lib.common.R.id.text_view);
        // Marks the root so that DataBindingUtil.getBinding(root) later returns this instance.
        setRootTag(root);
    }

    @NonNull
    public static CommonSearchBarMarqueeTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds the layout through the binder mapper and attaches it only when attachToParent is
        // true.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.common_search_bar_marquee_txt, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonSearchBarMarqueeTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonSearchBarMarqueeTxtBinding bind(@NonNull View view) {
        // The cast is valid only when the mapper maps this layout to this class.
        return (CommonSearchBarMarqueeTxtBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.common_search_bar_marquee_txt);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no expression is ever waiting to be applied.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since this layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
