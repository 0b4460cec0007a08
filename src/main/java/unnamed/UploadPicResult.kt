package unnamed

import com.brimeto.android.di.service.client.api.ImgUploadResult

/** A picture upload's outcome: the call's stats, and the reply on success or the error on failure. */
data class UploadPicResult(
    val statData: RawStatData?,
    val response: BaseResponse<ImgUploadResult>?,
    val error: Throwable?,
)
