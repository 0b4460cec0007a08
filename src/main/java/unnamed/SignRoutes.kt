/*
 * Keeps two route path strings and one key string as shared constants.
 */
package unnamed

object SignRoutes {

    
    const val PHONE_ORDER_PATH = "sign/phone_order"

    
    const val DIRECT_QUICK_SIGN_PATH = "sign/direct_quick_sign"

    
    const val NEED_AUTH_KEY="fd_need_auth"
}
