/*
 * Plain ViewBinding over the nested view that ItemMeHeaderBinding wraps. The private constructor
 * looks up seven views by id once, and bind is the only way to build one. There is no inflate
 * factory, so the view must already exist. Nothing tags it, so each bind call creates a fresh
 * wrapper.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** Binding of item_me_service_entries (the Me header's wallet, help center and business rows): its views are found by id. */
public final class ItemMeServiceEntriesBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The cl fields are plain Views and the tv fields are TextViews; a tv id that holds another
     * view class fails with ClassCastException inside bind.
     */
    @NonNull
    public final View clWalletCoupon;

    @NonNull
    public final TextView tvWalletCoupon;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final View clHelpCenter;

    @NonNull
    public final TextView tvHelpCenter;

    @NonNull
    public final View clBusiness;

    @NonNull
    public final TextView tvBusiness;

    private ItemMeServiceEntriesBinding(@NonNull View rootView) {
        this.rootView = rootView;
        clWalletCoupon = rootView.findViewById(R.id.cl_wallet_coupon);
        tvWalletCoupon = rootView.findViewById(R.id.tv_wallet_coupon);
        tvBalance = rootView.findViewById(R.id.tv_balance);
        clHelpCenter = rootView.findViewById(R.id.cl_help_center);
        tvHelpCenter = rootView.findViewById(R.id.tv_help_center);
        clBusiness = rootView.findViewById(R.id.cl_business);
        tvBusiness = rootView.findViewById(R.id.tv_business);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeServiceEntriesBinding bind(@NonNull View rootView) {
        return new ItemMeServiceEntriesBinding(rootView);
    }
}
