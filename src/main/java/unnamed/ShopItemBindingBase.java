/*
 * Declares the typed views of a discover list shop card: the shop header (picture, name, level,
 * button) and six goods slots, each a ConstraintLayout with a numbered goods image. A Flow helper
 * positions views within the layout. bind wraps an inflated item view so an adapter can fill these
 * fields per row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.search.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of layout item_shop_discover (a shop card of the discover list: the shop and six of its goods). */
public abstract class ShopItemBindingBase extends ViewDataBinding {
    /**
     * Together, the header views and the six numbered goods slots make up each card; the numbers
     * run 1 to 6 for both the containers and their images.
     */
    @NonNull public final View layoutShop;
    @NonNull public final ConstraintLayout cl1;
    @NonNull public final ConstraintLayout cl2;
    @NonNull public final ConstraintLayout cl3;
    @NonNull public final ConstraintLayout cl4;
    @NonNull public final ConstraintLayout cl5;
    @NonNull public final ConstraintLayout cl6;
    /**
     * Flow is a ConstraintLayout virtual helper that positions the views it references; which
     * views those are is set in the layout.
     */
    @NonNull public final Flow flow;
    @NonNull public final ImageView ivGoods1;
    @NonNull public final ImageView ivGoods2;
    @NonNull public final ImageView ivGoods3;
    @NonNull public final ImageView ivGoods4;
    @NonNull public final ImageView ivGoods5;
    @NonNull public final ImageView ivGoods6;
    @NonNull public final ShapeableImageView ivShop;
    @NonNull public final ImageView ivLevel;
    @NonNull public final TextView tvShopName;
    @NonNull public final TextView tvLevel;
    @NonNull public final TextView tvBtn;

    /**
     * Views must be supplied in exactly this order, matching the fields. Any caller of this
     * constructor has to keep that order, or a numbered slot would receive the wrong view.
     */
    protected ShopItemBindingBase(Object bindingComponent, View root, int localFieldCount, View layoutShop,
            ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
            ConstraintLayout cl5, ConstraintLayout cl6, Flow flow, ImageView ivGoods1, ImageView ivGoods2,
            ImageView ivGoods3, ImageView ivGoods4, ImageView ivGoods5, ImageView ivGoods6,
            ShapeableImageView ivShop, ImageView ivLevel, TextView tvShopName, TextView tvLevel, TextView tvBtn) {
        super(bindingComponent, root, localFieldCount);
        this.layoutShop = layoutShop;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.cl5 = cl5;
        this.cl6 = cl6;
        this.flow = flow;
        this.ivGoods1 = ivGoods1;
        this.ivGoods2 = ivGoods2;
        this.ivGoods3 = ivGoods3;
        this.ivGoods4 = ivGoods4;
        this.ivGoods5 = ivGoods5;
        this.ivGoods6 = ivGoods6;
        this.ivShop = ivShop;
        this.ivLevel = ivLevel;
        this.tvShopName = tvShopName;
        this.tvLevel = tvLevel;
        this.tvBtn = tvBtn;
    }

    @NonNull
    public static ShopItemBindingBase bind(@NonNull View view) {
        // ViewDataBinding.bind returns the view's existing binding or creates one, checked against
        // item_shop_discover; the cast holds only because that layout's binding extends this
        // class.
        return (ShopItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shop_discover);
    }
}
