package com.fd.mod.orders.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Capitec Pay 支付参数
 *
 * @param expireTs 支付截止时间戳（秒）
 * @param openTs 打开时间戳
 * @param content 本地化文案，包含 {{p}} 占位符表示倒计时
 * @param account 收款账号
 */
@Keep
@Parcelize
data class CapitecPayInfo(
    val expireTs: Long = 0,
    val openTs: Long = 0,
    val content: String? = null,
    val account: String? = null,
) : Parcelable {

    /**
     * 格式化文案中的提示语
     *
     * @param remainingSeconds 剩余秒数（由调用方计算）
     * @return 替换 {{p}} 后的完整文案
     */
    fun formatContent(remainingSeconds: Long): String {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60
        val timeStr = String.format("%02d:%02d", minutes, seconds)
        // A null content gives an empty string.
        return content?.replace("{{p}}", timeStr) ?: ""
    }

    /**
     * 格式化倒计时 MM:SS
     *
     * @param remainingSeconds 剩余秒数（由调用方计算）
     * @return 格式化后的时间字符串
     */
    fun formatCountdown(remainingSeconds: Long): String {
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * 获取剩余秒数
     */
    fun getRemainingSeconds(): Long {
        // expireTs is in seconds, so milliseconds are cut to whole seconds before subtracting.
        val nowSec = System.currentTimeMillis() / 1000
        // Clamped so an expired or unset expireTs gives 0, never a negative count.
        return (expireTs - nowSec).coerceAtLeast(0)
    }
}
