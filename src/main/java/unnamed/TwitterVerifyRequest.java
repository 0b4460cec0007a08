/*
 * Holds a TwitterAuthConfig, a TwitterAuthToken and a RequestSigner, and builds authorization data
 * by passing the config, the token, a null third argument and the caller's values to the signer.
 * getVerifyCredentialsParams fills the caller's slots with GET and VERIFY_CREDENTIALS_URL.
 */
package unnamed;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.util.Map;

/**
 * Builds and signs Twitter API requests.
 *
 */
public class TwitterVerifyRequest {
    public static final String VERIFY_CREDENTIALS_URL = "https://api.twitter.com/1.1/account/verify_credentials.json";
    public final TwitterAuthConfig authConfig;
    public final TwitterAuthToken authToken;
    public final RequestSigner oAuthSigner;

    public TwitterVerifyRequest(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
        // Uses a new RequestSigner when none is supplied.
        this(authConfig, authToken, new RequestSigner());
    }

    public TwitterVerifyRequest(TwitterAuthConfig authConfig, TwitterAuthToken authToken, RequestSigner oAuthSigner) {
        if (authConfig == null) {
            ArgumentChecks.reportNullArgument("authConfig must not be null");
            // throw null raises a NullPointerException if reportNullArgument returns normally, so
            // construction stops either way.
            throw null;
        }
        if (authToken == null) {
            ArgumentChecks.reportNullArgument("authToken must not be null");
            throw null;
        }
        this.authConfig = authConfig;
        this.authToken = authToken;
        this.oAuthSigner = oAuthSigner;
    }

    public String getAuthorizationHeader(String parameterName, String parameterValue,
                                  Map<String, String> params) {
        // Returns the signer's single header string, while getAuthorizationParams returns the
        // signer's map built from the same arguments.
        return oAuthSigner.buildAuthorizationHeader(authConfig, authToken, null, parameterName,
                parameterValue, params);
    }

    public Map<String, String> getAuthorizationParams(String parameterName, String parameterValue,
                                               Map<String, String> params) {
        return oAuthSigner.buildAuthorizationHeaders(authConfig, authToken, null, parameterName, parameterValue, params);
    }

    public Map<String, String> getVerifyCredentialsParams() {
        return oAuthSigner.buildAuthorizationHeaders(authConfig, authToken, null, "GET", VERIFY_CREDENTIALS_URL, null);

    }
}
