/*
 * Exposes one non-null value of any type through getDiffField.
 */
package unnamed

interface DiffFieldProvider {
    fun getDiffField():Any
}
