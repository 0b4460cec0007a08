package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * The event emitted on error.
 */
data class KlarnaSignInError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    override val params: Map<String, Any> = emptyMap()
) : KlarnaMobileSDKError(name, message, isFatal, sessionId, params) {
    /**
     * These are the names used for sign-in specific errors. The "SdkNotAvailable" name that
     * KlarnaSignInSDK reports when the controller is missing or the SDK is disabled is not among
     * them, so handlers matching only these constants will miss it.
     */
    companion object {

        /**
         * @constant
         * @description: The error name for invalid KlarnaSignInSDK clientId
         */
        const val invalidClientIdName = "KlarnaSignInErrorInvalidClientID"

        /**
         * @constant
         * @description: The error name for invalid KlarnaSignInSDK scope
         */
        const val invalidScopeName = "KlarnaSignInErrorInvalidScope"

        /**
         * @constant
         * @description: The error name for invalid KlarnaSignInSDK market
         */
        const val invalidMarketName = "KlarnaSignInErrorInvalidMarket"

        /**
         * @constant
         * @description: The error name for an invalid Custom Tabs return URL
         */
        const val invalidCustomTabsReturnUrlName = "KlarnaSignInErrorInvalidCustomTabsReturnUrl"

        /**
         * @constant
         * @description: The error name for a failed sign in
         */
        const val signInFailedName = "KlarnaSignInErrorSignInFailed"

        /**
         * @constant
         * @description: The error name for trying to start new flow when there's an ongoing sign-in
         */
        const val alreadyInProgressName = "KlarnaSignInErrorAlreadyInProgress"

        /**
         * @constant
         * @description: The error name for failing to render the sign in button
         */
        const val renderButtonFailedName = "KlarnaSignInErrorRenderButtonFailed"
    }

    /**
     * The keys of the params that are mapped to error event or in the error callback
     *
     * @constant
     * @description: The param keys
     */
    object ParamKey {

        /**
         * @constant
         * @description: The error code
         */
        const val errorKey = "error"

        /**
         * @constant
         * @description: The error description
         */
        const val errorDescriptionKey = "errorDescription"
    }
}
