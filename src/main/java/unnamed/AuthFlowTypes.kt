/*
 * Groups the string constants that name authentication flow types, such as binding, sign-in, code
 * sending and phone verification.
 */
package unnamed

object AuthFlowTypes {
    const val bound = "BOUND"

    const val ORDER_LIST = "ORDER_LIST"
    const val PROFILE = "PROFILE"

    const val switchAccount = "SWITCH"

    const val payAutoBind = "PAY_AUTO_BIND"
    const val SIGN_IN = "SIGN_IN"


    const val SEND_CODE = "SEND_CODE"

    const val SEND_VERIFY = "SEND_VERIFY"

    //验证原手机
    const val VERIFY_SOURCE_PHONE = "VERIFY_SOURCE_PHONE"

    //绑定新手机
    const val VERIFY_BIND_PHONE = "VERIFY_BIND_PHONE"
}
