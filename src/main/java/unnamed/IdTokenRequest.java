/*
 * Token data that adds an id_token value, mapped by JsonKey, to the fields of TokenData. parse
 * reads an instance from the builder's parser, and buildCredentials hands the stored token and
 * getFactory() to VerificationContext.parse. Each setter override calls the superclass and then
 * returns this, so chained calls keep this subtype.
 */
package unnamed;

import java.io.IOException;

/**
 * Token data that also carries an ID token.
 */
@Beta2
public class IdTokenRequest extends TokenData {

    public static IdTokenRequest parse(OAuthRequestBuilder builder) throws IOException {
        return builder.getParser().parseAs(IdTokenRequest.class);
    }

    public VerificationContext buildCredentials() throws IOException {
        // idToken stays null unless parsing filled it or setIdToken was called first.
        return VerificationContext.parse(getFactory(), idToken);
    }

    @JsonKey("id_token")
    private String idToken;

    @Override
    public IdTokenRequest set(String name, Object data) {
        // The cast relies on super.set returning this same instance.
        return (IdTokenRequest) super.set(name, data);
    }

    @Override
    public IdTokenRequest setState(String state) {
        super.setState(state);
        return this;
    }

    @Override
    public IdTokenRequest setGrantType(Long grantType) {
        super.setGrantType(grantType);
        return this;
    }

    /**
     * @param idToken the idToken to set
     */
    public IdTokenRequest setIdToken(String idToken) {
        // The value goes through Checks.checkNotNull before it is stored.
        this.idToken = Checks.checkNotNull(idToken);
        return this;
    }

    @Override
    public IdTokenRequest setType(String type) {
        super.setType(type);
        return this;
    }

    @Override
    public IdTokenRequest setVerifier(String verifier) {
        super.setVerifier(verifier);
        return this;
    }

    @Override
    public IdTokenRequest setUsername(String username) {
        super.setUsername(username);
        return this;
    }

    @Override
    public IdTokenRequest clone() {
        // The cast relies on super.clone producing an object of this runtime class.
        return (IdTokenRequest) super.clone();
    }

    /**
     * Returns the ID token.
     */
    public final String getIdToken() {
        return idToken;
    }

}
