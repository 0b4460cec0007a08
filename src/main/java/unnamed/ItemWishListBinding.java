/*
 * Holds the view references for the item_wish_list layout and creates or attaches its data
 * binding. The constructor stores the image, text and plain views that a concrete subclass passes
 * in. The bind and inflate overloads without a component fetch BindingComponents.getDefault() and
 * forward to the deprecated overloads that take one. Those call ViewDataBinding.bind or
 * inflateInternal with R.layout.item_wish_list and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.usersettings.R;

public abstract class ItemWishListBinding extends ViewDataBinding {

    @NonNull
    public final View rootLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView cartIcon;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    public ItemWishListBinding(
            Object _bindingComponent, 
            View _root, 
            int _localFieldCount, 
            View rootLayout, 
            View spacerView, 
            ImageView productImage, 
            ImageView removeIcon, 
            ImageView favoriteIcon, 
            ImageView cartIcon, 
            View selectionOverlay, 
            TextView titleText, 
            TextView priceText, 
            AppCompatTextView originalPriceText, 
            AppCompatTextView discountText
    ) {
        // The binding component, root and local field count go unchanged to ViewDataBinding; the
        // eleven views are only stored, and each final field keeps the reference it received for
        // the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spacerView = spacerView;
        this.productImage = productImage;
        this.removeIcon = removeIcon;
        this.favoriteIcon = favoriteIcon;
        this.cartIcon = cartIcon;
        this.selectionOverlay = selectionOverlay;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
    }

    public static ItemWishListBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefault());
    }

    @Deprecated
    public static ItemWishListBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The cast only holds when the view's root came from item_wish_list; binding the root of
        // another layout does not produce this type.
        return (ItemWishListBinding)ViewDataBinding.bind(component, view, R.layout.item_wish_list);
    }

    @NonNull
    public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, BindingComponents.getDefault());
    }

    @NonNull
    public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root; with false, root only
        // supplies layout params and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
    }

    @Deprecated
    @NonNull
    public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        return (ItemWishListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must place the returned root itself.
        return (ItemWishListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_list, null, false, component);
    }
}
