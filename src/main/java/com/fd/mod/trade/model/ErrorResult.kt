/*
 * Describes an error for display, with a type that picks a toast or a full-screen error view. It
 * fills in msg when the caller leaves it empty. The init block runs once at construction and takes
 * the text from the throwable's class, or uses the data_error string when there is no throwable.
 */
package com.fd.mod.trade.model

import android.text.TextUtils
import com.alibaba.fastjson.JSONException
import com.drabebex.android.base.netclient.exception.NoNetworkException
import com.fd.mod.trade.R
import unnamed.ColorResolver
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class ErrorResult(
    val type: Int = TYPE_TOAST,
    var msg: String? = "",
    val throwable: Throwable? = null
) {


    init {
        // TextUtils.isEmpty is true for null as well, so passing msg = null also triggers the
        // fallback. For example, ErrorResult(throwable = SocketTimeoutException()) ends up with
        // the connect_time_out text.
        if (TextUtils.isEmpty(msg)) {
            if (throwable != null) {
                msg = createMsg(throwable)
            } else {
                msg = ColorResolver.getString(R.string.data_error)
            }
        }
    }

    /**
     * The class checks are tried top to bottom, and the first match wins.
     */
    private fun createMsg(e: Throwable): String {
        if (e is SocketTimeoutException) {
            return ColorResolver.getString(R.string.connect_time_out)
        } else if (e is ConnectException || e is SocketException || e is UnknownHostException || e is SSLException) {
            return ColorResolver.getString(R.string.connect_fail)
        } else if (e is NoNetworkException) {
            return ColorResolver.getString(R.string.no_net);
        } else if (e is JSONException || e is org.json.JSONException) {
            // Both the fastjson and the org.json JSONException map to the same data_error text
            // used when there is no throwable.
            return ColorResolver.getString(R.string.data_error);
        } else {
            // Any other throwable gets this fixed English text rather than a string resource.
            return "unknown error"
        }
    }

    companion object {
        //默认的toast 类型
        const val TYPE_TOAST = 0

        //显示一个全屏的错误界面
        const val TYPE_SHOW_ERROR_VIEW = 1
    }
}
