/*
 * Holds the shop card's image and name views from its data-binding layout. The static factories
 * create or wrap that layout through DataBindingUtil. loadImage fills the image through Glide, so
 * callers set the name text and call loadImage with the picture's address.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.brimeto.android.R;

/** Data binding of layout message_shop_info_card: the views its users reach by field. */
public abstract class ShopInfoCardBinding extends ViewDataBinding {
    @NonNull public final ImageView shopImage;
    @NonNull public final TextView shopNameView;

    /**
     * The two views arrive resolved, in field order; the leading three arguments go to
     * ViewDataBinding unchanged.
     */
    protected ShopInfoCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView shopImage, TextView shopNameView) {
        super(bindingComponent, root, localFieldCount);
        this.shopImage = shopImage;
        this.shopNameView = shopNameView;
    }

    @NonNull
    public static ShopInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is built detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.message_shop_info_card, root, attachToRoot);
    }

    public static ShopInfoCardBinding bind(@NonNull View view) {
        // Returns the view's existing binding if it has one, otherwise creates one.
        return DataBindingUtil.bind(view);
    }

    /** Shows the shop's picture. */
    public void loadImage(String url) {
        // Glide.with(view) ties the request to that view's lifecycle, and into cancels any earlier
        // load aimed at the same ImageView, so repeated calls show the last address.
        Glide.with(shopImage).load(url).into(shopImage);
    }
}
