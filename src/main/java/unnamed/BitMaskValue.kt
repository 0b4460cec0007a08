/*
 * Interface that exposes two Int properties, a mask and a value.
 */
package unnamed

public interface BitMaskValue {
    val mask: Int
    val value: Int
}
