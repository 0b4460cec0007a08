package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

/**
 * Topics manager implementation for SDK extension version 9.
 */
@SdkExtensionEnabled(extension = Build.VERSION_CODES.S, version = 9)
@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressLint("NewApi", "ClassVerificationFailure")
internal class PrivacySandboxTopicsManager(context: Context) :
    TopicsManagerImplCommon(
        TopicsBackend.create(context)) {

    /**
     * Builds the request through ExtensionRequestFactory. All other behaviour is inherited from
     * TopicsManagerImplCommon.
     */
    override fun e(request: TopicsRequest) = ExtensionRequestFactory.createRequest(request)
}
