/*
 * Turns a failure into a message and a display type, building the text from the throwable when no
 * message is given.
 */
package com.fd.mod.orders.models

import com.alibaba.fastjson.JSONException
import com.drabebex.android.base.netclient.exception.NoNetworkException
import com.fd.mod.orders.R

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import unnamed.ColorResolver

class ErrorResult(val type: Int = 0, msg: String? = "", val throwable: Throwable? = null) {

    var msg: String? = msg

    /**
     * A null or empty msg is replaced, so a non-empty msg always wins over the throwable.
     */
    init {
        if (msg.isNullOrEmpty()) {
            this.msg = if (throwable != null) {
                createMsg(throwable)
            } else {
                // With no throwable, the generic data error string is used.
                ColorResolver.getString(R.string.data_error)
            }
        }
    }

    /**
     * Maps timeout, connection, no-network and JSON parse failures to localized strings; any other
     * throwable yields a fixed English text.
     */
    private fun createMsg(e: Throwable): String {
        if (e is SocketTimeoutException) {
            return ColorResolver.getString(R.string.connect_time_out)
        } else if (e is ConnectException ||
            e is SocketException ||
            e is UnknownHostException ||
            e is SSLException
        ) {
            return ColorResolver.getString(R.string.connect_fail)
        } else if (e is NoNetworkException) {
            return ColorResolver.getString(R.string.no_net)
        } else if ((e is JSONException ||
                    e is org.json.JSONException)
        ) {
            return ColorResolver.getString(R.string.data_error)
        }
        return "unknown error"
    }

    /**
     * Values for type; TYPE_TOAST matches the constructor default of 0.
     */
    companion object {
        const val TYPE_TOAST = 0
        const val TYPE_SHOW_ERROR_VIEW = 1
    }
}
