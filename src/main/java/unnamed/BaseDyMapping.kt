/*
 * Maps an incoming Uri to a native page and starts it through Router. matchAndJump calls the
 * subclass's matches, then routeUri rebuilds the Uri: it drops the scheme and authority, takes the
 * path from nativePath, and appends values from the handlers. It then removes query keys recorded
 * through markQueryKey and keys listed in mappingData.removeQuery. Both public entry points lock
 * on the instance because removedQueryKeys is shared between calls and is cleared after each use.
 * A native path that still contains "$." counts as unresolved and is rejected.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.brimeto.hy.bean.DyMappingData
import java.util.regex.Pattern

abstract class BaseDyMapping(
    val mappingData: DyMappingData,
) {
    // native 页面参数处理流程
    private var handlers: List<MappingHandler>? = null
    private val removedQueryKeys = LinkedHashSet<String>()

    open fun nativePath(uri: Uri): String {
        return mappingData.path
    }

    open fun pattern(): Pattern? = null

    abstract fun matches(uri: Uri): Boolean

    /**
     * Returns null for a null key and false for a key that is already marked, because the backing
     * LinkedHashSet ignores duplicates.
     */
    fun markQueryKey(key: String?) = key?.let(removedQueryKeys::add)

    fun setHandlers(list: List<MappingHandler>?) {
        handlers = list
    }

    fun matchAndJump(ac: Activity, uri: Uri): Boolean {
        synchronized(this) {
            try {
                return if (matches(uri)) {
                    routeUri(ac, uri)
                } else false
            } catch (e: Exception) {
                Logger4.e("dyMapping", "matchAndJump", e)
            }
            return false
        }
    }

    /**
     * Answers only whether the Uri resolves and to which path, with no navigation; the finally
     * block drops any keys marked during matching, since nothing here consumes them.
     */
    fun resolveNativePath(uri: Uri): String? {
        synchronized(this) {
            try {
                if (!matches(uri)) {
                    return null
                }
                val path = nativePath(uri)
                if (path.contains("$.")) {
                    return null
                }
                return path
            } catch (e: Exception) {
                Logger4.e("dyMapping", "matchNativePath", e)
            } finally {
                removedQueryKeys.clear()
            }
            return null
        }
    }

    private fun routeUri(ac: Activity, uri: Uri): Boolean {
        if (nativePath(uri).contains("$.")) {
            return false
        }
        // Empty scheme and authority make the built string start with ":///", which the step below
        // strips.
        var builder: Uri.Builder = uri.buildUpon().authority("").scheme("").path(nativePath(uri))
        handlers?.forEach { handler: MappingHandler ->
            val value = handler.resolve(uri)?.takeIf { it.isNotEmpty() }
            if (value != null) {
                builder.appendQueryParameter(handler.resolveKey(uri), value)
            }
        }
        if (removedQueryKeys.isNotEmpty()) {
            // Entries in mappingData.removeQuery are applied only inside this branch, so they take
            // effect only when at least one key was marked.
            builder = rebuildQuery(builder.build())
            removedQueryKeys.clear()
        }
        var newUrl = builder.build().toString()
        if (newUrl.startsWith(":///")) {
            // Removing four characters turns ":///page/detail?id=3" into "page/detail?id=3".
            newUrl = newUrl.substring(4)
        }
        Logger4.d("jdoe", "newUrl:${newUrl}")
        return Router.build(newUrl).withExtras(ac.intent.extras).start(ac)
    }

    private fun rebuildQuery(uri: Uri): Uri.Builder {
        val builder = uri.buildUpon().clearQuery()
        // queryParameterNames yields each key once and getQueryParameter returns its first value,
        // so a repeated key such as a=1&a=2 comes out as a=1.
        for (key in uri.queryParameterNames) {
            if (removedQueryKeys.contains(key)) continue
            if (mappingData.removeQuery?.contains(key) == true) continue
            builder.appendQueryParameter(key, uri.getQueryParameter(key))
        }
        return builder
    }
}
