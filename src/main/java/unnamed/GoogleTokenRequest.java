package unnamed;

import java.io.IOException;
import java.util.Collection;

/**
 * Authorization-code token request. The overrides below only narrow return types so that chained
 * calls stay GoogleTokenRequest.
 */
public class GoogleTokenRequest extends zz0 {

    /**
     * @param transport         HTTP transport
     * @param jsonFactory       JSON factory
     * @param clientId          client identifier
     * @param clientSecret      client secret
     * @param code              authorization code received from the authorization server
     * @param redirectUri       redirect URI
     */
    public GoogleTokenRequest(sm8 transport,
            wia jsonFactory, String clientId, String clientSecret, String code, String redirectUri) {
        // With no URL given, requests go to the Google OAuth2 token endpoint.
        this(transport, jsonFactory, "https://oauth2.googleapis.com/token", clientId, clientSecret, code, redirectUri);
    }

    /**
     * @param transport         HTTP transport
     * @param jsonFactory       JSON factory
     * @param tokenServerUrl    token server URL
     * @param clientId          client identifier
     * @param clientSecret      client secret
     * @param code              authorization code received from the authorization server
     * @param redirectUri       redirect URI
     */
    public GoogleTokenRequest(sm8 transport, wia jsonFactory,
            String tokenServerUrl,
            String clientId, String clientSecret,
            String code, String redirectUri) {
        super(transport, jsonFactory, new cz7(tokenServerUrl), code);
        // These setters run in the constructor, so the cse.d checks in q and B also cover the
        // constructor arguments.
        q(new xa3(clientId, clientSecret));
        B(redirectUri);
    }

    @Override
    public x58 g() throws IOException {
        // The response body is parsed as x58.
        return h().r(
                x58.class);
    }

    @Override
    public GoogleTokenRequest e(String fieldName, Object value) {
        return (GoogleTokenRequest) super.e(fieldName, value);
    }

    @Override
    public GoogleTokenRequest q(qk8 clientAuthentication) {
        // Only q and B run cse.d on their argument before delegating; the other overrides pass
        // through unchanged.
        cse.d(clientAuthentication);
        return (GoogleTokenRequest) super.q(clientAuthentication);
    }

    @Override
    public GoogleTokenRequest z(String code) {
        return (GoogleTokenRequest) super.z(code);
    }

    @Override
    public GoogleTokenRequest r(String grantType) {
        return (GoogleTokenRequest) super.r(grantType);
    }

    @Override
    public GoogleTokenRequest B(String redirectUri) {
        cse.d(redirectUri);
        return (GoogleTokenRequest) super.B(redirectUri);
    }

    @Override
    public GoogleTokenRequest s(ml8 clientAuthentication) {
        return (GoogleTokenRequest) super.s(clientAuthentication);
    }

    @Override
    public GoogleTokenRequest t(Collection<String> scopes) {
        return (GoogleTokenRequest) super.t(scopes);
    }

    @Override
    public GoogleTokenRequest u(cz7 tokenServerUrl) {
        return (GoogleTokenRequest) super.u(tokenServerUrl);
    }
}
