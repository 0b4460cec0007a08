/*
 * Gson fills each field by its serialized name, and the class exposes the data, message and code
 * through the ApiResponse3 contract. When the JSON has no code, it stays -1000.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BaseResponse<out ResultType>(
    @SerializedName("code") val code: Int = -1000,
    @SerializedName("api") val api: String? = "",
    @SerializedName("v") val v: String? = "",
    @SerializedName("msg") val msg: String? = "",
    @SerializedName("dmsg") val dmsg: String? = "",
    @SerializedName("data") val data: ResultType?
) : ApiResponse3<ResultType> {

    override fun getResultData(): ResultType? = data

    /**
     * A null msg becomes an empty string, so callers of resultMessage never get null.
     */
    override val resultMessage: String
        get() = msg ?: ""

    override val resultCode: Int
        get() = code

    fun isSuccess(): Boolean {
        // Success means only that code equals ResultCodes3.count.
        return code == ResultCodes3.count
    }
}
