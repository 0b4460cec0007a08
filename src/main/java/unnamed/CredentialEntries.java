/*
 * Wraps the platform CredentialEntry constructor in a static factory that passes the given option
 * and slice through unchanged.
 */
package unnamed;

/**
 * Helper for creating CredentialEntry.
 */
public final class CredentialEntries {

    /**
     * Create CredentialEntry.
     */
    public static android.service.credentials.CredentialEntry createCredentialEntry(
        android.service.credentials.BeginGetCredentialOption option,
        android.app.slice.Slice slice
    ) {
        return new android.service.credentials.CredentialEntry(
                option, slice
        );
    }
}
