/*
 * Decides whether a URI path matches a mapping's compiled regex and builds the target path from
 * the mapping's template. A template containing $ is split on slashes: each $.group.N segment
 * becomes capture group N, and each $.key.name segment becomes the query parameter name. Segments
 * that resolve to null or empty are dropped.
 */
package unnamed

import android.net.Uri

import com.brimeto.hy.bean.DyMappingData

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexUriRule(path: DyMappingData) : BaseUriRule(path) {

    val regexPattern: Pattern = Pattern.compile(path.regex)

    override fun resolvePath(uri: Uri): String {
        val path = mappingData.path
        if (path.contains("\$")) {
            return expandPath(path, uri)
        }
        return path
    }

    override fun getPattern(): Pattern? {
        return regexPattern
    }

    override fun matches(uri: Uri): Boolean {
        val realPath = (uri.path?.trim() ?: return false)
        if (realPath.isEmpty()) {
            return false
        }
        val realPath2 = if (realPath.endsWith("/")) {
            realPath.substring(0, realPath.length - 1)
        } else {
            realPath
        }

        // find() accepts a match anywhere in the path unless the regex itself is anchored.
        return regexPattern.matcher(realPath2).find()
    }

    fun expandPath(path: String, uri: Uri): String {
        // This matches uri.path with the same trim and slash stripping that matches()
        // applies.
        val matcher: Matcher = regexPattern.matcher((uri.path ?: "").trim().removeSuffix("/"))
        // The result of find() is ignored, so expandPath relies on the URI having passed
        // matches(); without a match, group() throws IllegalStateException.
        matcher.find()

        // Example: regex ^/item/(\d+)$, template detail/$.group.1/$.key.ref and URI
        // /item/42/?ref=home give detail/42/home; without ref the result is detail/42.
        val originItems = path.split("/")
        //匹配$.group.1 和$.key.path=1
        val newPathBuilder = mutableListOf<String>()
        for (originItem in originItems) {
            val resolved = resolvePathItem(originItem, matcher, uri)
            if (resolved != null) {
                newPathBuilder.add(resolved)
            }
        }
        return newPathBuilder.joinToString("/")
    }

    fun resolvePathItem(pathItem: String, matcher: Matcher, uri: Uri): String? {
        if (pathItem.startsWith("\$.group.")) {
            val i = pathItem.substringAfterLast(".").toIntOrNull() ?: return null
            return matcher.group(i)
        } else if (pathItem.startsWith("\$.key.")) {
            val query = pathItem.substringAfterLast(".")
            recordQueryKey(query)
            return uri.getQueryParameter(query)
        }
        return if (pathItem.isNotEmpty()) {
            pathItem
        } else {
            null
        }
    }
}
