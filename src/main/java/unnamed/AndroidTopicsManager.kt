/*
 * Adapts the shared topics manager to the platform API behind SDK extension level 11. The base
 * class is built with a backend made from the context, and the two overrides turn requests into
 * platform form and platform responses back into topics responses.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

@SuppressLint("NewApi", "ClassVerificationFailure")
@RequiresExtension(extension = Build.VERSION_CODES.S, version = 11)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AndroidTopicsManager(
    context: Context
) : TopicsManagerImplCommon(TopicsBackend.from(context)) {

    override fun e(request: TopicsRequest): PlatformTopicsRequest {
        return ExtensionRequestFactory.createRequest(request)
    }

    @ExtensionFeatures.Ext11
    override fun f(response: PlatformTopicsResponse): TopicsResponse {
        // Responses go through the encrypted-topics conversion rather than a plain mapping.
        return TopicsMapper.convertTopicsWithEncryption(response)
    }
}
