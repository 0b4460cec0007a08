package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for dialog_wallet
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView titleText;


    public ViewBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, TextView tvBtn, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvBtn = tvBtn;
        this.titleText = titleText;
    }

    @Bindable
    protected String mTitle;

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static ViewBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBindingBase2>inflateInternal(inflater, com.fd.mod.refund.R.layout.dialog_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBindingBase2>inflateInternal(inflater, com.fd.mod.refund.R.layout.dialog_wallet, null, false, component);
    }

    public static ViewBindingBase2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBindingBase2 bind(@NonNull View view, @Nullable Object component) {
        return (ViewBindingBase2) bind(component, view, com.fd.mod.refund.R.layout.dialog_wallet);
    }
}
