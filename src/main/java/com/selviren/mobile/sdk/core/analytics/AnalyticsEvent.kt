package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * One analytics event: its name, the error message of an error event, its payloads by name and
 * loose parameters (such as the URL or the view it concerns).
 */
class AnalyticsEvent(
    val name: String,
    val errorMessage: String?,
    val payloads: Map<String, Map<String, String?>>,
    val params: Map<String, String?>
) {

    class Builder(private val name: String) {
        private var errorMessage: String? = null
        private val payloads = linkedMapOf<String, Map<String, String?>>()
        private val params = linkedMapOf<String, String?>()

        fun withError(message: String?) = apply { errorMessage = message }

        fun withPayload(payload: AnalyticsPayload) = apply { payloads[payload.payloadName] = payload.toMap() }

        fun withParam(param: Pair<String, String?>) = apply { params[param.first] = param.second }

        fun withParams(params: Map<String, String?>) = apply { this.params.putAll(params) }

        /** Names the view the event concerns by its class. */
        fun withView(view: Any?) = apply { params["view"] = view?.javaClass?.name }

        fun build() = AnalyticsEvent(name, errorMessage, payloads.toMap(), params.toMap())
    }
}
