/*
 * Defines an open credential option that forwards all its arguments to CredentialOptionBase and
 * rejects an empty type. Secondary constructors serve callers with shorter argument lists by
 * filling in the trailing values: auto-select false, origin null and
 * preferImmediatelyAvailableCredentials false.
 */
package unnamed

import android.os.Bundle

open class CredentialOption @Exported constructor(
    type: String,
    credentialData: Bundle,
    candidateQueryData: Bundle,
    isSystemProviderRequired: Boolean,
    displayInfo: CredentialOptionBase.CandidateQueryData,
    isAutoSelectAllowed: Boolean = false,
    origin: String? = null,
    preferImmediatelyAvailableCredentials: Boolean = false,
) : CredentialOptionBase(
    type = type,
    credentialData = credentialData,
    candidateQueryData = candidateQueryData,
    isSystemProviderRequired = isSystemProviderRequired,
    isAutoSelectAllowed = isAutoSelectAllowed,
    displayInfo = displayInfo,
    origin = origin,
    preferImmediatelyAvailableCredentials = preferImmediatelyAvailableCredentials,
) {
    /**
     * Every constructor delegates to the primary one, so this check applies to all of them. It
     * runs after the base constructor and throws IllegalArgumentException for an empty type.
     */
    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }

    /**
     * Sets origin to null and preferImmediatelyAvailableCredentials to false.
     */
    @Exported
    constructor(
        type: String,
        credentialData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        displayInfo: CredentialOptionBase.CandidateQueryData,
        isAutoSelectAllowed: Boolean
    ): this(
        type,
        credentialData,
        candidateQueryData,
        isSystemProviderRequired,
        displayInfo,
        isAutoSelectAllowed,
        null,
        false,
    )

    /**
     * Keeps the given origin and sets preferImmediatelyAvailableCredentials to false.
     */
    @Exported
    constructor(
        type: String,
        credentialData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        displayInfo: CredentialOptionBase.CandidateQueryData,
        isAutoSelectAllowed: Boolean,
        origin: String?
    ): this(
        type,
        credentialData,
        candidateQueryData,
        isSystemProviderRequired,
        displayInfo,
        isAutoSelectAllowed,
        origin,
        false,
    )

    /**
     * Sets auto-select to false, origin to null and preferImmediatelyAvailableCredentials to
     * false.
     */
    @Exported
    constructor(
        type: String,
        credentialData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        displayInfo: CredentialOptionBase.CandidateQueryData,
    ): this(
        type,
        credentialData,
        candidateQueryData,
        isSystemProviderRequired,
        displayInfo,
        false,
        null,
        false,
    )
}
