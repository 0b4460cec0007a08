package unnamed

import android.content.ComponentName
import android.os.Bundle

import androidx.credentials.CredentialOption

/**
 * Credential option for a custom credential type. The type must not be empty and the priority
 * hint must not be the passkey level (100).
 */
public class PasskeyOption : CredentialOption {
    /**
     * Constructs a [PasskeyOption].
     *
     * @param requestData the request data for this option
     * @param type the credential type; must not be empty
     * @param candidateQueryData the data used to query for a matching candidate
     * @param isSystemProviderRequired True if only system providers are allowed to fulfill the
     * request
     * @param isAutoSelectAllowed Indicates whether this entry may be selected automatically
     * @param allowedProviders the providers that should receive this request
     * @param typePriorityHint the priority value for the display order; must not be 100
     */
    public constructor(
        requestData: Bundle,
        type: String,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        isAutoSelectAllowed: Boolean = false,
        allowedProviders: Set<ComponentName> = setOf(),
        typePriorityHint: Int = 2000,
    ) : super(
        type,
        requestData,
        candidateQueryData,
        isSystemProviderRequired,
        isAutoSelectAllowed,
        allowedProviders,
        typePriorityHint
    ) {
        // These checks run only after super has received the same values.
        if (type.isEmpty()) {
            Preconditions7.fail("type should not be empty")
        }
        // 100 is rejected as the passkey-level priority, and the default hint is 2000.
        if (typePriorityHint == 100) {
            Preconditions7.fail("Custom types should not have passkey level priority.")
        }
    }

    /**
     * JvmOverloads generates Java overloads for the trailing defaults. Without a typePriorityHint,
     * the primary constructor's default of 2000 applies.
     */
    @JvmOverloads
    public constructor(
        type: String,
        requestData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        isAutoSelectAllowed: Boolean = false,
        allowedProviders: Set<ComponentName> = setOf()
    ) : this(
        requestData,
        type,
        candidateQueryData,
        isSystemProviderRequired,
        isAutoSelectAllowed,
        allowedProviders,
    )

    /**
     * This has the same order as the constructor above, with typePriorityHint added. Both reorder
     * the values into the primary constructor, which takes requestData first.
     */
    public constructor(
        type: String,
        requestData: Bundle,
        candidateQueryData: Bundle,
        isSystemProviderRequired: Boolean,
        isAutoSelectAllowed: Boolean = false,
        allowedProviders: Set<ComponentName> = setOf(),
        typePriorityHint: Int = 2000,
    ) : this(
        requestData,
        type,
        candidateQueryData,
        isSystemProviderRequired,
        isAutoSelectAllowed,
        allowedProviders,
        typePriorityHint,
    )
}
