package com.drabebex.android.base.netclient

/**
 * One firing of a [TagTrigger]: the tag of the request that it asks for, whether it refreshes the
 * data already shown, and an optional value (e.g. the typed keyword). Each firing is a new object,
 * so observers see every one, even with equal values.
 */
class TriggerParam private constructor(
    val tag: String?,
    val refresh: Boolean,
    val value: String?
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(tag: String? = null, refresh: Boolean = false, value: String? = null): TriggerParam =
            TriggerParam(tag, refresh, value)
    }
}
