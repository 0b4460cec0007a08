/*
 * Subclass of ContextHelper that adds nothing, so it behaves like its parent.
 */
package unnamed

class ContextHelperSubclass(): ContextHelper() {
}
