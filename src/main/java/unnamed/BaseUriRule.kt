package unnamed

import android.app.Activity
import android.net.Uri
import com.brimeto.hy.bean.DyMappingData
import java.util.regex.Pattern

/**
 * A dynamic link rule (BaseDyMapping) under the member names its rules and the router use: a rule overrides
 * matches or isNotMatched, and may give the native path (resolvePath) and its pattern (getPattern).
 */
abstract class BaseUriRule(mappingData: DyMappingData) : BaseDyMapping(mappingData) {

    override fun matches(uri: Uri): Boolean = !isNotMatched(uri)

    open fun isNotMatched(uri: Uri): Boolean = !matches(uri)

    open fun resolvePath(uri: Uri): String = super.nativePath(uri)

    override fun nativePath(uri: Uri): String = resolvePath(uri)

    open fun getPattern(): Pattern? = null

    override fun pattern(): Pattern? = getPattern()

    fun recordQueryKey(key: String?) = markQueryKey(key)

    fun tryOpen(ac: Activity, uri: Uri): Boolean = matchAndJump(ac, uri)

    fun resolveTarget(uri: Uri): String? = resolveNativePath(uri)
}
