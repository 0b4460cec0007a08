package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

/**
 * Copy action that copies a path to its target, but does nothing when the source is a directory
 * and the target directory already exists.
 */
@ExperimentalPathApi
internal object DirectoryAwareCopyAction : CopyActionContext {
    /**
     * Returns CONTINUE in every case, so a walk keeps descending into a directory whose target
     * already exists, and files merge into it.
     */
    override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        val options = LinkOptionsProvider.getLinkOptions(followLinks)
        if (!isDirectoryAndTargetExists(this, target, options)) {
            copyNormalFile(this, target, options)
        }

        return CopyActionResult.CONTINUE
    }

    private fun isDirectoryAndTargetExists(
        source: Path,
        target: Path,
        options: Array<LinkOption>
    ): Boolean {
        val isSourceDirectory = Files.isDirectory(source, *options)
        // The target is checked without following links, so a link to a directory there does not
        // count as existing and a copy is tried.
        val isTargetAlreadyExists = Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)

        return isSourceDirectory && isTargetAlreadyExists
    }

    private fun copyNormalFile(
        source: Path,
        target: Path,
        options: Array<LinkOption>
    ) = Files.copy(source, target, *options)
}
