/*
 * Builds an OAuth token request whose grant type the constructor fixes to client_credentials.
 * Every setter delegates to OAuthRequestBuilder and casts the returned builder back, so chained
 * calls keep this subclass type.
 */
package unnamed;

import java.util.Collection;

public class ClientCredentialsRequestBuilder extends OAuthRequestBuilder {

    /**
     * The grant type string cannot be changed through this class; jsonFactory, method and client
     * go to the superclass unchanged.
     */
    public ClientCredentialsRequestBuilder(JsonFactory jsonFactory,
                                           BaseFormat method, GenericUrl client) {
        super(jsonFactory, method, client, "client_credentials");
    }

    /**
     * The cast holds only while the superclass setter returns this same builder.
     */
    @Override
    public ClientCredentialsRequestBuilder setClient(GenericUrl client) {
        return (ClientCredentialsRequestBuilder) super.setClient(client);
    }

    @Override
    public ClientCredentialsRequestBuilder setParameter(String name, Object value) {
        return (ClientCredentialsRequestBuilder) super.setParameter(name, value);
    }

    @Override
    public ClientCredentialsRequestBuilder setAuthenticator(RequestInterceptor authenticator) {
        return (ClientCredentialsRequestBuilder) super.setAuthenticator(authenticator);
    }

    @Override
    public ClientCredentialsRequestBuilder setScope(String scope) {
        return (ClientCredentialsRequestBuilder) super.setScope(scope);
    }

    @Override
    public ClientCredentialsRequestBuilder setMediaType(ClientAuthentication clientAuthentication) {
        return (ClientCredentialsRequestBuilder) super.setMediaType(clientAuthentication);
    }

    @Override
    public ClientCredentialsRequestBuilder setScopes(Collection<String> scopes) {
        return (ClientCredentialsRequestBuilder) super.setScopes(scopes);
    }
}
