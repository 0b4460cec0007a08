/*
 * Adapts the library's custom-audience calls onto the platform CustomAudienceManager held in
 * platformManager. Each suspend method turns the library request into a platform request through
 * the private build helpers. It passes that request to the platform with a direct executor and
 * suspends until the platform answers through an OutcomeReceiver tied to the coroutine
 * continuation. Join and leave go straight to the platform. Fetch-and-join first checks the
 * AdServices and extension services versions, then routes through the nested FetchAndJoinRunner,
 * which carries its own higher extension requirement.
 */
package unnamed

import android.adservices.common.AdData
import android.adservices.customaudience.CustomAudience
import android.adservices.customaudience.JoinCustomAudienceRequest
import android.adservices.customaudience.LeaveCustomAudienceRequest
import android.adservices.customaudience.TrustedBiddingData
import android.annotation.SuppressLint

import androidx.annotation.RestrictTo
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManager

import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("NewApi", "ClassVerificationFailure")
@ExtensionRequirement(extension = 1000000, version = 4)
@ExtensionRequirement(extension = 31, version = 9)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal open class AdServicesCustomAudienceManager(
    val platformManager: android.adservices.customaudience.CustomAudienceManager
) : CustomAudienceManager() {
    
    @PermissionRequirement("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    @NotInlined
    override suspend fun joinCustomAudience(request: JoinRequest) {
        // The coroutine resumes when the platform calls the receiver, and an error reported there
        // resumes it with an exception, so callers see a failed join as a thrown exception.
        // Runnable::run runs the callback on whatever thread the platform uses to deliver it.
        suspendCancellableCoroutine<Any> { continuation ->
            platformManager.joinCustomAudience(
                buildJoinRequest(request),
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    @PermissionRequirement("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    @NotInlined
    override suspend fun leaveCustomAudience(request: LeaveRequest) {
        // Works like join, but the leave request carries only the buyer and the name.
        suspendCancellableCoroutine<Any> { continuation ->
            platformManager.leaveCustomAudience(
                buildLeaveRequest(request),
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    @PermissionRequirement("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    @NotInlined
    override suspend fun fetchAndJoinCustomAudience(fetchAndJoinCustomAudienceRequest: FetchAndJoinRequest) {
        // Either version reaching 10 is enough: for example, AdServices at 9 with extension
        // services at 10 still takes the runner path.
        if (AdServicesVersions.adServicesVersion() >= 10 || AdServicesVersions.extServicesVersion() >= 10) {
            FetchAndJoinRunner.fetchAndJoin(platformManager, fetchAndJoinCustomAudienceRequest)
            return
        }
        // Reached only when both versions are below 10, so no platform call is made.
        failUnsupported("API is not available. Min version is API 31 ext 10")
    }
    
    private fun buildTrustedBiddingData(trustedBiddingSignals: TrustedBiddingData2?): TrustedBiddingData? {
        // A null signals object yields null trusted bidding data rather than an empty builder
        // result.
        return trustedBiddingSignals?.let {
            TrustedBiddingBuilderFactory.create()
                .setTrustedBiddingKeys(it.trustedBiddingKeys)
                .setTrustedBiddingUri(it.trustedBiddingUri)
                .build()
        }
    }
    
    private fun List<AdDataModel>.toAdDataList(): List<AdData> {
        return this.map { it.toAdData() }
    }
    
    /**
     * Copies every field of the library audience onto the platform builder; ads are mapped one by
     * one, and user bidding signals stay null when absent.
     */
    private fun buildCustomAudience(request: CustomAudienceData): CustomAudience {
        return CustomAudienceBuilderFactory.create()
            .setActivationTime(request.activationTime)
            .setAds(request.ads.toAdDataList())
            .setBiddingLogicUri(request.biddingLogicUri)
            .setBuyer(request.buyer.toPlatformBuyer())
            .setDailyUpdateUri(request.dailyUpdateUri)
            .setExpirationTime(request.expirationTime)
            .setName(request.name)
            .setTrustedBiddingData(buildTrustedBiddingData(request.trustedBiddingSignals))
            .setUserBiddingSignals(request.userBiddingSignals?.toAdSelectionSignals())
            .build()
    }
    
    private fun buildJoinRequest(request: JoinRequest): JoinCustomAudienceRequest {
        return JoinRequestBuilderFactory.create()
            .setCustomAudience(buildCustomAudience(request.customAudience))
            .build()
    }
    
    private fun buildLeaveRequest(request: LeaveRequest): LeaveCustomAudienceRequest {
        return AdServicesRequests.newLeaveRequestBuilder()
            .setBuyer(request.buyer.toPlatformBuyer())
            .setName(request.name)
            .build()
    }

    /**
     * Only called from fetchAndJoinCustomAudience after its version check passes; the annotations
     * state the extension level 10 that the platform call inside needs.
     */
    @ExtensionRequirement(extension = 1000000, version = 10)
    @ExtensionRequirement(extension = 31, version = 10)
    class FetchAndJoinRunner {
        companion object {
            @PermissionRequirement("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
            @NotInlined
            suspend fun fetchAndJoin(
                customAudienceManager: android.adservices.customaudience.CustomAudienceManager,
                fetchAndJoinCustomAudienceRequest: FetchAndJoinRequest
            ) {
                // Converts the request with toPlatformRequest and suspends on the platform
                // callback, the same way the join and leave paths do.
                suspendCancellableCoroutine<Any> { continuation ->
                    customAudienceManager.fetchAndJoinCustomAudience(
                        fetchAndJoinCustomAudienceRequest.toPlatformRequest(),
                        Runnable::run,
                        continuation.asOutcomeReceiver()
                    )
                }
            }
        }
    }
}
