/*
 * Binds the open-link dialog layout: the open link text and the close image, found by id when the
 * binding is built. Inflation and binding go through the data binding library with the layout id
 * and the default component. With no variables, the binding-cycle overrides do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_yep_open_link: its views are found by id. */
public class DialogYepOpenLinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView openLink;

    @NonNull
    public final android.widget.ImageView close;


    public DialogYepOpenLinkBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Both lookups run once, under root only; a missing id leaves the field null.
        this.openLink = root.findViewById(com.brimeto.android.R.id.tv_open_link);
        this.close = root.findViewById(com.brimeto.android.R.id.iv_close);
        setRootTag(root);
    }

    @NonNull
    public static DialogYepOpenLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_yep_open_link, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static DialogYepOpenLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYepOpenLinkBinding bind(@NonNull View view) {
        // The cast holds only if the library maps this layout id to this class and view is the
        // root of that layout.
        return (DialogYepOpenLinkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_yep_open_link);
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
