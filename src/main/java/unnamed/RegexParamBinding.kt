/*
 * Extracts a parameter from a URI by running the delegate's regex against the URI path and
 * returning the capture group numbered by param.group.
 */
package unnamed

import android.net.Uri
import com.brimeto.hy.bean.MappingParam

/**
 * 根据在 path 中的位置快速获取参数
 *
 * @param query MappingParam
 */
internal class RegexParamBinding(
        query: MappingParam,
) : MappingHandler(query) {

    override fun resolve(uri: Uri): String? {
        val pattern = delegate?.getPattern() ?: return null
        // The trailing slash is removed, so "/a/b/" and "/a/b" match the same way; a null path or
        // a missing pattern yields null.
        val path = uri.path?.trim()?.removeSuffix("/") ?: return null
        if (param.group < 0) { // 从 0 开始
            return null
        }
        val matcher = pattern.matcher(path)
        return if (matcher.find()) {
            matcher.group(param.group)
        } else {
            null
        }
    }

}
