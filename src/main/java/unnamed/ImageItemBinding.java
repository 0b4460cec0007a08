/*
 * Gives the item detail picture layout its abstract data binding: view fields, bindable variables
 * and static entry points. The concrete class supplies the views through the constructor and
 * implements the four setters. The getters return whatever was last stored in the protected
 * fields. Callers create a binding through inflate or bind, set the picture url, the detail info,
 * the pre-price tag and the tag flag, and then read the views by field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.PrePriceTag;
import com.fd.mod.itemdetail.ItemDetailResources;

/**
 * The generated base of item_detail_image's binding (an item detail picture; the item detail mapper builds its concrete class):
 * the picture, its bottom tag and the pre-price tag, in the order the concrete class's super call passes them.
 */
public abstract class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView bottomTagImage;

    @NonNull
    public final ImageView prePriceEndImage;

    @NonNull
    public final ImageView prePriceStartImage;

    @NonNull
    public final ImageView prePriceIcon;

    @NonNull
    public final AppCompatTextView bottomTagText;

    @NonNull
    public final AppCompatTextView prePriceText;

    /**
     * These protected fields hold the values last given to the setters. The concrete class stores
     * them and uses them when it binds.
     */
    @Bindable
    protected ItemDetailInfo itemDetailInfo;

    @Bindable
    protected PrePriceTag prePriceTag;

    /**
     * Being a primitive, this flag reads as false until it is set, so the tag starts out unset.
     */
    @Bindable
    protected boolean showTag;

    @Bindable
    protected String picUrl;

    /**
     * The views arrive in a fixed order from the concrete class's super call. Changing the order
     * here means changing that call too, or views would land in the wrong fields.
     */
    protected ImageItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iv,
                               ImageView bottomTagImage, ImageView prePriceEndImage, ImageView prePriceStartImage,
                               ImageView prePriceIcon, AppCompatTextView bottomTagText, AppCompatTextView prePriceText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iv = iv;
        this.bottomTagImage = bottomTagImage;
        this.prePriceEndImage = prePriceEndImage;
        this.prePriceStartImage = prePriceStartImage;
        this.prePriceIcon = prePriceIcon;
        this.bottomTagText = bottomTagText;
        this.prePriceText = prePriceText;
    }

    /**
     * Each variable has an abstract setter that the concrete class implements. Every setter except
     * the flag's accepts null.
     */
    public abstract void setItemDetailInfo(@Nullable ItemDetailInfo itemDetailInfo);

    public abstract void setPrePriceTag(@Nullable PrePriceTag prePriceTag);

    public abstract void setShowTag(boolean showTag);

    public abstract void setPicUrl(@Nullable String picUrl);

    /**
     * The getters return the stored fields as they are: null for the object values before their
     * setter runs.
     */
    @Nullable
    public ItemDetailInfo getItemDetailInfo() {
        return itemDetailInfo;
    }

    @Nullable
    public PrePriceTag getPrePriceTag() {
        return prePriceTag;
    }

    public boolean getShowTag() {
        return showTag;
    }

    @Nullable
    public String getPicUrl() {
        return picUrl;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from ItemDetailResources, and DataBindingUtil returns the binding
        // built for that layout.
        return DataBindingUtil.inflate(inflater, ItemDetailResources.Layout.item_detail_image, parent, attachToParent);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        // Binding an existing view uses the default component and this layout's id. The view must
        // come from that layout for the cast to this type to succeed.
        return (ImageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, ItemDetailResources.Layout.item_detail_image);
    }
}
