/*
 * Defines two constant key strings, for the auth token and the ca token.
 */
package unnamed

object TokenKeys {

    const val KEY_AUTH_TOKEN = "auth_token"
    const val KEY_CA_TOKEN = "ca_token"
}
