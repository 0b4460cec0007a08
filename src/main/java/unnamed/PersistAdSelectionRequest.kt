/*
 * Holds an ad selection id with an optional seller and optional result bytes, and converts them
 * into the platform PersistAdSelectionResultRequest through its builder. The secondary
 * constructors fill the missing fields with null. Equality and hashing compare the result bytes by
 * content, not by array identity.
 */
package unnamed

import android.adservices.adselection.PersistAdSelectionResultRequest
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RestrictTo

/**
 * 持久化广告选择结果的请求类
 *
 * @param adSelectionId 广告选择 ID
 * @param seller （可选）卖方
 * @param adSelectionResult （可选）广告选择结果的字节数组
 * @see PersistAdSelectionResultRequest
 */
@SuppressLint("NewApi")
@ExperimentalApis.Ext10Api
class PersistAdSelectionRequest @Exported constructor(
    val adSelectionId: Long,
    val seller: AdTechIdentifierWrapper?,
    val adSelectionResult: ByteArray?,
) {

    @Exported
    constructor(adSelectionId: Long, seller: AdTechIdentifierWrapper?) : this(adSelectionId, seller, null)

    @Exported
    constructor(adSelectionId: Long) : this(adSelectionId, null, null)

    /**
     * 转为 EXT-10 的请求类
     *
     * @return PersistAdSelectionResultRequest
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Requirements.SdkExtensions(
        value = [
            Requirements(extension = 1000000, version = 10),
            Requirements(extension = Build.VERSION_CODES.S, version = 10),
        ],
    )
    @Suppress("ClassVerificationFailure")
    fun toPersistRequest(): PersistAdSelectionResultRequest {
        // seller is converted only when present; a null seller or null result goes to the builder
        // as null.
        return PersistAdSelectionResultRequest.Builder()
            .setAdSelectionId(adSelectionId)
            .setSeller(seller?.toAdTechIdentifier())
            .setAdSelectionResult(adSelectionResult)
            .build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PersistAdSelectionRequest) return false

        // contentEquals on nullable arrays treats two nulls as equal, so requests without result
        // bytes still compare by id and seller alone.
        return adSelectionId == other.adSelectionId
                && seller == other.seller
                && adSelectionResult.contentEquals(other.adSelectionResult)
    }

    override fun hashCode(): Int {
        var result = adSelectionId.hashCode()
        result = 31 * result + (seller?.hashCode() ?: 0)
        // contentHashCode keeps hashCode consistent with equals, since equal byte contents give
        // equal hashes.
        result = 31 * result + (adSelectionResult?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The array is printed with its default toString, which shows its identity rather than its
        // bytes.
        return "PersistAdSelectionResultRequest: adSelectionId=$adSelectionId, seller=$seller, adSelectionResult=$adSelectionResult"
    }

}
