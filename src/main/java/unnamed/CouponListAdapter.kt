package unnamed

/**
 * The coupon list's call back to its page (CouponListFragment): a copied coupon code is redeemed there. It is the
 * coupon pop-up's call back (CouponReceiveDialog), which the page shows over its list.
 */
class CouponListAdapter {
    interface Callback : CouponReceiveDialog.Callback
}
