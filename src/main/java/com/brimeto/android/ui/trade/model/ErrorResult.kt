/*
 * Turns a failure into a message the user can read. If no message is given, init builds one from
 * the throwable, or falls back to the data_error string when there is no throwable. type tells the
 * caller how to show the error.
 */
package com.brimeto.android.ui.trade.model

import android.text.TextUtils

import com.alibaba.fastjson.JSONException
import com.drabebex.android.base.netclient.exception.NoNetworkException
import com.brimeto.android.R
import unnamed.ColorResolver as ResourceUtils

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

class ErrorResult(
    val type: Int = TYPE_TOAST,
    msg: String? = "",
    val throwable: Throwable? = null
) {

    var msg: String? = msg

    /**
     * Here msg is the constructor parameter. For example, ErrorResult(throwable =
     * SocketTimeoutException()) gets the connect_time_out string.
     */
    init {
        if (TextUtils.isEmpty(msg)) {
            this.msg = if (throwable != null) {
                createMsg(throwable)
            } else {
                ResourceUtils.getString(R.string.data_error)
            }
        }
    }

    private fun createMsg(e: Throwable): String {
        // The first matching type wins. Both fastjson and org.json parse errors map to data_error.
        // Any other type gets the literal "unknown error".
        return if (e is SocketTimeoutException) {
            // 链接超时
            ResourceUtils.getString(R.string.connect_time_out)!!
        } else if (e is java.net.ConnectException ||
            e is SocketException ||
            e is UnknownHostException ||
            e is SSLException
        ) {
            ResourceUtils.getString(R.string.connect_fail)!!
        } else if (e is NoNetworkException) {
            ResourceUtils.getString(R.string.no_net)!!
        } else if (e is JSONException || e is org.json.JSONException) {
            // 数据解析异常
            ResourceUtils.getString(R.string.data_error)!!
        } else {
            // 其他异常
            "unknown error"
        }
    }

    companion object {
        const val TYPE_TOAST = 0
        const val TYPE_SHOW_ERROR_VIEW = 1
    }
}
