/*
 * File extensions that build a FileTreeWalk in a chosen direction, defaulting to top-down.
 */
package unnamed

import java.io.File

fun File.walk(direction: FileWalkDirection = FileWalkDirection.TOP_DOWN): FileTreeWalk =
    FileTreeWalk(this, direction)

fun File.walkBottomUp(): FileTreeWalk =
    walk(FileWalkDirection.BOTTOM_UP)

fun File.walkTopDown(): FileTreeWalk =
    walk(FileWalkDirection.TOP_DOWN)
