/*
 * Compile-time constants: two mode flags, two app ids, and the numeric ids and names of services.
 * By naming, each ID matches a NAME, except CHECKOUT, which has only a name, and TCLOUD, which
 * also has a channel name.
 */
package unnamed

object AppConfig3 {
    const val DEBUG_MODE = true

    const val TEST_MODE = false

    const val SESSION_APP_ID = "YOUR_SESSION_APP_ID"

    const val PUSH_APP_ID = "YOUR_PUSH_APP_ID"

    const val TCLOUD_SERVICE_ID = 114982

    const val LIKE_SERVICE_ID = 121159

    const val FOLLOW_SERVICE_ID = 123559

    const val COMMENT_SERVICE_ID = 123819

    const val LOGISTICS_SERVICE_ID = 123921

    const val TCLOUD_SERVICE_NAME = "Zenvolia_IM_TCloud"
    const val TCLOUD_CHANNEL_NAME = "Zenvolia_IM_TCloud"
    const val LIKE_SERVICE_NAME = "Hacoo_IM_Like_Service"
    const val FOLLOW_SERVICE_NAME = "Hacoo_IM_Follow_Service"
    const val COMMENT_SERVICE_NAME = "Hacoo_IM_Comment_Service"
    const val LOGISTICS_SERVICE_NAME = "Hacoo_IM_Logistics_Service"
    const val CHECKOUT_SERVICE_NAME = "Hacoo_IM_Checkout_Service"
}
