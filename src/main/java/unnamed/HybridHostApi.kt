/*
 * Contract the host app implements for the hybrid layer: config lookup by key and md5, a debug
 * flag, raw downloads, default allowed hosts, a share dialog backed by a CallbackManager, tagged
 * logging and setF.
 */
package unnamed

import android.content.Context
import com.facebook.CallbackManager
import com.brimeto.android.model.hy.AllowHost
import com.brimeto.android.model.FdUiConfigTmpl
import com.brimeto.hy.hy.FdUiConfigFetch
import com.google.gson.JsonObject
import okhttp3.ResponseBody

interface HybridHostApi {
    fun getFDUIConfig(key: String, md5: String?): FdUiConfigTmpl?
    fun DEBUG(): Boolean
    fun commonDownload(url: String): HttpCall<ResponseBody>
    fun getDefaultAllowHost(): List<AllowHost>
    fun fetchFDUIConfig(key: String, md5: String?): FdUiConfigFetch
    fun showShareDialog(
        context: Context,
        json: JsonObject,
        manager: CallbackManager
    )

    fun tLog(tag: String, message: String)
    fun setF(deepLink: String?, dpSource: String?, f: String?)
}
