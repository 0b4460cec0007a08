/*
 * Data-binding holder for the pickup-point map screen: it keeps final references to the screen's
 * views and exposes static factories that inflate or bind one layout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource, and the result is cast to this abstract type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The constructor only stores the views it
 * receives, and no field is reassigned afterwards.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.address.view.MapLayout;
import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.StatusBar;

public abstract class ActivityShowPickupPointOnMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final MapLayout mapLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must pass
     * views in exactly this order; _localFieldCount goes to the base class as the number of
     * observable field slots.
     */
    public ActivityShowPickupPointOnMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MapLayout mapLayout, EmptyView emptyView, ImageView backImage, ImageView logoImage, LinearLayout contentLayout,     StatusBar statusBar, TextView titleText, TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mapLayout = mapLayout;
        this.emptyView = emptyView;
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public static ActivityShowPickupPointOnMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload using the default component, so both entry points
        // inflate the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShowPickupPointOnMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and the caller must add it to a container.
        return (ActivityShowPickupPointOnMapBinding) ViewDataBinding.inflateInternal(inflater,
                TradeResIds.LayoutRes.activity_show_pickup_point_on_map, null, false, component);
    }

    @NonNull
    public static ActivityShowPickupPointOnMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShowPickupPointOnMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root; with
        // a null root, attachToRoot has no parent to attach to.
        return (ActivityShowPickupPointOnMapBinding) ViewDataBinding.inflateInternal(inflater,
                TradeResIds.LayoutRes.activity_show_pickup_point_on_map, root, attachToRoot, component);
    }

    public static ActivityShowPickupPointOnMapBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowPickupPointOnMapBinding bind(@NonNull View view,
            @Nullable2 Object component) {
        // The view must come from the pickup-point map layout, since the same layout resource is
        // passed here as for inflation.
        return (ActivityShowPickupPointOnMapBinding) ViewDataBinding.bind(component, view,
                TradeResIds.LayoutRes.activity_show_pickup_point_on_map);
    }
}
