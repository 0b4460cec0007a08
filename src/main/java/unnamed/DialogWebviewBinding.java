/*
 * Binds the web view dialog layout: the WebView, its progress bar, an action text and the bottom
 * container, each found by id when the binding is built. Inflating and binding pass the layout id
 * and the default component to the data binding library. The library returns the binding it maps
 * to that layout. Nothing is bound by expression, so the binding-cycle overrides do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_webview: its views are found by id. */
public class DialogWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView actionButton;

    /**
     * Held as a plain View, so any view type at that id fits.
     */
    @NonNull
    public final android.view.View bottomContainer;


    public DialogWebviewBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Each lookup is done once here. The fields are final, so a later change to the view tree
        // does not update them.
        this.webView = root.findViewById(com.fd.lib.common.R.id.web_view);
        this.progressBar = root.findViewById(com.fd.lib.common.R.id.progress_bar);
        this.actionButton = root.findViewById(com.fd.lib.common.R.id.action_button);
        this.bottomContainer = root.findViewById(com.fd.lib.common.R.id.bottom_container);
        setRootTag(root);
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.dialog_webview, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebviewBinding bind(@NonNull View view) {
        return (DialogWebviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.dialog_webview);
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
