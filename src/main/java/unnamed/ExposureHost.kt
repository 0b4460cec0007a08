/*
 * Host callbacks this code relies on: opening URLs, reporting events, switching H5 mode,
 * downloading an image through an asynchronous callback and handling shares.
 */
package unnamed

import com.google.gson.JsonObject

/**
 * 宿主回调接口：图片下载与分享能力
 */
interface ExposureHost {

    fun openUrl(url: String?)
    fun reportEvent(aid: String?, apar: String?, extend: String?)
    fun setH5Mode(h5Mode: Boolean)
    fun downloadImage(shareImg: String, fileName: String, callback: HandlerTask.Callback<String>)

    /**
     * 处理分享事件
     * @param arg 分享参数
     */
    fun handleShare(arg: JsonObject, jsonString: String?): Boolean

}
