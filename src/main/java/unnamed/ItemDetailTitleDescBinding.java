/*
 * Data-binding holder for the item detail title and description layout. It exposes its fourteen
 * views as final fields and four bindable variables: the item detail, a LiveData of price UI data,
 * a click listener and a LiveData title. Every static inflate and bind method funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id and casts the
 * result. The getters read the stored variables directly, while the setters are abstract, so a
 * concrete subclass decides how a new value is stored and reaches the views.
 */
package unnamed;

import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.item.ItemDetail;

public abstract class ItemDetailTitleDescBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Flow tagFlow;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView originView;

    @NonNull
    public final TextView salesView;

    @NonNull
    public final TextView shippingView;

    /**
     * These variables start null, and the getters below return them unchanged, so callers must
     * handle null.
     */
    @Bindable
    public ItemDetail itemDetail;

    @Bindable
    public androidx.lifecycle.LiveData<PriceUIData> uiEvent;

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public androidx.lifecycle.LiveData<CharSequence> titleLiveData;

    /**
     * The binding component, root view and local field count go to ViewDataBinding, and each view
     * argument is stored unchanged in the field of the same role.
     */
    public ItemDetailTitleDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout_, Flow tagFlow_, ImageView leftImage_, ImageView rightImage_,
            LinearLayout topLayout_, LinearLayout bottomLayout_, TextView titleView_, TextView subtitleView_,
            TextView descView_, AppCompatTextView priceView_, TextView tagView_, TextView originView_,
            TextView salesView_, TextView shippingView_) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout_;
        this.tagFlow = tagFlow_;
        this.leftImage = leftImage_;
        this.rightImage = rightImage_;
        this.topLayout = topLayout_;
        this.bottomLayout = bottomLayout_;
        this.titleView = titleView_;
        this.subtitleView = subtitleView_;
        this.descView = descView_;
        this.priceView = priceView_;
        this.tagView = tagView_;
        this.originView = originView_;
        this.salesView = salesView_;
        this.shippingView = shippingView_;
    }

    @NonNull
    public static ItemDetailTitleDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the component returned by
        // BindingDefaults.getDefaultComponent().
        return inflate(inflater, BindingDefaults.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailTitleDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component. attachToRoot is passed
        // through to inflateInternal.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component
    ) {
        // The cast assumes the binding created for this layout is of this type; any other type
        // would throw ClassCastException.
        return (ItemDetailTitleDescBinding) ViewDataBinding
                .inflateInternal(inflater,
                        com.fd.mod.itemdetail.ItemDetailResources.layout.item_detail_title_desc, root,
                        attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 Object component
    ) {
        // A null root with attachToRoot false leaves the view detached, so the caller must add
        // getRoot() to a hierarchy itself.
        return (ItemDetailTitleDescBinding) ViewDataBinding
                .inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.layout.item_detail_title_desc,
                        null, false, component);
    }

    public static ItemDetailTitleDescBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTitleDescBinding bind(@NonNull View view,
            @Nullable2 Object component
    ) {
        // Unlike the inflate methods, this return carries no @NonNull annotation, and the cast has
        // the same type assumption as inflate.
        return (ItemDetailTitleDescBinding) ViewDataBinding
                .bind(component, view,
                        com.fd.mod.itemdetail.ItemDetailResources.layout.item_detail_title_desc);
    }

    @Nullable2
    public ItemDetail getItemDetail() {
        return itemDetail;
    }

    /**
     * This setter is abstract, like the other three, so each concrete subclass defines what
     * happens when a value is set. The matching getter only reads the field.
     */
    public abstract void setItemDetail(@Nullable2 ItemDetail item);

    @Nullable2
    public androidx.lifecycle.LiveData<PriceUIData> getUiEvent() {
        return uiEvent;
    }

    public abstract void setUiEvent(@Nullable2 androidx.lifecycle.LiveData<PriceUIData> uiEvent);

    @Nullable2
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable2 View.OnClickListener clickListener);

    @Nullable2
    public androidx.lifecycle.LiveData<CharSequence> getTitleLiveData() {
        return titleLiveData;
    }

    public abstract void setTitleLiveData(@Nullable2 androidx.lifecycle.LiveData<CharSequence> titleLiveData);
}
