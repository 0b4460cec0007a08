/*
 * Exposes CartHelper.instance.appName as a static name, captured once on first access.
 */
package unnamed

class AppInfo {

    companion object {

        private val defaultName: String = CartHelper.instance.appName

        @JvmStatic
        val name: String
            get() = defaultName
    }
}
