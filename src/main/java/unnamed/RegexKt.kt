/*
 * Helpers that bridge java.util.regex matchers to Kotlin regex results and pack MaskedFlag enums
 * into an int and back. decodeFlags tests each flag's masked bits, while encodeFlags ORs the
 * values together.
 */
package unnamed

import java.util.Collections
import java.util.EnumSet
import java.util.regex.Matcher
import kotlin.text.MatchResult

internal fun Matcher.findMatch(from: Int, input: CharSequence): MatchResult? {
    // Searches starting at index from and gives null when no further match exists.
    return if (find(from)) kotlin.text.f(this, input) else null
}

// keeps only the flags whose masked bits match their value
internal inline fun <reified T> decodeFlags(value: Int): Set<T> where T : Enum<T>, T : MaskedFlag {
    return Collections.unmodifiableSet(EnumSet.allOf(T::class.java).apply {
        // Example: with value 0b110, a flag with mask 0b011 and value 0b010 is kept, because 0b110
        // and 0b011 equals 0b010. The returned set cannot be modified.
        retainAll { (value and it.mask) == it.value }
    })
}

internal fun Matcher.matchWhole(input: CharSequence): MatchResult? {
    return if (matches()) kotlin.text.f(this, input) else null
}

internal fun java.util.regex.MatchResult.range(): IntRange {
    // The range is end-exclusive, so an empty match at 3 gives the empty range 3 until 3.
    return start() until end()
}

internal fun java.util.regex.MatchResult.range(groupIndex: Int): IntRange {
    return start(groupIndex) until end(groupIndex)
}

internal fun Iterable<MaskedFlag>.encodeFlags(): Int {
    var result = 0
    for (flag in this) {
        // Values are combined with OR, so duplicates and overlapping bits do not add up. An empty
        // iterable gives 0.
        result = result or flag.value
    }
    return result
}
