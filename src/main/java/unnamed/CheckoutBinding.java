/*
 * Abstract binding base that holds the views of a checkout price layout as public fields for a
 * subclass to fill. Twenty-nine views arrive through the constructor, already found by the
 * subclass, and are stored as given. Twenty more are looked up from the root with findViewById,
 * using ids from the trade module's R. Both sets are fixed at construction, so views added to the
 * tree later are never picked up.
 */
package unnamed;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of PriceSummaryBinding's layout, in the order its constructor hands them on.
 */
public abstract class CheckoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVip;

    @NonNull
    public final View divider;

    /**
     * A Guideline is never drawn; it only gives constraints a fixed line to attach to.
     */
    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * those views are shown or hidden together.
     */
    @NonNull
    public final Group groupBalance;

    @NonNull
    public final Group groupVoucher;

    @NonNull
    public final ImageView ivRebate;

    @NonNull
    public final LinearLayout llPromotion;

    @NonNull
    public final Group rebateGroup;

    /**
     * SwitchButton comes from the kyleduo switchbutton library, not the platform.
     */
    @NonNull
    public final SwitchButton sbBalance;

    @NonNull
    public final SwitchButton sbVoucher;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalancePre;

    @NonNull
    public final TextView tvCouponPre;

    @NonNull
    public final TextView tvCouponSelect;

    @NonNull
    public final TextView tvOrderTotal;

    @NonNull
    public final TextView tvOrderTotalPre;

    @NonNull
    public final TextView tvProductTotal;

    @NonNull
    public final TextView tvProductTotalPre;

    @NonNull
    public final TextView tvRebate;

    @NonNull
    public final TextView tvShipCost;

    @NonNull
    public final TextView tvShipCostOriginal;

    @NonNull
    public final TextView tvShipCostPre;

    @NonNull
    public final TextView tvVipSave;

    @NonNull
    public final TextView tvVipTips;

    @NonNull
    public final TextView tvVipTitle;

    @NonNull
    public final TextView tvVoucher;

    @NonNull
    public final TextView tvVoucherPre;

    @NonNull
    public final ImageView vipIcon;

    // The newer price row's views (CheckoutPriceViewHolder), found by id in the same layout.
    public final TextView tvProductTotalTitle;
    public final TextView tvShippingCostTitle;
    public final TextView tvShippingCostOrigin;
    public final TextView tvShippingCost;
    public final LinearLayout llPromotions;
    public final TextView tvCoupon;
    public final ImageView ivVipTag;
    public final TextView tvVipDiscountTitle;
    public final TextView tvVipDiscount;
    public final LinearLayout layoutBalance;
    public final ImageView balanceInfoEntry;
    public final SwitchButton switchBalance;
    public final LinearLayout layoutCashback;
    public final ImageView cashbackInfoEntry;
    public final TextView tvCashback;
    public final SwitchButton switchCashback;
    public final TextView tvTotal;
    public final FrameLayout clVipSaveTips;
    public final TextView tvVipSaveTips;
    public final Group groupRebate;

    protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clVip,
            View divider,
            Guideline glE,
            Guideline glS,
            Group groupBalance,
            Group groupVoucher,
            ImageView ivRebate,
            LinearLayout llPromotion,
            Group rebateGroup,
            SwitchButton sbBalance,
            SwitchButton sbVoucher,
            TextView tvBalance,
            TextView tvBalancePre,
            TextView tvCouponPre,
            TextView tvCouponSelect,
            TextView tvOrderTotal,
            TextView tvOrderTotalPre,
            TextView tvProductTotal,
            TextView tvProductTotalPre,
            TextView tvRebate,
            TextView tvShipCost,
            TextView tvShipCostOriginal,
            TextView tvShipCostPre,
            TextView tvVipSave,
            TextView tvVipTips,
            TextView tvVipTitle,
            TextView tvVoucher,
            TextView tvVoucherPre,
            ImageView vipIcon) {
        // Java requires the superclass constructor first; the lookups below need only _root, which
        // is already a parameter.
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches _root and its descendants for the id. Its generic result is cast
        // to the field type, so a view of another type under that id throws ClassCastException
        // here.
        this.tvProductTotalTitle = _root.findViewById(com.fd.mod.trade.R.id.tv_product_total_title);
        this.tvShippingCostTitle = _root.findViewById(com.fd.mod.trade.R.id.tv_shipping_cost_title);
        this.tvShippingCostOrigin = _root.findViewById(com.fd.mod.trade.R.id.tv_shipping_cost_origin);
        this.tvShippingCost = _root.findViewById(com.fd.mod.trade.R.id.tv_shipping_cost);
        this.llPromotions = _root.findViewById(com.fd.mod.trade.R.id.ll_promotions);
        this.tvCoupon = _root.findViewById(com.fd.mod.trade.R.id.tv_coupon);
        this.ivVipTag = _root.findViewById(com.fd.mod.trade.R.id.iv_vip_tag);
        this.tvVipDiscountTitle = _root.findViewById(com.fd.mod.trade.R.id.tv_vip_discount_title);
        this.tvVipDiscount = _root.findViewById(com.fd.mod.trade.R.id.tv_vip_discount);
        this.layoutBalance = _root.findViewById(com.fd.mod.trade.R.id.layout_balance);
        this.balanceInfoEntry = _root.findViewById(com.fd.mod.trade.R.id.balance_info_entry);
        this.switchBalance = _root.findViewById(com.fd.mod.trade.R.id.switch_balance);
        this.layoutCashback = _root.findViewById(com.fd.mod.trade.R.id.layout_cashback);
        this.cashbackInfoEntry = _root.findViewById(com.fd.mod.trade.R.id.cashback_info_entry);
        this.tvCashback = _root.findViewById(com.fd.mod.trade.R.id.tv_cashback);
        this.switchCashback = _root.findViewById(com.fd.mod.trade.R.id.switch_cashback);
        // If two views in the tree share an id, the lookup keeps the first one its search reaches,
        // so each of these ids must appear once in the layout.
        this.tvTotal = _root.findViewById(com.fd.mod.trade.R.id.tv_total);
        this.clVipSaveTips = _root.findViewById(com.fd.mod.trade.R.id.cl_vip_save_tips);
        this.tvVipSaveTips = _root.findViewById(com.fd.mod.trade.R.id.tv_vip_save_tips);
        this.groupRebate = _root.findViewById(com.fd.mod.trade.R.id.group_rebate);
        // The constructor-supplied views are stored as given in parameter order; a subclass that
        // swaps two views of the same type is not caught here.
        this.clVip = clVip;
        this.divider = divider;
        this.glE = glE;
        this.glS = glS;
        this.groupBalance = groupBalance;
        this.groupVoucher = groupVoucher;
        this.ivRebate = ivRebate;
        this.llPromotion = llPromotion;
        this.rebateGroup = rebateGroup;
        this.sbBalance = sbBalance;
        this.sbVoucher = sbVoucher;
        this.tvBalance = tvBalance;
        this.tvBalancePre = tvBalancePre;
        this.tvCouponPre = tvCouponPre;
        this.tvCouponSelect = tvCouponSelect;
        this.tvOrderTotal = tvOrderTotal;
        this.tvOrderTotalPre = tvOrderTotalPre;
        this.tvProductTotal = tvProductTotal;
        this.tvProductTotalPre = tvProductTotalPre;
        this.tvRebate = tvRebate;
        this.tvShipCost = tvShipCost;
        this.tvShipCostOriginal = tvShipCostOriginal;
        this.tvShipCostPre = tvShipCostPre;
        this.tvVipSave = tvVipSave;
        this.tvVipTips = tvVipTips;
        this.tvVipTitle = tvVipTitle;
        this.tvVoucher = tvVoucher;
        this.tvVoucherPre = tvVoucherPre;
        this.vipIcon = vipIcon;
    }
}
