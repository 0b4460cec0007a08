/*
 * Holds constant string keys, both under the opm.main prefix.
 */
package unnamed

object IntentKeys {

    //SARA相关key
    const val SARA_KEY = "opm.main.sara"

    const val EXTRA_KEY = "opm.main.extra"
}
