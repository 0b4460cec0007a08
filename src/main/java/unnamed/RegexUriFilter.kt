/*
 * Matches URIs against a regular expression from the mapping data; a URI fails the rule when no
 * part of its string matches.
 */
package unnamed

import android.net.Uri
import com.brimeto.hy.bean.DyMappingData
import java.util.regex.Pattern

class RegexUriFilter(path: DyMappingData) : BaseUriRule(path) {

    @get:JvmName("regexPattern")
    val pattern: Pattern = Pattern.compile(path.regex)

    override fun getPattern(): Pattern? = pattern

    override fun isNotMatched(uri: Uri): Boolean {
        return !pattern.matcher(uri.toString()).find()
    }
}
