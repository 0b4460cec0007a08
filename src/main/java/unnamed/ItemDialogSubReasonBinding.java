/*
 * Abstract data binding for a sub-reason row of a refund dialog. It holds the row's icon, divider
 * line and title views, plus two bindable variables, a ReasonClickHandler and a ReasonDetail,
 * whose setters a generated subclass supplies. The static inflate and bind methods create or
 * attach the binding for the refund module's item_dialog_sub_reason layout. Each short form passes
 * DataBindingUtil's default component to the deprecated form that takes a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.ReasonDetail;

/**
 * Abstract binding for item_dialog_sub_reason
 */
public abstract class ItemDialogSubReasonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView title;


    public ItemDialogSubReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View line, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.line = line;
        this.title = title;
    }

    @Bindable
    protected ReasonClickHandler subReason;

    @Nullable
    public ReasonClickHandler getSubReason() {
        return subReason;
    }

    public abstract void setSubReason(@Nullable ReasonClickHandler subReason);

    @Bindable
    protected ReasonDetail reasonDetail;

    @Nullable
    public ReasonDetail getReasonDetail() {
        return reasonDetail;
    }

    public abstract void setReasonDetail(@Nullable ReasonDetail reasonDetail);

    @NonNull
    public static ItemDialogSubReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set with DataBindingUtil.setDefaultComponent, or
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogSubReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it, which is
        // the concrete subclass and not this abstract type.
        return ViewDataBinding.<ItemDialogSubReasonBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_dialog_sub_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogSubReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogSubReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogSubReasonBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_dialog_sub_reason, null, false, component);
    }

    public static ItemDialogSubReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogSubReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding mapper which generated class to build for a view
        // inflated from item_dialog_sub_reason.
        return (ItemDialogSubReasonBinding) bind(component, view, com.fd.mod.refund.R.layout.item_dialog_sub_reason);
    }
}
