/*
 * Abstract data-binding class for the item detail title and description layout. It holds final
 * references to the layout's ten views and five bindable variables. Its static bind and inflate
 * factories all pass item_detail_title_desc_dealar to ViewDataBinding's own binding or inflation,
 * using either a supplied component or the BindingDefaults one. Subclasses implement the five
 * abstract setters, and the getters just read back the public m-prefixed fields.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.item.MOQData;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.model.item.ItemDetail;

public abstract class ItemDetailTitleDescDealarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView dealerView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final AppCompatTextView moqView;

    @NonNull
    public final TextView shareView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView extraView;

    /**
     * The bindable variables are public and start as null. The three LiveData ones wrap values the
     * layout can observe after binding.
     */
    @Bindable
    public ItemDetail mItemDetail;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public androidx.lifecycle.LiveData<String> mDescData;

    @Bindable
    public androidx.lifecycle.LiveData<MOQData> mMoqData;

    @Bindable
    public androidx.lifecycle.LiveData<PriceUIData> mTitleData;

    public ItemDetailTitleDescDealarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, androidx.constraintlayout.helper.widget.Flow flowView,
            ImageView imageView, TextView titleView, TextView descView, TextView dealerView,
            TextView priceView, AppCompatTextView moqView, TextView shareView, TextView tagView,
            TextView extraView) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observed fields. The view arguments are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowView = flowView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descView = descView;
        this.dealerView = dealerView;
        this.priceView = priceView;
        this.moqView = moqView;
        this.shareView = shareView;
        this.tagView = tagView;
        this.extraView = extraView;
    }


    /**
     * Uses the BindingDefaults component, so it behaves like the deprecated two-argument bind
     * called with that component.
     */
    public static ItemDetailTitleDescDealarBinding bind(@NonNull View view) {
        return bind(view, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTitleDescDealarBinding bind(@NonNull View view,
            @MaybeNull java.lang.Object component) {
        // ViewDataBinding.bind builds the binding for a view inflated from
        // item_detail_title_desc_dealar. The cast relies on the view coming from that layout.
        return (ItemDetailTitleDescDealarBinding)bind(component, view, R.layout.item_detail_title_desc_dealar);
    }

    @NonNull
    public static ItemDetailTitleDescDealarBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up in the deprecated two-argument inflate, so it passes a null parent and false:
        // the root is neither attached nor given layout params from a parent.
        return inflate(inflater, BindingDefaults.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailTitleDescDealarBinding inflate(@NonNull LayoutInflater inflater,
            @MaybeNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailTitleDescDealarBinding inflate(@NonNull LayoutInflater inflater,
            @MaybeNull ViewGroup parent, boolean attachToParent, @MaybeNull java.lang.Object component) {
        // inflateInternal inflates the layout into parent, attaching it only when attachToParent
        // is true, and builds the binding with the given component.
        return (ItemDetailTitleDescDealarBinding)inflateInternal(inflater, R.layout.item_detail_title_desc_dealar, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemDetailTitleDescDealarBinding inflate(@NonNull LayoutInflater inflater,
            @MaybeNull java.lang.Object component) {
        return (ItemDetailTitleDescDealarBinding)inflateInternal(inflater, R.layout.item_detail_title_desc_dealar, null, false, component);
    }

    /**
     * The setters are left to subclasses. Nothing shown here writes the m-prefixed fields, which
     * are public and can also be assigned directly.
     */
    public abstract void setClickListener(@MaybeNull View.OnClickListener clickListener);

    public abstract void setItemDetail(@MaybeNull ItemDetail itemDetail);

    public abstract void setMoqData(@MaybeNull androidx.lifecycle.LiveData<MOQData> moqData);

    public abstract void setDescData(@MaybeNull androidx.lifecycle.LiveData<String> descData);

    public abstract void setTitleData(@MaybeNull androidx.lifecycle.LiveData<PriceUIData> titleData);

    @MaybeNull
    public View.OnClickListener getClickListener() {
        // Returns the field as stored, which is null until something assigns it. The other four
        // getters behave the same way.
        return mClickListener;
    }

    @MaybeNull
    public ItemDetail getItemDetail() {
        return mItemDetail;
    }

    @MaybeNull
    public androidx.lifecycle.LiveData<MOQData> getMoqData() {
        return mMoqData;
    }

    @MaybeNull
    public androidx.lifecycle.LiveData<String> getDescData() {
        return mDescData;
    }

    @MaybeNull
    public androidx.lifecycle.LiveData<PriceUIData> getTitleData() {
        return mTitleData;
    }
}
