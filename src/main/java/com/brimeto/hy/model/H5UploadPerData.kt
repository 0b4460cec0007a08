/*
 * Carries one page load's timing and resource counts as mutable fields, each starting at zero,
 * with a URL, a success flag and optional error text. Serializable lets it travel as one
 * serialized object, and StatTypeProvider lets it classify itself for reporting.
 */
package com.brimeto.hy.model

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.ReportType
import java.io.Serializable
import unnamed.StatTypeProvider

@Keep
data class H5UploadPerData(

    var url: String = "",
    var success: Boolean = true, //是否解析成功
    var errorInfo: String? = null,
    var totalTiming: Long = 0,
    var dnsTiming: Long = 0,
    var tcpTiming: Long = 0,
    var requestTiming: Long = 0,
    var domTiming: Long = 0,
    /**
     * 白屏时长
     */
    var whiteScreenTiming: Long = 0,
    /**
     * DOM树创建完成的耗时
     */
    var domreadyTiming: Long = 0,
    /**
     * DOM树加载完成的耗时
     */
    var domloadTiming: Long = 0,
    /**
     * 页面完全加载完成的耗时
     */
    var onloadTiming: Long = 0,

    /**
     * 总计 img 加载耗时
     */
    var imgAllTiming: Long = 0,
    /**
     * js 资源数量及加载耗时
     */
    var jsCount: Int = 0,
    var jsAllTiming: Long = 0,
    /**
     * css 资源数量及加载耗时
     */
    var cssCount: Int = 0,
    var cssAllTiming: Long = 0,
    /**
     * 已加载图片数量和耗时
     */
    var imgCount: Int = 0,
    /**
     * 可视区域加载耗时
     */
    var domViewTiming: Long = 0,
    /**
     * 本次html加载过程的uuid
     */
    var randomUUID: String? = null

) : StatTypeProvider, Serializable {
    /**
     * Returns a constant, so every instance reports as H5_PERFORMANCE_STAT whatever its field
     * values are.
     */
    override fun type(): ReportType {
        return ReportType.H5_PERFORMANCE_STAT
    }
}
