/*
 * Builds PickVisualMediaRequest objects through its Builder, the functions differing only in which
 * optional settings they apply. Defaults are images and videos, the picker's maximum item count,
 * unordered selection and the photos tab. The two API 33 variants also set transcoding media
 * capabilities, and only the variants that take accentColor set an accent colour. The two hidden
 * variants set only media type and, for one of them, the item count.
 */
package unnamed

import androidx.annotation.IntRange
import androidx.annotation.RequiresApi
import kotlin.DeprecationLevel
import unnamed.ActivityResultContracts.PickMultipleVisualMedia
import unnamed.ActivityResultContracts.PickVisualMedia
import unnamed.ActivityResultContracts.PickVisualMedia.DefaultTab
import unnamed.ActivityResultContracts.PickVisualMedia.MediaCapabilities

/**
 * Sets every option except transcoding capabilities; accentColor is forwarded to the builder as a
 * Long.
 */
fun createRequest(
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setAccentColor(accentColor)
        .build()
}

/**
 * Same settings as createRequest plus transcoding capabilities; a null value is passed to the
 * builder unchanged.
 */
@RequiresApi(33)
fun createRequestForTranscoding(
    mediaCapabilitiesForTranscoding: MediaCapabilities?,
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setAccentColor(accentColor)
        .setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding)
        .build()
}

/**
 * Like createRequestForTranscoding but never sets an accent colour, leaving the builder's default.
 */
@RequiresApi(33)
fun createRequestWithCapabilities(
    mediaCapabilitiesForTranscoding: MediaCapabilities?,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding)
        .build()
}

/**
 * Sets only the selection options, with no accent colour and no transcoding capabilities.
 */
fun createRequestWithoutAccent(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .build()
}

/**
 * HIDDEN keeps already compiled callers linking while making the function unusable from new Kotlin
 * source.
 */
@Deprecated(
    message = "Superseded by PickVisualMediaRequest that take optional isOrderedSelection and defaultTab",
    level = DeprecationLevel.HIDDEN
)
fun createRequestForMediaTypeAndMaxItems(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
): PickVisualMediaRequest {
    // Ordered selection and default tab stay at the builder's defaults.
    return PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).build()
}

@Deprecated(
    message = "Superseded by PickVisualMediaRequest that takes an optional maxItems",
    level = DeprecationLevel.HIDDEN
)
/**
 * Only the media type is set; item count and all other options keep the builder's defaults.
 */
fun createRequestForMediaType(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
}
