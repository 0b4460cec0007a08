package unnamed

import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.OutputStream

/**
 * Each subtype declares its write paths through the marker interfaces below; uri is null for
 * NoOutput and MediaStoreOutput.
 */
sealed class MediaOutput(open val uri: Uri?) {
    object NoOutput : MediaOutput(null), StreamOutputTarget

    data class FileMediaOutput(val file: File, override val uri: Uri) :
        MediaOutput(uri),
        FileOutputTarget,
        StreamOutputTarget

    data class OutputStreamMediaOutput(val outputStream: OutputStream, override val uri: Uri) :
        MediaOutput(uri),
        StreamOutputTarget

    data class FileDescriptorMediaOutput(
        val fileDescriptor: ParcelFileDescriptor,
        override val uri: Uri,
    ) : MediaOutput(uri),
        FileOutputTarget

    /**
     * Passes a null uri; contentValues and contentUri describe the entry to create instead.
     */
    data class MediaStoreOutput(
        val contentValues: ContentValues,
        val contentUri: Uri,
    ) : MediaOutput(null),
        StreamOutputTarget,
        FileOutputTarget

    /** Marker interface for [MediaOutput]s that can be written to as a stream */
    sealed interface StreamOutputTarget

    /** Marker interface for [MediaOutput]s that can be written to through a file */
    sealed interface FileOutputTarget
}
