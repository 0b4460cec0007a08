/*
 * Subclasses kotlin.io.a without adding or overriding any members.
 */
package unnamed

class FileTreeWalker : kotlin.io.a()
