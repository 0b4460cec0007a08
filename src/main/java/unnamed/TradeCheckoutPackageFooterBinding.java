/*
 * Abstract data-binding base for the checkout package footer layout. It keeps seventeen views
 * supplied by the generated subclass and looks up one more, vipDiscountText, by id itself. The
 * static inflate and bind helpers end in ViewDataBinding.inflateInternal or bind with
 * TradeResIds.LayoutRes.trade_checkout_package_footer, using DataBindingDefaults' component when
 * the caller gives none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fd.mod.trade.TradeResIds;

public abstract class TradeCheckoutPackageFooterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView shippingText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View bottomDivider;

    /** The VIP discount line (PackageFooterHolder shows it when the package has a VIP discount). */
    public final TextView vipDiscountText;

    /**
     * The parameter order is the contract with the generated subclass. All TextView arguments
     * share one type, so swapping two of them still compiles but stores the wrong views in the
     * fields.
     */
    public TradeCheckoutPackageFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout rootLayout, ImageView iconImage, Group contentGroup, View divider,
                                                TextView nameText, TextView countText, TextView sizeText, TextView priceText,
                                                TextView discountText, TextView subtotalText, TextView shippingText, TextView totalText,
                                                TextView feeText, TextView taxText, TextView noteText, TextView actionText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentGroup = contentGroup;
        this.divider = divider;
        this.nameText = nameText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.subtotalText = subtotalText;
        this.shippingText = shippingText;
        this.totalText = totalText;
        this.feeText = feeText;
        this.taxText = taxText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.bottomDivider = bottomDivider;
        // Unlike the other views, this one is looked up through an R class from another package
        // and lacks @NonNull. findViewById returns null when no view under _root has that id, so
        // callers must check it before use.
        this.vipDiscountText = _root.findViewById(com.brimeto.android.R.id.vip_discount_text);
    }

    @NonNull
    public static TradeCheckoutPackageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached until a caller adds it to a
        // container.
        return inflate(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    public static TradeCheckoutPackageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root during the call; when it
        // is false, root supplies only layout params.
        return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeCheckoutPackageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // The cast relies on this layout resource producing a TradeCheckoutPackageFooterBinding; a
        // mismatch throws ClassCastException.
        return (TradeCheckoutPackageFooterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.trade_checkout_package_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TradeCheckoutPackageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        return (TradeCheckoutPackageFooterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.trade_checkout_package_footer, null, false, component);
    }

    /**
     * Wraps a view already inflated from the footer layout instead of inflating a new one, using
     * the default component.
     */
    public static TradeCheckoutPackageFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static TradeCheckoutPackageFooterBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (TradeCheckoutPackageFooterBinding) androidx.databinding.ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.trade_checkout_package_footer);
    }
}
