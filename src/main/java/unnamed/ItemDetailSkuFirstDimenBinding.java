/*
 * Data-binding holder for the item_detail_overview_sku_first_dimen layout, exposing its image and
 * title views plus bindable SKU, click, summary and item-detail variables. Every static inflate
 * and bind method ends in ViewDataBinding with that layout id, and each passes the default
 * component unless one is given. Each returns this abstract type, and a concrete subclass supplies
 * setSkuValue and setClickListener. setSkuSummary writes into the views as soon as it is called,
 * while setItemDetail only stores its value.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fd.mod.itemdetail.R;
import com.brimeto.android.model.SkuValue;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.model.item.SkuSummaryData;
import com.bumptech.glide.Glide;

public abstract class ItemDetailSkuFirstDimenBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public SkuValue mDetailSkuValue;
    @Bindable
    public View.OnClickListener mClick;
    @NonNull
    public final ImageView skuImage;
    @NonNull
    public final AppCompatTextView skuTitle;

    /**
     * localFieldCount goes to the ViewDataBinding base. The two views arrive already found, and
     * the root view itself is kept as container.
     */
    public ItemDetailSkuFirstDimenBinding(Object obj, View view, int localFieldCount
            , ImageView skuImage
            , AppCompatTextView skuTitle
    ) {
        super(obj, view, localFieldCount);
        this.skuImage = skuImage;
        this.skuTitle = skuTitle;
        this.container = view;
    }

    /** The root, which the item overview adds to its row of first-dimension thumbnails. */
    @NonNull
    public final View container;
    @Bindable
    public ItemDetail mItemDetail;
    @Bindable
    public SkuSummaryData mSkuSummary;

    @Nullable
    public ItemDetail getItemDetail() {
        return mItemDetail;
    }

    /**
     * Only stores the value; nothing in the views changes here.
     */
    public void setItemDetail(@Nullable ItemDetail itemDetail) {
        mItemDetail = itemDetail;
    }

    @Nullable
    public SkuSummaryData getSkuSummary() {
        return mSkuSummary;
    }

    /** Shows the first-dimension value's image and name. */
    public void setSkuSummary(@Nullable SkuSummaryData skuSummary) {
        // Both views are updated at once, so the call belongs on the thread that owns them. A null
        // summary still reaches both Glide and setText, with null as the value, rather than being
        // skipped.
        mSkuSummary = skuSummary;
        Glide.with(skuImage).load(skuSummary == null ? null : skuSummary.getImg()).into(skuImage);
        skuTitle.setText(skuSummary == null ? null : skuSummary.getSkuVal());
    }

    /**
     * Inflates detached, with a null root and attachToRoot false.
     */
    @NonNull
    public static ItemDetailSkuFirstDimenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root also supplies layout params for the inflated view. The view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemDetailSkuFirstDimenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static ItemDetailSkuFirstDimenBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailSkuFirstDimenBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDetailSkuFirstDimenBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.item_detail_overview_sku_first_dimen, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemDetailSkuFirstDimenBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemDetailSkuFirstDimenBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.item_detail_overview_sku_first_dimen, root, attachToRoot, component);
    }

    /**
     * Binds using this class's layout id, so the view must be the root of that layout.
     */
    @Deprecated
    public static ItemDetailSkuFirstDimenBinding bindWithComponent(
            @NonNull View view, @Nullable Object component) {
        return (ItemDetailSkuFirstDimenBinding)
                androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_detail_overview_sku_first_dimen);
    }

    @Nullable
    public SkuValue getSkuValue() {
        return mDetailSkuValue;
    }

    /**
     * Abstract, so each concrete binding decides what setting a SKU value does; getSkuValue only
     * reads the field.
     */
    public abstract void setSkuValue(@Nullable SkuValue skuValue);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClick;
    }

    /**
     * Also abstract; getClickListener only returns mClick, which nothing in this class assigns.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
