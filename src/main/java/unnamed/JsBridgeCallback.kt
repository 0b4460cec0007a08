/*
 * Declares page loading, reload, back navigation, named JS calls and teardown.
 */
package unnamed

interface JsBridgeCallback {
    fun loadUrl(url: String?)
    fun reload()
    fun goBack()
    fun callJsFunction(fucName: String, params: String)
    fun onDestroy()
}
