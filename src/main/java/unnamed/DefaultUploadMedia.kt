package unnamed

import com.drabebex.android.base.netclient.extrend.encodeBase64
import com.drabebex.android.base.netclient.extrend.md5
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import java.io.File
import java.util.UUID

data class DefaultUploadMedia(
    val appName: String,
    val secretKey: String,
    val uploadFile: File,
    val suffix: String = uploadFile.name.substringAfterLast('.', "jpeg"),
    val timeStamp: Long = TimeProvider.currentTimeMillis() / 1000,
    val async: Boolean? = null,
    override val scene: MediaUploadScene? = null,
    override val listener: ProgressListener3? = null,
) : MediaUploadRequest {

    // md5 of "secretKey_appName_timeStamp" plus a random UUID, base64-encoded
    private val signature by lazy {
        val md5Str = "${secretKey}_${appName}_${timeStamp}".md5() ?: ""
        "${md5Str}_${UUID.randomUUID().toString().replace("-", "")}".encodeBase64() ?: ""
    }

    // The form fields under the names MediaUploadRequest gives them (MultipartUploadConverter sends
    // them as appName, uploadFile, suffix, timestamp and async).
    override val uploadId: String get() = appName
    override val file: File get() = uploadFile
    override val mimeType: String get() = suffix
    override val fileSize: Long get() = timeStamp
    override val isCompressed: Boolean? get() = async

    /**
     * The signature is lazy, so repeated reads return the same name despite the random UUID.
     */
    override val fileName: String get() = signature
}
