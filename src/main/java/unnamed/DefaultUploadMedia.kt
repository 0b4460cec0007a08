package unnamed

import com.drabebex.android.base.netclient.extrend.encodeBase64
import com.drabebex.android.base.netclient.extrend.md5
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import java.io.File
import java.util.UUID

data class DefaultUploadMedia(
    override val appName: String,
    val secretKey: String,
    override val uploadFile: File,
    override val suffix: String = uploadFile.name.substringAfterLast('.', "jpeg"),
    override val timeStamp: Long = TimeProvider.currentTimeMillis() / 1000,
    override val async: Boolean? = null,
    override val scene: MediaUploadScene? = null,
    override val listener: UploadProgressListener? = null,
) : MediaUploadRequest {

    // md5 of "secretKey_appName_timeStamp" plus a random UUID, base64-encoded
    private val signature by lazy {
        val md5Str = "${secretKey}_${appName}_${timeStamp}".md5() ?: ""
        "${md5Str}_${UUID.randomUUID().toString().replace("-", "")}".encodeBase64() ?: ""
    }

    /**
     * The signature is lazy, so repeated reads return the same name despite the random UUID.
     */
    override val fileName: String get() = signature
}
