/*
 * Holds a media codec's name, whether it encodes, and three nullable capability flags.
 */
package unnamed

data class MediaCodecInfoEntity(
    val name: String,
    val isEncoder: Boolean,
    val isVendor: Boolean?,
    val isHardwareAccelerated: Boolean?,
    val isSoftwareOnly: Boolean?,
)
