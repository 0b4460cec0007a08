package unnamed

import com.brimeto.android.postnote.service.MediaType

/** A media's compressed file ready to upload: its path, its cover (videos) and its type. */
data class CompressedMedia(
    val compressedPath: String,
    val coverUrl: String?,
    val mediaType: MediaType,
)
