/*
 * Matches one selectable text against a search key and records how closely it matched in
 * matchLevel, so callers can rank entries. matchKey lowercases both sides and tries exact, prefix
 * and substring checks first, then looser regexes built from the key.
 */
package com.zenvolia.address.model

import java.util.Locale
import java.util.regex.Pattern

data class SelectUnit(
    val txt: String?,
    var selected: Boolean,
    val callBack: (SelectUnit) -> Unit
) : SelectElement {
    /**
     * Written by every matchKey call on non-null txt, and reset to DEFAULT when the key is empty
     * or nothing matches.
     */
    var matchLevel: MatchLevel = MatchLevel.DEFAULT

    fun matchKey(key: String?): Boolean {
        // A null txt skips this block and ends in return false.
        txt?.apply {
            val newTxt = this.lowercase(Locale.getDefault())
            // 非模糊查询
            val key2 = key?.lowercase(Locale.getDefault())
            // A null or empty key matches every entry.
            if (key2.isNullOrEmpty()) {
                matchLevel = MatchLevel.DEFAULT
                return true
            }
            if (key2 == newTxt) {
                matchLevel = MatchLevel.EQUAL
                return true
            }
            if (newTxt.startsWith(key2)) {
                matchLevel = MatchLevel.START
                return true
            }
            if (newTxt.contains(key2)) {
                matchLevel = MatchLevel.CONTAINS
                return true
            }

            return try {

                // 处理空格和换行
                val spaceRegex = Pattern.compile("\\s+")
                val matcher0 = spaceRegex.matcher(key2.trim())
                // Each key character must start a successive word. For "ab" this builds
                // \Qa\E\w*\s+\Qb\E.*, which matches "ax by".
                val key3 = matcher0.replaceAll(" ").toCharArray().joinToString(separator = "\\w*\\s+", postfix = ".*") {
                    if (it == ' ') "\\s" else Pattern.quote(it.toString())
                }.replace("\\s.*", "\\s")
                if (Pattern.compile(key3).matcher(newTxt).matches()) {
                    matchLevel = MatchLevel.HEAD_LETTER
                    return true
                }

                // The key characters only need to appear in order, with the text starting at the
                // first one. For example, "ab" matches "axxb".
                val key4 = matcher0.replaceAll(" ").toCharArray().joinToString(separator = ".*", postfix = ".*") {
                    if (it == ' ') "\\s" else Pattern.quote(it.toString())
                }.replace("\\s.*", "\\s")
                if (Pattern.compile(key4).matcher(newTxt).matches()) {
                    matchLevel = MatchLevel.HEADER_REGEX
                    return true
                }


                // Without the anchor at the start, the first character can appear anywhere too.
                val key5 = ".*$key4"
                if (Pattern.compile(key5).matcher(newTxt).matches()) {
                    matchLevel = MatchLevel.REGEX
                    return true
                }

                matchLevel = MatchLevel.DEFAULT
                return false
            } catch (e: Exception) {
                matchLevel = MatchLevel.DEFAULT
                return false
            }

        }
        return false
    }

}
