/*
 * Data-binding class for the cart_gift_img layout, exposing its image view and its text view. Each
 * bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id,
 * and the result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public abstract class CartGiftImgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giftText;

    /**
     * The views are assigned in argument order: imageView to giftImage and textView to giftText.
     */
    public CartGiftImgBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.giftImage = imageView;
        this.giftText = textView;
    }

    public static CartGiftImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartGiftImgBinding bind(@NonNull View view, @Nullable2 Object obj) {
        return (CartGiftImgBinding) ViewDataBinding.bind(obj, view, TradeResIds.LayoutRes.cart_gift_img);
    }

    @NonNull
    public static CartGiftImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CartGiftImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartGiftImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object obj) {
        // attachToParent decides whether the inflated root is added to viewGroup.
        return (CartGiftImgBinding) ViewDataBinding.inflateInternal(layoutInflater, TradeResIds.LayoutRes.cart_gift_img, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static CartGiftImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (CartGiftImgBinding) ViewDataBinding.inflateInternal(layoutInflater, TradeResIds.LayoutRes.cart_gift_img, null, false, obj);
    }
}
