/*
 * Link handler in a chain. When the first path segment is megadeal, it removes that segment, adds
 * search parameters for search pages and passes the rewritten uri on. Any other uri goes to
 * handleNext unchanged.
 */
package unnamed

import android.app.Activity
import android.net.Uri

/**
 * 处理首段路径为 megadeal 的外链, 去掉该段后交给下一个处理器. 格式为: https://${域名}/megadeal/${页面}
 */
class MegadealUriHandler(next: LinkHandler?) : LinkHandler(next) {

  override fun handle(activity: Activity, uri: Uri): Boolean {
    val pathSegments = uri.pathSegments?.toMutableList()
    if (!pathSegments.isNullOrEmpty()) {
      if (pathSegments.getOrNull(0) == "megadeal") {
        pathSegments.removeAt(0)
        val path = pathSegments.joinToString("/")
        val newUri =
          uri.buildUpon()
            .path(path)
            .apply {
              // Checks the new first segment; for example, /megadeal/search?q=x becomes
              // /search?q=x&code=keyword_search&searchEntrance=5.
              if (pathSegments.getOrNull(0) == "s" || pathSegments.getOrNull(0) == "search") {
                appendQueryParameter("code", "keyword_search")
                appendQueryParameter("searchEntrance", "5")
              }
            }
            .build()
        return handleNext(activity, newUri)
      }

      return handleNext(activity, uri)
    }
    return handleNext(activity, uri)
  }
}
