/*
 * Adds a conversion that wraps a java.util.regex Pattern in a Kotlin Regex.
 */
package unnamed

import java.util.regex.Pattern

@ExperimentalMarker
fun Pattern.toRegex(): Regex = Regex(this)

open class PatternRegexUtils : kotlin.text.g()
