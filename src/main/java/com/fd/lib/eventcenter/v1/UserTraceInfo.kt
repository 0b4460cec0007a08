/*
 * Persisted ObjectBox entity for one trace record, with a retry counter and creation timestamp.
 */
package com.fd.lib.eventcenter.v1

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class UserTraceInfo(
    @Id
    var _id: Long = 0,
    var f: String? = null,
    var retry_times: Int = 0,
    var trace: String? = null,
    var created_at: Long = 0,
)
