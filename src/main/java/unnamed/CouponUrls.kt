package unnamed

/**
 * 优惠券详情 H5 地址。
 */
object CouponUrls {
    /**
     * A compile-time constant is inlined into its callers, so they must be recompiled to pick up a
     * change.
     */
    const val COUPON_DETAIL_URL: String = "https://www.store.example/coupon/detail.html?native=0"
}
