package unnamed;

import com.brimeto.android.ui.trade.model.CouponStat;

/** The coupon count that AccountRequests.requestCouponCount posts. */
public class CouponCountResult {
    public CouponStat couponStat;
}
