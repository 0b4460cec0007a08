/*
 * Holds the views of the dialog_whats_app_tip layout, plus two bindable variables: a click
 * listener and an ItemDetailActivityViewModel. Callers get an instance from inflate, which creates
 * the views from the layout, or from bind, which wraps a view that is already inflated. The short
 * overloads pass DataBindingUtil's default component to the deprecated overloads that take a
 * component explicitly. The setters are abstract, so a concrete subclass stores each value and
 * applies it to the views, while the getters only read the stored fields.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

public abstract class DialogWhatsAppTipBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView closeText;

    /**
     * getClickListener returns this field, so it reads whatever the subclass's setClickListener
     * last stored, or null before any call.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public ItemDetailActivityViewModel mViewModel;

    /**
     * Every view arrives already looked up; the constructor only stores the views and passes the
     * root and local field count to ViewDataBinding.
     */
    public DialogWhatsAppTipBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, TextView titleText, View divider1, View divider2, TextView messageText, TextView actionText, TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.messageText = messageText;
        this.actionText = actionText;
        this.closeText = closeText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable ItemDetailActivityViewModel viewModel);

    @Nullable
    public ItemDetailActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogWhatsAppTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWhatsAppTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWhatsAppTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it. With a null root, nothing is attached.
        return ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.dialog_whats_app_tip, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogWhatsAppTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.dialog_whats_app_tip, null, false, component);
    }

    public static DialogWhatsAppTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWhatsAppTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_whats_app_tip layout, and the binding that
        // ViewDataBinding returns is cast to this type.
        return (DialogWhatsAppTipBinding)ViewDataBinding.bind(component, view, ItemDetailResources.layout.dialog_whats_app_tip);
    }
}
