/*
 * Parcelable status record whose type is matched against the companion codes. The schedule, queue
 * and CSInfo fields are optional and mutable, so they can be filled in after construction.
 */
package com.fd.mod.customservice.chat.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class StatusInfo constructor(
        val type: Int,
        var scheduleId: String? = null,
        var scheduleToPeer: String? = null,
        var queueNum: String? = null,
        var csInfo: CSInfo? = null
) : Parcelable {
    companion object {
        const val ON_LINE = 2
        const val OFF_LINE = 1
        const val INVESTIGATE = 4
        const val ROBOT = 3
        const val CLIAM_ACTION = 5
        const val LEAVE_MSG_ACTION = 6
        const val CLOSE_SESSION = 7
        const val GET_USER_INFO = 8
        const val CANCEL_ROBOT_ACCESS = 9
        const val WITHDRAW_ACTION = 10
        const val WRITING_ACTION = 11
        const val CS_REPLY = 12
        const val QUEUES = 13
        /**
         * Set apart from the 1 to 13 sequence above.
         */
        const val RELOAD_MESSAGE = 100
    }
}
