package com.brimeto.android.viewmodel

/**
 * A request's callback: onStart, then onSuccess or onError, then onFinish; onNoMore tells a list
 * whether another page follows.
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

    fun onFinish() {
    }

    fun onNoMore(noMore: Boolean) {
    }
}
