/*
 * Binds the email-sent success layout's icon and six text views to final fields, with no bindable
 * variables. Besides the factories, which go through ViewDataBinding with a default or given
 * component, a second constructor looks each view up by id under a given root. Every binding hook
 * is overridden to do nothing, so once built the binding only exposes views and never pushes data
 * into them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class FragmentEmailSendSuccessBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView footerView;

    public FragmentEmailSendSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView iconView,
                                           TextView titleView,
                                           TextView subtitleView,
                                           TextView detailView,
                                           TextView actionView,
                                           TextView hintView,
                                           TextView footerView) {
        // Passes the component, root and local field count to ViewDataBinding; the seven views are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public FragmentEmailSendSuccessBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // Passes 0 local fields since nothing is observed. Each view is found by id under root,
        // and each cast assumes the view with that id is of that class.
        this(bindingComponent, root, 0,
                (ImageView) root.findViewById(com.fd.mod.login.R.id.icon_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.title_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.subtitle_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.detail_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.action_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.hint_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.footer_view));
        // Tags the root with this binding so the data-binding library can map the view back to it;
        // this runs only after all fields are set.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there are no variables or fields that could change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so no variable is accepted and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }


    @NonNull
    public static FragmentEmailSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that takes a component, with the default component, no parent
        // and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEmailSendSuccessBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailSendSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // The result is cast to this class, so the layout id must be the email-sent layout used
        // throughout this class.
        return (FragmentEmailSendSuccessBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.login.R.layout.fragment_email_send_success, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEmailSendSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
        return (FragmentEmailSendSuccessBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.login.R.layout.fragment_email_send_success, parent, attachToParent, component);
    }

    public static FragmentEmailSendSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailSendSuccessBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (FragmentEmailSendSuccessBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.fd.mod.login.R.layout.fragment_email_send_success);
    }
}
