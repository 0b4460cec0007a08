/*
 * A constant BaseConfig: the hash and token are fixed strings, and it always reports itself
 * enabled.
 */
package unnamed

object DefaultConfig : BaseConfig() {
    override fun getHash(): String {
        return "YOUR_APP_HASH"
    }

    override fun getToken(): String {
        return "YOUR_APP_TOKEN"
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
