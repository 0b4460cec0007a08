package unnamed

import androidx.annotation.RequiresExtension

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RestrictTo
import java.time.Instant

/**
 * A request to join a custom audience whose contents will be fetched from [fetchUri].
 */
@ExperimentalApis
class FetchAndJoinRequest @Exported constructor(
    val fetchUri: Uri,
    val name: String?,
    val activationTime: Instant?,
    val expirationTime: Instant?,
    val userBiddingSignals: AdSignals?
) {
    /**
     * Creates a FetchAndJoinRequest for the given fetch URI and name.
     */
    @Exported
    public constructor(uri: Uri, name: String?) : this(uri, name, null, null, null)

    /**
     * Custom audience data will be fetched from the given fetch URI
     */
    @Exported
    public constructor(
        uri: Uri,
        name: String?,
        activationTime: Instant?
    ) : this(uri, name, activationTime, null, null)

    /**
     * Custom audience data will be fetched from the given fetch URI
     */
    @Exported
    public constructor(
        uri: Uri,
        name: String?,
        activationTime: Instant?,
        expirationTime: Instant?
    ) : this(uri, name, activationTime, expirationTime, null)

    /**
     * Custom audience data will be fetched from the given fetch URI
     */
    @Exported
    public constructor(uri: Uri) : this(uri, null, null, null, null)

    /**
     * Callers must satisfy both extension requirements; optional fields left unset reach the
     * platform builder as null.
     */
    @RequiresExtension(extension = SdkExtensions.AD_SERVICES, version = 10)
    @RequiresExtension(extension = Build.VERSION_CODES.S, version = 10)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public fun toPlatformRequest(): FetchAndJoinCustomAudienceRequest {
        // Runs first, ahead of any platform builder call.
        AdServicesGate.check()
        // A null userBiddingSignals is passed on as null rather than converted.
        return FetchAndJoinBuilders.builder(fetchUri)
            .setName(name)
            .setActivationTime(activationTime)
            .setExpirationTime(expirationTime)
            .setUserBiddingSignals(userBiddingSignals?.toAdSelectionSignals())
            .build()
    }

    /**
     * Compares all five fields, the same ones hashed below, so equal requests always share a hash
     * code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchAndJoinRequest) return false
        return fetchUri == other.fetchUri && name == other.name &&
            activationTime == other.activationTime && expirationTime == other.expirationTime &&
            userBiddingSignals == other.userBiddingSignals
    }

    override fun hashCode(): Int {
        // Folds each field with multiplier 31, null as 0, wrapping on Int overflow; with only
        // fetchUri set, the result is 31^4 times its hash.
        var hash = fetchUri.hashCode()
        hash = 31 * hash + (name?.hashCode() ?: 0)
        hash = 31 * hash + (activationTime?.hashCode() ?: 0)
        hash = 31 * hash + (expirationTime?.hashCode() ?: 0)
        hash = 31 * hash + (userBiddingSignals?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        // The label names the platform request class rather than this one.
        return "FetchAndJoinCustomAudienceRequest: fetchUri=$fetchUri, name=$name, " +
            "activationTime=$activationTime, expirationTime=$expirationTime, " +
            "userBiddingSignals=$userBiddingSignals"
    }
}
