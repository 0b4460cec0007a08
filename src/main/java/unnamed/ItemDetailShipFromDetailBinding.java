/*
 * Data-binding class for the item_detail_ship_from_detail layout, exposing its container, title
 * and subtitle views and a bindable ItemDetail. Each bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id, and the result is cast to this
 * type. Overloads without a component argument pass DataBindingUtil's default component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.item.ItemDetail;

public abstract class ItemDetailShipFromDetailBinding extends ViewDataBinding {

    /**
     * setItem is abstract, so storing the item here and refreshing the views is left to the
     * generated subclass; getItem only returns this field, which may be null.
     */
    @Bindable
    public ItemDetail mItem;

    @NonNull
    public final LinearLayout shipFromContainer;

    @NonNull
    public final TextView shipFromSubtitle;

    @NonNull
    public final TextView shipFromTitle;

    /**
     * textView becomes shipFromTitle and textView2 becomes shipFromSubtitle, so swapping the
     * arguments swaps the labels.
     */
    public ItemDetailShipFromDetailBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.shipFromContainer = linearLayout;
        this.shipFromTitle = textView;
        this.shipFromSubtitle = textView2;
    }

    public static ItemDetailShipFromDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailShipFromDetailBinding bind(@NonNull View view, @Nullable2 Object obj) {
        return (ItemDetailShipFromDetailBinding) ViewDataBinding.bind(obj, view, ItemDetailResources.layout.item_detail_ship_from_detail);
    }

    @NonNull
    public static ItemDetailShipFromDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailShipFromDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailShipFromDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object obj) {
        // attachToParent decides whether the inflated root is added to viewGroup.
        return (ItemDetailShipFromDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.item_detail_ship_from_detail, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemDetailShipFromDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (ItemDetailShipFromDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.item_detail_ship_from_detail, null, false, obj);
    }

    @Nullable2
    public ItemDetail getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable2 ItemDetail detail);
}
