/*
 * Rewrites plain-http image requests for two fixed hosts to https and passes every other request
 * through unchanged, logging each decision under the image_Url tag. needsHttpsUpgrade returns
 * false at once for https URLs, so a request that was already upgraded is not changed again.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 图片统一切换到 https
 */
class ImageHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 检查是否需要进行协议转换
        if (needsHttpsUpgrade(request.url)) {
            // Only the scheme changes; the host, path and query are carried over by newBuilder.
            val newUrl = request.url.newBuilder()
                .scheme("https")
                .build()

            AppLog.logc("image_Url", "origin:${request.url}, newUrl:${newUrl}")

            val newRequest = request.newBuilder()
                .url(newUrl)
                .build()

            return chain.proceed(newRequest)
        } else {
            AppLog.logc("image_Url", "no transfer:${request.url}")
        }

        return chain.proceed(request)
    }

    /**
     * 根据 URL 中的 host 判断是否需要进行 HTTPS 转换
     * @param url 原始请求的 URL
     * @return 如果需要转换，返回 true，否则返回 false
     */
    fun needsHttpsUpgrade(url: HttpUrl): Boolean {
        if (url.isHttps) return false
        val host = url.host
        AppLog.logc("image_Url", "host:$host")

        // The host match is exact. The two hosts are the cdnImgS3 and cdnImgS4 entries in
        // HostConfig2, and any other host, including their subdomains, stays on http.
        return when {
            host == "s3.assets.example" -> {
                true
            }

            host == "s4.assets.example" -> {
                true
            }

            else -> {
                false
            }
        }
    }
}
