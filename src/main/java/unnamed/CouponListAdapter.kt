package unnamed

/** The coupon list's call back to its page (CouponListFragment): a copied coupon code is redeemed there. */
class CouponListAdapter {
    interface Callback {
        fun onCouponCodeCopied(code: String)
    }
}
