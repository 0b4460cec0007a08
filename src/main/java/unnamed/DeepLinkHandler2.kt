/*
 * Acts as one link handler in a chain. handle takes http(s) links whose path is a home page, a
 * /detail/ page or a /category/ page, rewrites each into a relative route URI named index, detail
 * or category, and opens it through RouteRegistry. Links with no scheme, another scheme or another
 * path go to handleNext. A matched detail or category path that yields no usable id returns false
 * without passing the link on.
 */
package unnamed

import android.app.Activity
import android.net.Uri

/**
 * 处理 http/https 链接：
 * - 首页路径（/、/index、/index.html、/home/index、/home/index.html）
 * - /detail/
 * - /category/
 * 其余交给下一个处理器。
 */
class DeepLinkHandler2(next: LinkHandler?) : LinkHandler(next) {
    override fun handle(activity: Activity, uri: Uri): Boolean {
        return when {
            uri.scheme.isNullOrEmpty() -> handleNext(activity, uri)

            // A prefix test, so both http and https match, as does any scheme starting with those
            // letters.
            uri.scheme.toString().startsWith("http") -> {
                val path = uri.path?.trim()
                when {
                    // A missing or empty path counts as the home page, so a bare host link opens
                    // index.
                    path.isNullOrEmpty() || path == "/" || path == "/index" ||
                    path == "/index.html" || path == "/home/index" || path == "/home/index.html" -> openIndex(activity, uri)

                    path.startsWith("/detail/") -> openDetail(activity, uri)

                    path.startsWith("/category/") -> openCategory(activity, uri)

                    else -> handleNext(activity, uri)
                }
            }

            else -> handleNext(activity, uri)
        }
    }

    fun openIndex(activity: Activity, uri: Uri): Boolean {
        val tabIndex = 0
        val cleanedUri = Uri.Builder()
            .path("index")
            .appendQueryParameter("tab", tabIndex.toString())
            .apply {
                // Each original parameter name is copied after tab=0 with only its first value; a
                // tab already in the link is appended as a second tab.
                uri.queryParameterNames.forEach { name ->
                    appendQueryParameter(name, uri.getQueryParameter(name))
                }
            }
            .build()

        RouteRegistry.resolveUri(cleanedUri).open(activity)
        return true
    }

    fun openDetail(activity: Activity, uri: Uri): Boolean {
        // /detail/123 has two segments and yields 123; /detail/index?id=7 falls back to the id
        // query because "index" isn't a number; /detail/?id=5 has one segment and reads id; deeper
        // paths give null.
        val productId = when (uri.pathSegments.size) {
            1 -> uri.getQueryParameter("id")?.toLongOrNull()
            2 -> uri.pathSegments.last()
                .toLongOrNull()
                ?: if (uri.path?.startsWith("/detail/index") == true) {
                    uri.getQueryParameter("id")?.toLongOrNull()
                } else null

            else -> null
        }

        if (productId != null) {
            val cleanedUri = Uri.Builder()
                .path("detail")
                .apply {
                    copyQueryParams(uri, this)
                }
                .appendQueryParameter("id", productId.toString())
                .build()
            // Unlike openIndex and openCategory, this returns whatever open reports.
            return RouteRegistry.resolveUri(cleanedUri).open(activity)
        }

        return false
    }

    fun openCategory(activity: Activity, uri: Uri): Boolean {
        // Priority order: a numeric second segment (/category/42), then the catId query, then the
        // id query.
        val catId = uri.pathSegments.takeIf { it.size == 2 }?.last()?.toLongOrNull()
            ?: uri.getQueryParameter("catId")?.toLongOrNull()
            ?: uri.getQueryParameter("id")?.toLongOrNull()
        val fcId = uri.getQueryParameter("fcid")?.toLongOrNull()

        // fcid alone is enough to open the category route, and in that case no id parameter is
        // appended.
        if (catId != null || fcId != null) {
            val cleanedUri = Uri.Builder()
                .path("category")
                .apply {
                    copyQueryParams(uri, this)
                }
                .apply {
                    catId?.let { appendQueryParameter("id", it.toString()) }
                }
                .build()
            RouteRegistry.resolveUri(cleanedUri).open(activity)
            return true
        }

        return false
    }
}
