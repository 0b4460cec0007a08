/*
 * ObjectBox entity for one tracked event: its type, timestamp, page identity and timing, the
 * previous page, and extra fields. Every field except _id is nullable. EventPool triggers an
 * upload only when type is "page".
 */
package com.fd.lib.eventcenter.model

import io.objectbox.annotation.Entity
import unnamed.Id
import io.objectbox.annotation.Unique

@Entity
data class Event(
    @Id
    @Unique
    var _id: Long = 0,

    val type: String? = "",
    val event_ts: Long? = null,//时间戳
    val page_url: String? = null,
    val page_name: String? = null,
    val page_id: String? = null,
    val customer_trace: String? = null,

    val page_create_ts: Long? = null,
    val page_end_ts: Long? = null,
    val page_start_ts: Long? = null,

    val aid: String? = null,
    val apar: String? = null,
    val pre_page_id: String? = null,
    val pre_page_url: String? = null,

    val extend: String? = null,
    val pkg_info: String? = null
)
