/*
 * Records where a session came from, with fixed extra fields.
 */
package com.brimeto.android.model

import unnamed.LaunchState

data class AttributionSource(
    val deeplink: String?,
    val dpSource: String?,
    val f: String,
    val touchedAtMillis: Long,
    val isFirstSession: Int = 0,
    val _fbc:String? = null,
    val _ttp:String? = null,
    val _ggp:String? = null
) {
    /**
     * Body properties stay out of equals, hashCode and copy; only constructor values count.
     */
    var objId = 0
    val type = "USER"
    /**
     * Read from LaunchState once for each instance, at construction.
     */
    val installedAtMillis = LaunchState.Companion.installTimeMillis()
}
