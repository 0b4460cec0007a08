/*
 * Binding with a single RecyclerView for the popup_address_autocomplete layout. Its helpers
 * inflate that layout or bind an existing view, always using DataBindingUtil's default component.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AddressListBinding3's layout, in the order its constructor hands them on.
 */
public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.popup_address_autocomplete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseRecyclerBinding bind(@NonNull View view) {
        // The view must be the root of this layout, and the result is cast to this class.
        return (BaseRecyclerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.popup_address_autocomplete);
    }
}
