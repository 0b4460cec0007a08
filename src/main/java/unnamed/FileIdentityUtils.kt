/*
 * Detects directory-traversal loops by checking whether a PathNode refers to the same file as any
 * node on its parent chain. The ancestor walk compares stored file keys when both nodes have one
 * and otherwise falls back to Files.isSameFile. getFileKey supplies such keys from basic
 * attributes and yields null when the attributes carry no key or cannot be read.
 */
package unnamed

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/**
 * 文件身份判定工具类。
 * 负责通过快速键与同文件兜底判断路径节点循环风险。
 */
object FileIdentityUtils {
    /**
     * 判断当前节点在祖先链中是否存在同一文件。
     */
    fun isSameFileAsAncestor(node: PathNode): Boolean {
        return hasSameFileInAncestors(node)
    }

    /**
     * 读取路径的文件键。
     */
    fun getFileKey(path: Path, options: Array<LinkOption>): Any? {
        return readFileKey(path, options)
    }

    private fun hasSameFileInAncestors(node: PathNode): Boolean {
        // Walks from the direct parent up to the root, so a node with no parent returns false.
        var ancestor = node.parent
        while (ancestor != null) {
            if (ancestor.key != null && node.key != null) {
                if (ancestor.key == node.key) {
                    return true
                }
            } else {
                // An IOException or SecurityException counts as no match for this ancestor, and
                // the walk goes on to the next one.
                try {
                    if (Files.isSameFile(ancestor.path, node.path)) {
                        return true
                    }
                } catch (e: IOException) {

                } catch (e: SecurityException) {

                }
            }
            ancestor = ancestor.parent
        }
        return false
    }

    private fun readFileKey(path: Path, linkOptions: Array<LinkOption>): Any? {
        return try {
            Files.readAttributes(path, BasicFileAttributes::class.java, *linkOptions)
                .fileKey()
        } catch (e: Throwable) {
            null
        }
    }
}
