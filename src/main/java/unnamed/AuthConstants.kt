/*
 * Holds a request code, a data key and two authentication type strings.
 */
package unnamed

object AuthConstants {
    const val REQUEST_CODE = 114
    const val DATA_KEY = "data"
    const val EMAIL_PASSWORD_TYPE = "EMAIL_PASSWORD"
    const val FACEBOOK_TYPE = "FACEBOOK"
}
