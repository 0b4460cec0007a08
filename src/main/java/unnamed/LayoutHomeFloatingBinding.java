/*
 * Wraps layout_home_floating and keeps two views, image and countDownText, each found once by id
 * in the constructor. No expression or variable is bound, so the ViewDataBinding hooks are empty
 * and these views change only through calls made on the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_home_floating: its views are found by id. */
public class LayoutHomeFloatingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView countDownText;

    public LayoutHomeFloatingBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // findViewById searches the root and its descendants, and its generic result takes each
        // field's type, so a view of another type under that id throws ClassCastException.
        this.image = root.findViewById(com.brimeto.android.R.id.image);
        this.countDownText = root.findViewById(com.brimeto.android.R.id.count_down_text);
        setRootTag(root);
    }

    @NonNull
    public static LayoutHomeFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.layout_home_floating, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeFloatingBinding bind(@NonNull View view) {
        // Asks the mapper for the binding of an already inflated view, and the two fields are then
        // looked up inside that view.
        return (LayoutHomeFloatingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.layout_home_floating);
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
