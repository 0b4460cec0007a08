package unnamed;

import android.credentials.GetCredentialException;

public final class CredentialExceptionFactory {

    /**
     * Wraps the platform constructor: the first argument is the error type and the second is the
     * message.
     */
    public static GetCredentialException create(String str, String str2) {
        return new GetCredentialException(str, str2);
    }
}
