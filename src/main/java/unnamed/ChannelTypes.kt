/*
 * Three channel type codes, kept as numeric strings rather than integers.
 */
package unnamed

object ChannelTypes {
    const val TYPE_ONE = "1"
    const val TYPE_TWO = "2"
    const val TYPE_THREE = "3"
}
