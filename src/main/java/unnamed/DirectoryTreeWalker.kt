/*
 * Lists the direct children of a directory as PathNode entries whose parent is the node passed to
 * collectNodes. One instance is reused, and its deque is reset after every call.
 */
package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

internal class DirectoryTreeWalker(val followLinks: Boolean) : SimpleFileVisitor<Path>() {

    private var nodes = ArrayDeque<PathNode>()
    private var currentNode: PathNode? = null

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        nodes.add(PathNode(dir, attrs.fileKey(), currentNode))
        return super.preVisitDirectory(dir, attrs)
    }

    fun collectNodes(directoryNode: PathNode): List<PathNode> {
        currentNode = directoryNode
        // At depth 1, child directories arrive through visitFile with a null file key. Only the
        // start directory is pre-visited, so it becomes the first entry.
        Files.walkFileTree(directoryNode.path, LinkOptionsProvider.getVisitOptions(followLinks), 1, this)

        // Skip the current directory node
        nodes.removeFirst()

        val copyOfNodes = nodes
        nodes = ArrayDeque()
        return copyOfNodes
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        nodes.add(PathNode(file, null, currentNode))
        return super.visitFile(file, attrs)
    }
}
