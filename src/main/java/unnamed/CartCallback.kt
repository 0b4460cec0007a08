package unnamed

import com.google.gson.JsonObject

/** The outcome of CartHelper.addToCart (the sku dialog): added (request and result as JSON), cancelled, or failed. */
interface CartCallback {
    fun onSuccess(params: JsonObject?, res: JsonObject?)

    fun onCancel()

    fun onFailed(msg: String?)
}
