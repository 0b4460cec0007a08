/*
 * Holds four nullable Boolean flags describing a media codec's properties.
 */
package unnamed

data class MediaCodecsConfigurationEntity(
    val isVendor: Boolean?,
    val isHardwareAccelerated: Boolean?,
    val isSoftwareOnly: Boolean?,
    val isEncoder: Boolean?
)
