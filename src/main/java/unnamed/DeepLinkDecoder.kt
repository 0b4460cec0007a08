/*
 * Undoes percent-encoding on links whose scheme separator arrives encoded and returns every other
 * string as given.
 */
package unnamed

import com.google.firebase.annotations.PublicApi
import java.net.URLDecoder

object DeepLinkDecoder {

    /**
     * 尝试 URL-decode 可能被 encode 的 深链和 URL。
     * 如果解码失败，则返回原串
     */
    @JvmStatic
    @PublicApi
    fun decodeUrl(url: String?): String? {
        if (!url.isNullOrEmpty()
            && (
                    url.startsWith("https%3A%2F%2F", true)
                            || url.startsWith("http%3A%2F%2F", true)
                            || url.startsWith("zenvolia%3A%2F%2F", true)
                    )
        ) {
            try {
                return URLDecoder.decode(url, "UTF-8")
            } catch (e: Exception) {

            }
        }
        return url
    }

}
