/*
 * Stored record of one shown home pop, tagged by union_sign and an optional couponId.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class HomePopRecord(
    @Id var id: Long = 0L,
    var union_sign: String = "",
    var showTime: Long = 0L,//显示的时间
    var couponId: String? = ""
)
