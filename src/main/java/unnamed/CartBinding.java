/*
 * Holds typed references to the views of the cart screen's layout. A subclass sets them once
 * through the protected constructor, and they never change after that. Both inflate overloads and
 * bind go through ViewDataBinding with layout id trade_fragment_cart. Each returns whatever
 * binding the data binding library creates for that id, cast to CartBinding. Callers then reach
 * each view through the public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_fragment_cart: its views by id, for the screens and holders that use it.
 */
public abstract class CartBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView stateLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout postageLayout;

    @NonNull
    public final ConstraintLayout freeGiftLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView toTopButton;

    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Typed only as View, like editBottomBar, maskView and loadingView, so anything beyond View's
     * own methods needs a cast by the caller.
     */
    @NonNull
    public final View selectAllCheckBox;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView wishlistButton;

    @NonNull
    public final TextView checkoutButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView freeGiftIcon;

    @NonNull
    public final TextView freeGiftText;

    @NonNull
    public final ConstraintLayout headPromotionLayout;

    @NonNull
    public final TextView headPromotionText;

    @NonNull
    public final TextView postageText;

    @NonNull
    public final ConstraintLayout postageArrowLayout;

    @NonNull
    public final ImageView postageArrow;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView totalReduceText;

    @NonNull
    public final ConstraintLayout couponLayout;

    @NonNull
    public final ImageView couponArrow;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView unProtectedPriceTips;

    @NonNull
    public final View editBottomBar;

    @NonNull
    public final View maskView;

    @NonNull
    public final View loadingView;

    /**
     * Each parameter is assigned to the field of the same name, so a subclass must pass the views
     * in exactly this order. Many parameters share a type, such as the twelve TextViews, so
     * swapping two of them still compiles and silently puts one view's content into another.
     * localFieldCount goes unchanged to ViewDataBinding, which tracks that many observable fields.
     */
    protected CartBinding(Object bindingComponent, View root, int localFieldCount, EmptyView stateLayout, ImageView backIcon, ConstraintLayout postageLayout, ConstraintLayout freeGiftLayout, RecyclerView recyclerView, ImageView toTopButton, RefreshLayout refreshLayout, View selectAllCheckBox, TextView editButton, TextView deleteButton, TextView wishlistButton, TextView checkoutButton, ConstraintLayout bottomLayout, ImageView freeGiftIcon, TextView freeGiftText, ConstraintLayout headPromotionLayout, TextView headPromotionText, TextView postageText, ConstraintLayout postageArrowLayout, ImageView postageArrow, TextView totalPriceText, TextView totalReduceText, ConstraintLayout couponLayout, ImageView couponArrow, TextView couponText, TextView addressText, TextView unProtectedPriceTips, View editBottomBar, View maskView, View loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        this.backIcon = backIcon;
        this.postageLayout = postageLayout;
        this.freeGiftLayout = freeGiftLayout;
        this.recyclerView = recyclerView;
        this.toTopButton = toTopButton;
        this.refreshLayout = refreshLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.wishlistButton = wishlistButton;
        this.checkoutButton = checkoutButton;
        this.bottomLayout = bottomLayout;
        this.freeGiftIcon = freeGiftIcon;
        this.freeGiftText = freeGiftText;
        this.headPromotionLayout = headPromotionLayout;
        this.headPromotionText = headPromotionText;
        this.postageText = postageText;
        this.postageArrowLayout = postageArrowLayout;
        this.postageArrow = postageArrow;
        this.totalPriceText = totalPriceText;
        this.totalReduceText = totalReduceText;
        this.couponLayout = couponLayout;
        this.couponArrow = couponArrow;
        this.couponText = couponText;
        this.addressText = addressText;
        this.unProtectedPriceTips = unProtectedPriceTips;
        this.editBottomBar = editBottomBar;
        this.maskView = maskView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static CartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller must add it to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The trailing null selects the default DataBindingComponent. A non-null root supplies
        // layout params and, with attachToRoot true, also receives the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_fragment_cart, root, attachToRoot, null);
    }

    public static CartBinding bind(@NonNull View view) {
        // Binds a view already inflated from trade_fragment_cart, using the default component. The
        // cast assumes the binding created for this layout id extends CartBinding; otherwise a
        // ClassCastException is thrown here.
        return (CartBinding) ViewDataBinding.bind(null, view, R.layout.trade_fragment_cart);
    }

}
