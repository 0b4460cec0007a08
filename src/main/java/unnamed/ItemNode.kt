/*
 * Base type for a tree node whose children list may be null.
 */
package unnamed

abstract class ItemNode {
    abstract val children: List<ItemNode>?
}
