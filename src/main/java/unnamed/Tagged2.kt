/*
 * Instances of any subclass are equal and hash alike when their nullable tags match.
 */
package unnamed

abstract class Tagged2(val tag: String?) {
    override fun equals(other: Any?) = if (this === other) true
    else if (other !is Tagged2) false
    else tag == other.tag

    override fun hashCode() = tag?.hashCode() ?: 0
}
