/*
 * Size function counting each entry as 1, so maxSize limits entry count.
 */
package unnamed

object DefaultSizeOf : (Any?, Any?) -> Int {

    override fun invoke(p1: Any?, p2: Any?): Int {
        return 1
    }
}
