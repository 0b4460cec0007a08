package com.drabebex.android.base.netclient

import androidx.lifecycle.MutableLiveData

/**
 * A tagged signal that starts a request: each call publishes a new [TriggerParam] carrying [tag],
 * and the live data that observe it run their request again.
 */
class TagTrigger(val tag: String? = null) : MutableLiveData<TriggerParam>() {

    /** Asks for a new request. */
    fun trigger() {
        value = TriggerParam.create(tag)
    }

    /** Asks for the same request again, replacing the data already shown. */
    fun refresh() {
        value = TriggerParam.create(tag, refresh = true)
    }

    /** Asks for a request with a new [input] (e.g. the typed keyword). */
    fun update(input: String?) {
        value = TriggerParam.create(tag, value = input)
    }
}
