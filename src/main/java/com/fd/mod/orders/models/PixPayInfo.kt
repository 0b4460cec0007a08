/*
 * Parcelable Pix payment countdown: getRemainingSeconds subtracts the current epoch second from
 * expireTs, and formatContent renders a given second count as hours:minutes:seconds into every
 * {{p}} of content.
 */
package com.fd.mod.orders.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PixPayInfo(
    // 倒计时截至的时间
    val expireTs: Long = 0L,

    val openTs: Long = 0L,

    // 含 {{p}} 占位符的显示文案
    val content: String? = null,
) : Parcelable {

    /**
     * 用倒计时替换文案中的 {{p}}
     */
    fun formatContent(remainingSeconds: Long): String {
        // Null content yields an empty string.
        return content?.replace("{{p}}", formatCountdown(remainingSeconds)) ?: ""
    }

    /**
     * 格式化剩余时间
     */
    fun formatCountdown(remainingSeconds: Long): String {
        // Hours are not capped at 24, so 90061 seconds gives 25:01:01.
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }

    /**
     * 获取剩余秒数
     */
    fun getRemainingSeconds(): Long {
        val now = System.currentTimeMillis() / 1000
        val remaining = expireTs - now
        // Once past expiry this clamps to zero and never goes negative.
        return maxOf(0, remaining)
    }
}
