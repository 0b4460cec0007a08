package unnamed

import android.annotation.SuppressLint

import androidx.annotation.RestrictTo

/** Builds the platform requests when the sdk extension versions >= 4 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressLint("ClassVerificationFailure")
object ExtensionRequestFactory {
    /** Builds a request with the SDK name and the number of look-back epochs. */
    @RequiresSdkExtension(
        extension = 1000000,
        version = 5
    )
    @RequiresSdkExtension(
        extension = 31,
        version = 9
    )
    /**
     * This differs from createBasicRequest only by setting the look-back epoch count. That raises
     * the required extension 1000000 version from 4 to 5.
     */
    fun createRequest(request: TopicsRequestParams): PlatformTopicsRequest {
        return PlatformTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setNumberOfLookBackEpochs(request.numberOfLookBackEpochs)
            .build()
    }

    /**
     * Builds a request with only the SDK name set.
     */
    @RequiresSdkExtension(
        extension = 1000000,
        version = 4
    )
    @RequiresSdkExtension(
        extension = 31,
        version = 9
    )
    fun createBasicRequest(
        request: TopicsRequestParams
    ): PlatformTopicsRequest {
        // The look-back epoch count is left at the builder's default.
        return PlatformTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
    }
}
