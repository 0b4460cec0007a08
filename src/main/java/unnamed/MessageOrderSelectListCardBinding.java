/*
 * Abstract data-binding class for the message_order_select_list_card layout, holding its
 * RecyclerView list and TextView title. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads hand the
 * layout id from AppResources to ViewDataBinding.inflateInternal or ViewDataBinding.bind to get
 * the binding. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores both views.
 */
package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageOrderSelectListCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    public MessageOrderSelectListCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

    @NonNull
    public static MessageOrderSelectListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageOrderSelectListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // root may be null, and attachToRoot decides whether the inflated card is added to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.customservice.AppResources.layout.message_order_select_list_card, root, attachToRoot, component);
    }
    @NonNull
    public static MessageOrderSelectListCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageOrderSelectListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // With no parent and false, the card is inflated unattached and without parent layout
        // params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.customservice.AppResources.layout.message_order_select_list_card, null, false, component);
    }
    public static MessageOrderSelectListCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessageOrderSelectListCardBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The cast holds only for a view inflated from message_order_select_list_card, because
        // bind resolves the binding by that layout id.
        return (MessageOrderSelectListCardBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.fd.mod.customservice.AppResources.layout.message_order_select_list_card);
    }
}
