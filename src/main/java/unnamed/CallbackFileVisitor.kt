/*
 * Adapts java.nio file-tree walking to optional lambdas. Each of the four visitor methods runs its
 * matching constructor callback when one is set. Otherwise it falls back to the SimpleFileVisitor
 * default, which continues for directories and files and rethrows IOExceptions. An instance is
 * passed to a walker such as Files.walkFileTree. The walker calls preVisitDirectory first, then
 * visitFile or visitFileFailed for each entry, then postVisitDirectory.
 */
package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

/**
 * A [SimpleFileVisitor] which allows registering callbacks for all available methods by providing
 * lambda expressions as arguments. See [SimpleFileVisitor] for documentation on each callback.
 */
class CallbackFileVisitor(
  val onPreVisitDirectory: ((Path, BasicFileAttributes) -> FileVisitResult)?,
  val onVisitFile: ((Path, BasicFileAttributes) -> FileVisitResult)?,
  val onVisitFileFailed: ((Path, IOException) -> FileVisitResult)?,
  val onPostVisitDirectory: ((Path, IOException?) -> FileVisitResult)?
) : SimpleFileVisitor<Path>() {

  public override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
    val preVisitDirectoryAction = onPreVisitDirectory
    // The callbacks return a non-null FileVisitResult, so a set callback always decides the
    // result; only a null callback falls through the elvis to the superclass, which returns
    // CONTINUE.
    return preVisitDirectoryAction?.invoke(dir, attrs) ?: super.preVisitDirectory(dir, attrs)
  }

  public override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
    val visitFileAction = onVisitFile
    return visitFileAction?.invoke(file, attrs) ?: super.visitFile(file, attrs)
  }

  public override fun visitFileFailed(file: Path, exc: IOException): FileVisitResult {
    val visitFileFailedAction = onVisitFileFailed
    // Without a callback, the superclass rethrows exc, which ends the walk with that IOException.
    return visitFileFailedAction?.invoke(file, exc) ?: super.visitFileFailed(file, exc)
  }

  public override fun postVisitDirectory(dir: Path, exc: IOException?): FileVisitResult {
    val postVisitDirectoryAction = onPostVisitDirectory
    // exc is non-null when the directory's iteration ended early; the default then rethrows it,
    // and otherwise returns CONTINUE.
    return postVisitDirectoryAction?.invoke(dir, exc) ?: super.postVisitDirectory(dir, exc)
  }
}
