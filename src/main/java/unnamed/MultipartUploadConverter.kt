/*
 * Turns a MediaUploadRequest into a multipart form body with the file part and fields taken from
 * the request. The body is wrapped in an UploadRequestBody that carries the listener.
 */
package unnamed


import retrofit2.Converter
import com.drabebex.android.base.netclient.extrend.md5
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class MultipartUploadConverter : Converter<MediaUploadRequest, RequestBody> {
    override fun convert(value: MediaUploadRequest): RequestBody {
        val builder = MultipartBody.Builder()

        // With a listener the file part uses the request's mime type; otherwise it is always sent
        // as image/jpeg.
        val fileBody = if (value.listener != null)
            RequestBody.create(value.mimeType.toMediaTypeOrNull(), value.file)
        else
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), value.file)

        builder.setType(MultipartBody.FORM)
            .addFormDataPart(
                "uploadFile",
                organizeFileName(value.file.name, value.mimeType),
                fileBody
            )
            .addFormDataPart("appName", value.uploadId)
            .addFormDataPart("timestamp", value.fileSize.toString())
            .addFormDataPart("suffix", value.mimeType)
            .addFormDataPart("token", value.fileName)

        // These optional fields are added only when set.
        value.isCompressed?.let {
            builder.addFormDataPart("async", it.toString())
        }

        value.scene?.let {
            builder.addFormDataPart("sceneId", it.sceneId)
        }

        return UploadRequestBody(builder.build(), value.listener)
    }

    /**
     * Hashes up to and including the first dot and keeps the rest from that dot, e.g. a.b.jpg
     * gives md5("a.") + ".b.jpg". With no dot, photo and .png give md5("photo") + ".png" after
     * leading dots are stripped.
     */
    private fun organizeFileName(name: String, mimeType: String): String {
        val index = name.indexOf('.')
        return if (index > -1) {
            name.substring(0..index).md5() + name.substring(index, name.length)
        } else {
            "${name.md5()}.${mimeType.replace("^\\.+".toRegex(), "")}"
        }
    }
}
