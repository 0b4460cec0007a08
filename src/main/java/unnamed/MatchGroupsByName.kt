package unnamed

import kotlin.text.MatchGroup

/**
 * Adds lookup of named capture groups to an indexed group list.
 */
@SinceKotlin("1.1")
interface MatchGroupsByName : MatchGroupList {
    /**
     * Returns the group with the given [name], or `null`.
     */
    operator fun get(name: String): MatchGroup?
}
