/*
 * Rewrites request URLs for one image host so the last path segment keeps only its first image
 * name and its final extension. Requests to other hosts pass through unchanged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class ImgUrlFixInterceptor(imgFormatSuffixs: List<String> = listOf("png", "jpg", "jpeg", "webp")) : Interceptor {
    val tag = "ImgUrlFixInterceptor"

    private val gifRegex = "(^.*?\\.gif).*$".toRegex()
    /**
     * The segment must hold at least three image suffixes. For a.jpg_200x200.jpg.webp, $1 is
     * a.jpg, the repeated group takes _200x200.jpg and $5 is .webp, which gives a.jpg.webp.
     */
    val imgUrlRegex = ("(^.*?\\.(" + imgFormatSuffixs.joinToString("|") + "))"
            + "(.*\\.(" + imgFormatSuffixs.joinToString("|") + "))+"
            + "(.*\\.(" + imgFormatSuffixs.joinToString("|") + ")$)").toRegex()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        if (url.host != "img.static.example") {
            return chain.proceed(request)
        }
        val lastPathSegment = url.pathSegments.last()
        if (imgUrlRegex.matches(lastPathSegment)) {
            val builder = url.newBuilder()
                    .setPathSegment(url.pathSize - 1, imgUrlRegex.replace(lastPathSegment, "$1$5"))
                    .build()
            request = request.newBuilder().url(builder).build()
        } else if (gifRegex.matches(lastPathSegment)) {
            val builder = url.newBuilder()
                    .setPathSegment(url.pathSize - 1, gifRegex.replace(lastPathSegment, "$1"))
                    .build()
            request = request.newBuilder().url(builder).build()
        }
        return chain.proceed(request)
    }
}
