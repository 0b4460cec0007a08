/*
 * Immutable model of a logistics tip: status key, estimated times, description, click URL, buttons
 * and optional pickup-arrival entries.
 */
package com.fd.mod.orders.models

/**
 * Only five fields have defaults, so callers must pass the other nine, even the nullable ones.
 */
data class LogisticsTip(
    val canClick: Boolean = false,
    val type: String?,
    val showViewLogistics: String,
    val estimatedTime: String,
    val estimatedTimeNew: String? = null,
    val desc: String,
    val clickUrl: String,
    val trackingInfo: String?,
    val notice: String?,
    val buttons: List<ButtonControl>?,
    val statusKey: String?,
    val arrivedAtPickup: Map<String, ArrivedAtPickup>? = null,
    val warn: String? = null,
    val reshipmentTag: Boolean? = null,
)
