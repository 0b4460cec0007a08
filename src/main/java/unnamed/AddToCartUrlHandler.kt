/*
 * Handles URLs of the form "<scheme>://web?url=add_to_cart&..." by reading item_id, sku_id, num
 * and ctm from the query and starting an add-to-cart through CartHelper. handleUrl tries this path
 * first and passes any URL it declines to the base handler. The cart result comes back through
 * AddToCartCallback, which packs status, message, request params and response data into JSON.
 * callJavascript then hands that JSON to window.FdNative.addCartCallback in the page.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.brimeto.android.FordealBaseActivity
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class AddToCartUrlHandler : BaseUrlHandler() {

    val scheme: String = CartHelper.appName

    fun tryHandleAddToCart(url: String): Boolean {
        if (TextUtils.isEmpty(url)) return false
        // The prefix test is plain string matching done before parsing, so url=add_to_cart must
        // come right after "web?".
        if (!url.startsWith("$scheme://web?url=add_to_cart")) return false
        val uri: Uri? = Uri.parse(url)
        if (uri == null) return false
        if (uri.isOpaque) return false
        val itemId: String? = uri.getQueryParameter("item_id")
        // Returning here on an empty item_id is what makes the itemId!! below hold.
        if (TextUtils.isEmpty(itemId)) return false
        val skuIdStr: String? = uri.getQueryParameter("sku_id")
        val skuId = skuIdStr.parseLongOr(0)
        val numStr: String? = uri.getQueryParameter("num")
        // A missing or empty num becomes "1", and any other value is passed on as given.
        val num: String = if (TextUtils.isEmpty(numStr)) "1" else numStr!!
        val ctm: String? = uri.getQueryParameter("ctm")
        val ctmCheck = uri.getBooleanQueryParameter("ctm_check",false)
        // The request is rejected for ctm_check=true with an empty ctm only in debug builds; in
        // other builds it goes ahead.
        if (ctmCheck && CartHelper.isDebug && TextUtils.isEmpty(ctm)) {
            BindingChecks.warn("ctm_check is true and ctm is empty!!!")
            return false
        }
        // This path always passes null as the cart id.
        addToCart(skuId, num, null, itemId!!, ctm)
        return true
    }

    /**
     * native ---> js/h5
     *
     * @param functionName 要调用的 window.FdNative 方法名
     * @param functionData 传给该方法的数据
     */
    fun callJavascript(functionName: String, functionData: String) {
        // JsonPrimitive turns functionData into an escaped JSON string literal. The call runs only
        // if window.FdNative defines that function, so a page without it does nothing.
        val str =
            "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative." + functionName + "=='function'){" +
                    "window.FdNative." + functionName + "(" + JsonPrimitive(functionData).toString() + ")}})();"
        webView().loadUrl("javascript:$str")
    }

    fun addToCart(sku_id: Long, num: String, cartid: String?, itemId: String, ctm: String?) {
        CartHelper
            .addToCart(ActivityHelper.currentActivity() as FordealBaseActivity, AddToCartCallback(), sku_id, num, cartid, itemId,ctm)
    }

    override fun handleUrl(url: String?): Boolean {
        // A null or empty URL skips the add-to-cart check and goes straight to the base handler.
        if (!url.isNullOrEmpty() && tryHandleAddToCart(url)) {
            Logger4.logHandled("add_to_cart")
            return true
        }
        return super.handleUrl(url)
    }

    inner class AddToCartCallback : CartCallback {
        fun notifyResult(
            status: String,
            reqParans: JsonObject?,
            resData: JsonObject?,
            msg: String?
        ) {
            val json = JsonObject()
            json.addProperty("status", status)
            json.addProperty("msg", msg)
            json.add("reqParams", reqParans)
            json.add("resData", resData)
            callJavascript("addCartCallback", json.toString())
        }

        override fun onFailed(msg: String?) {
            notifyResult("failed", null, null, msg)
        }

        override fun onSuccess(params: JsonObject?, res: JsonObject?) {
            // On success the message sent to the page is always the literal "success".
            notifyResult("success", params, res, "success")
        }

        override fun onCancel() {
            notifyResult("cancel", null, null, "cancel")
        }
    }
}
