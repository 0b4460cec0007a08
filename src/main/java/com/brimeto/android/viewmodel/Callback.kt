package com.brimeto.android.viewmodel

/**
 * A request's listener: onStart when it begins, then onSuccess with the data or onError with the message
 * (onError(code, msg) hands the message on), onNoMore when a list has no further page, and onFinish at the end.
 */
interface Callback<T> {

    fun onStart() {
    }

    fun onSuccess(data: T)

    fun onError(msg: String?) {
    }

    fun onError(code: Int, msg: String?) {
        onError(msg)
    }

    fun onNoMore(noMore: Boolean) {
    }

    fun onFinish() {
    }
}
