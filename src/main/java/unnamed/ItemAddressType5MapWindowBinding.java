/*
 * Holds typed references to every view of the type-5 address map window layout, including a bubble
 * layout and a map layout, and creates instances of itself from that layout. Each bind and inflate
 * overload without a component forwards to its deprecated twin with DataBindingUtil's default
 * component. Those twins call ViewDataBinding's bind or inflateInternal with
 * R.layout.item_address_type5_map_window and cast the result. The class keeps no state beyond the
 * final view fields, which are set once in the constructor.
 */
package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;
import com.fd.mod.address.R;
import com.fd.mod.address.view.MapLayout;

/**
 * 地址类型 5 地图浮层
 *
 */
public abstract class ItemAddressType5MapWindowBinding extends ViewDataBinding {

    /**
     * 气泡布局
     */
    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final TextView addressView;

    /**
     * 地图布局
     */
    @NonNull
    public final MapLayout mapLayout;

    @NonNull
    public final AppCompatTextView detailView;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ImageView locateIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView pinIcon;

    @NonNull
    public final View indicatorView;


    /**
     * The parameter order differs from the field declaration order, and it is the order a subclass
     * must follow. Several parameters share a type: three ConstraintLayouts, two ImageViews, two
     * Views and two TextViews. Swapping two of them still compiles but wires the wrong view into
     * the field.
     */
    public ItemAddressType5MapWindowBinding(Object bindingComponent, View root, int localFieldCount,
                                              View indicatorView,
                                              BubbleLayout bubbleLayout,
                                              View dividerView,
                                              ConstraintLayout contentLayout,
                                              ConstraintLayout footerLayout,
                                              MapLayout mapLayout,
                                              ConstraintLayout controlsLayout,

                                              ImageView pinIcon,
                                              ImageView locateIcon,

                                              AppCompatImageView arrowIcon,
                                              TextView titleView,
                                              AppCompatTextView detailView,
            TextView addressView) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorView = indicatorView;
        this.bubbleLayout = bubbleLayout;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.mapLayout = mapLayout;
        this.controlsLayout = controlsLayout;

        this.pinIcon = pinIcon;
        this.locateIcon = locateIcon;

        this.arrowIcon = arrowIcon;
        this.titleView = titleView;
        this.detailView = detailView;
        this.addressView = addressView;
    }

    @Deprecated
    public static ItemAddressType5MapWindowBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The one-argument bind overload below calls this with DataBindingUtil's default
        // component. The cast assumes the binding produced for this layout id is of this type.
        return (ItemAddressType5MapWindowBinding)bind(component, view, R.layout.item_address_type5_map_window);
    }

    public static ItemAddressType5MapWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddressType5MapWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
        // When attachToParent is false, the parent, if given, only provides layout parameters for
        // the inflated root.
        return (ItemAddressType5MapWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_type5_map_window, parent, attachToParent, component);
    }

    @NonNull
    public static ItemAddressType5MapWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddressType5MapWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates detached, with a null parent and attachToParent false, so the caller must add
        // the returned root view to a container itself.
        return ((ItemAddressType5MapWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_type5_map_window, null, false, component));
    }

    @NonNull
    public static ItemAddressType5MapWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
