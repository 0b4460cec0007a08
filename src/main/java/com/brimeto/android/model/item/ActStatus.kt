/*
 * Maps the JSON codes 0 to 3 to statuses that can step forward.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

enum class ActStatus {
    @SerializedName("0") ING,//进行中
    @SerializedName("1") SOLD_OUT,//已抢完
    @SerializedName("2") NO_START,//未开始
    @SerializedName("3") END;//已结束

    /**
     * NO_START goes to ING and ING goes to END, while SOLD_OUT and END return themselves.
     */
    fun next(): ActStatus {
        return when (this) {
            NO_START -> ING
            ING -> END
            else -> this
        }
    }
}
