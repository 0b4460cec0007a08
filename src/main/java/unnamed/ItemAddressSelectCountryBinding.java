/*
 * Holds typed references to the three views (two images and a text) of the
 * item_address_select_country layout. Its static inflate and bind methods create instances through
 * the data binding runtime. The non-deprecated overloads pass DataBindingUtil's default component
 * to the deprecated ones, which do the work. The class is abstract, so the concrete binding
 * returned by the runtime supplies the views through the constructor.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressSelectCountryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView countryName;

    /**
     * The field count goes straight to ViewDataBinding; the three views are stored as given and
     * never reassigned.
     */
    public ItemAddressSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , ImageView checkIcon
            , TextView countryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.countryName = countryName;
    }

    @NonNull
    public static ItemAddressSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddressSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is not attached anywhere,
        // and no parent layout parameters are applied to it.
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.item_address_select_country, null, false, component);
    }

    @NonNull
    public static ItemAddressSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddressSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the runtime adds the new view to root; root may be null only
        // when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.item_address_select_country, root, attachToRoot, component);
    }

    public static ItemAddressSelectCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddressSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for the view; the cast assumes
        // the result belongs to this layout.
        return (ItemAddressSelectCountryBinding) ViewDataBinding.bind(component, view, com.fd.mod.address.R.layout.item_address_select_country);
    }
}
