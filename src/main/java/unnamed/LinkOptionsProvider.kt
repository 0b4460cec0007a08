/*
 * Turns one followLinks flag into matching java.nio options. Following uses no LinkOption and
 * FOLLOW_LINKS for tree walks, while not following uses NOFOLLOW_LINKS and no visit options.
 */
package unnamed

import java.nio.file.FileVisitOption
import java.nio.file.LinkOption

// Link and visit options for following or not following symbolic links
internal object LinkOptionsProvider {
    private val NOFOLLOW_LINKS_OPTIONS = arrayOf(LinkOption.NOFOLLOW_LINKS)
    private val NO_LINK_OPTIONS = arrayOf<LinkOption>()
    private val EMPTY_VISIT_OPTIONS: Set<FileVisitOption> = emptySet()
    private val FOLLOW_LINKS_VISIT_OPTIONS = setOf(
        FileVisitOption.FOLLOW_LINKS
    )

    fun getLinkOptions(followLinks: Boolean): Array<LinkOption> {
        // The same array instances are returned on every call, so callers must not modify them.
        return if (followLinks) NO_LINK_OPTIONS else NOFOLLOW_LINKS_OPTIONS
    }

    fun getVisitOptions(followLinks: Boolean): Set<FileVisitOption> {
        return if (followLinks) FOLLOW_LINKS_VISIT_OPTIONS else EMPTY_VISIT_OPTIONS
    }
}
