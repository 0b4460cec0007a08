/*
 * Holds event-upload settings: batch size, interval, cache and retry limits, and whether to upload
 * on destroy or page change.
 */
package com.fd.lib.services

import androidx.annotation.Keep

@Keep
data class EventConfigRes(
    /**
     * 事件触发多少次时立即上传
     */
    val uploadSize: Int = 0,
    /**
     * 事件上传的间隔
     */
    val intervalSec: Int = 0,

    val maxCacheCount: Int = 0,

    val maxRetryCount: Int = 0,
    /**
     * 当App销毁时是否上传信息
     */
    val uploadIfDestroy: Boolean = false,
    /**
     * 切换页面时候是否上传日志
     */
    val uploadWhenPageChange: Boolean = true
)
