/*
 * Abstract base for the coupon row: its constructor looks up the row's eleven views by id in the
 * root and keeps them in final fields. Subclasses only supply the component, root and observed
 * field count and implement the binding callbacks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;

/**
 * The coupon row of item_coupon_list as the coupon lists read it (account's CouponViewHolder, the
 * checkout's CouponAdapter); its views are found by id. ItemCouponListBinding, which the mapper
 * builds for the layout, is this binding.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvVoucherPrice;
    @NonNull
    public final TextView tvVoucherPriceDesc;
    @NonNull
    public final TextView tvVoucherValid;
    @NonNull
    public final TextView countdownTextView;
    @NonNull
    public final TextView tvVoucherToolingDes;
    @NonNull
    public final ImageView ivExpansion;
    @NonNull
    public final TextView tvVoucherCode;
    @NonNull
    public final DottedLineView dottedLine;
    @NonNull
    public final LinearLayout llExpandVoucher;
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final ImageView ivCheck;

    protected ItemCouponBinding(Object component, View root, int localFieldCount) {
        // The super call runs first and sets up the binding on the root, so the lookups below
        // search that root.
        super(component, root, localFieldCount);
        // Each lookup returns null if the layout lacks that id; a view of another type than its
        // field throws ClassCastException here.
        tvVoucherPrice = root.findViewById(R.id.tv_voucher_price);
        tvVoucherPriceDesc = root.findViewById(R.id.tv_voucher_price_desc);
        tvVoucherValid = root.findViewById(R.id.tv_voucher_valid);
        countdownTextView = root.findViewById(R.id.countdown_text_view);
        tvVoucherToolingDes = root.findViewById(R.id.tv_voucher_tooling_des);
        ivExpansion = root.findViewById(R.id.iv_expansion);
        tvVoucherCode = root.findViewById(R.id.tv_voucher_code);
        dottedLine = root.findViewById(R.id.dotted_line);
        llExpandVoucher = root.findViewById(R.id.ll_expand_voucher);
        tvUse = root.findViewById(R.id.tv_use);
        ivCheck = root.findViewById(R.id.iv_check);
    }
}
