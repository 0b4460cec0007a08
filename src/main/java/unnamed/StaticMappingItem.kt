package unnamed

import android.net.Uri
import com.brimeto.hy.bean.DyMappingData

/**
 * A static dynamic-link rule: the uri's path must equal the rule's path text (its `regex` field, taken
 * literally; a trailing slash is ignored on both), and it opens the rule's fixed native path.
 */
class StaticMappingItem(path: DyMappingData) : BaseUriRule(path) {

    override fun matches(uri: Uri): Boolean {
        val realPath = uri.path?.trim()?.trimEnd('/') ?: return false
        return realPath.isNotEmpty() && realPath == mappingData.regex.trim().trimEnd('/')
    }
}
