package unnamed

import kotlin.text.MatchGroup

/**
 * Returns the matched group with the given name.
 * Reports an error and returns null when the collection does not support lookup by name.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    // Only a named-group collection supports this lookup. Otherwise an error is reported and null
    // is returned, so null does not always mean the group was unmatched.
    if (this is MatchNamedGroupCollection) {
        return this[name]
    } else {
        ErrorReporter2.report("Retrieving groups by name is not supported on this platform.")
    }
    return null
}
