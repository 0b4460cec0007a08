/*
 * Wraps the two-argument GetCredentialException constructor, building the exception from a type
 * and a message.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class CredentialExceptionFactory {

    public static GetCredentialException create(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
