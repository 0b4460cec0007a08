/*
 * Data binding for the city/district popup layout, exposing its district RecyclerView and title
 * TextView. The static helpers without a component argument take DataBindingUtil's default
 * component and delegate to the component-taking overloads. Those overloads inflate or bind
 * popup_address_city_district and cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.address.R;

public abstract class PopupAddressCityDistrictBinding extends ViewDataBinding  {
    
    
    // views
    @NonNull
    public final RecyclerView districtList;
    @NonNull
    public final TextView titleView;
    
    
    /**
     * _localFieldCount is the number of observable slots this binding may register, passed
     * straight to ViewDataBinding.
     */
    public PopupAddressCityDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  RecyclerView districtList
        ,  TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.districtList = districtList;
        this.titleView = titleView;
    }
    
    @NonNull
    public static PopupAddressCityDistrictBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No root is given here, so the inflated popup is never attached and its root gets no
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupAddressCityDistrictBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupAddressCityDistrictBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupAddressCityDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only because this layout's resource id is passed, so inflateInternal
        // creates a binding of this class.
        return (PopupAddressCityDistrictBinding)inflateInternal(inflater, R.layout.popup_address_city_district, null, false, component);
    }
    @Deprecated
    @NonNull
    public static PopupAddressCityDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same inflation as the single-argument overload, except that root and attachToRoot are
        // forwarded instead of null and false.
        return (PopupAddressCityDistrictBinding)inflateInternal(inflater, R.layout.popup_address_city_district, root, attachToRoot, component);
    }
    @Deprecated
    public static PopupAddressCityDistrictBinding bind(@NonNull View view, @Nullable Object component) {
        // The argument order differs from this class's bind: the component comes first, then the
        // view and this layout's id.
        return (PopupAddressCityDistrictBinding)bind(component, view, R.layout.popup_address_city_district);
    }
}
