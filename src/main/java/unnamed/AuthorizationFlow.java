package unnamed;

import com.google.api.client.auth.oauth2.StoredCredential;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

/**
 * Authorization code flow that creates credentials and optionally persists them in a data store
 * or in a credential store.
 */
public class AuthorizationFlow {

    /**
     * Listener for new credentials or credential updates.
     */
    public interface CredentialCreatedListener {
        /**
         * @param credential     Newly created credential or credential update
         * @param tokenResponse  Token response resulting in credential creation/update
         */
        void onCredentialCreated(AuthCredential credential, TokenResult tokenResponse) throws IOException;
    }

    /**
     * Guaranteed non-{@code null} transport.
     */
    public final AuthCredential.Transport transport;

    /**
     * Guaranteed non-{@code null} JSON factory.
     */
    public final JsonCodecFactory jsonFactory;

    /**
     * Guaranteed non-{@code null} URL of the token server.
     */
    public final String tokenServerUrl;

    /**
     * Client authentication, or {@code null} if none.
     */
    public final ClientAuthentication clientAuthentication;

    /**
     * Guaranteed non-{@code null} client identifier.
     */
    public final String clientId;

    /**
     * Guaranteed non-{@code null} authorization server encoded URL.
     */
    public final String authorizationServerEncodedUrl;

    /**
     * Access method or {@code null} for none.
     */
    public final RequestInterceptor accessMethod;

    /**
     * Guaranteed non-{@code null} access type.
     */
    public final SigningAlgorithm accessType;

    /**
     * Credential persistence store or {@code null} if not using one.
     *
     * @deprecated Use {@link #dataStore} instead.
     */
    @Deprecated
    @Beta2
    public final LegacyCredentialStore credentialStore;

    /**
     * Unmodifiable collection of OAuth 2.0 scopes.
     */
    public final Collection<String> scopes;

    /**
     * Guaranteed non-{@code null} clock to pass to created credentials.
     */
    public final BaseFormat clock;

    /**
     * Credential persistence data store or {@code null} if not using one.
     */
    @Beta2
    public final CredentialDataStore<StoredCredential> dataStore;

    /**
     * Listener for new credentials or credential updates.
     */
    public final CredentialCreatedListener credentialCreatedListener;

    /**
     * Unmodifiable collection of request handlers passed to created credentials.
     */
    public final Collection<StreamHandler> requestInitializers;

    /**
     * Required fields are checked again here because the builder's fields are public and can be
     * set to null directly, bypassing the setters.
     */
    public AuthorizationFlow(Builder builder) {
        transport = Checks.checkNotNull(builder.transport);
        jsonFactory = Checks.checkNotNull(builder.jsonFactory);
        clock = Checks.checkNotNull(builder.clock);
        // The EndpointUrl is turned into a String once here. newTokenRequest wraps it in a new
        // EndpointUrl on every call.
        tokenServerUrl = Checks.checkNotNull(builder.tokenServerUrl).build();
        accessMethod = builder.accessMethod;
        authorizationServerEncodedUrl = Checks.checkNotNull(builder.authorizationServerEncodedUrl);
        clientId = Checks.checkNotNull(builder.clientId);
        clientAuthentication = builder.clientAuthentication;
        credentialStore = builder.credentialStore;
        dataStore = builder.dataStore;
        // unmodifiableCollection is a view, not a copy. Later changes to the builder's scopes
        // collection therefore show through this field.
        scopes =
                Collections.unmodifiableCollection(builder.scopes);
        // The builder defaults accessType to SigningAlgorithm.DEFAULT, so this check fails only if
        // the field was set to null directly.
        accessType = Checks.checkNotNull(builder.accessType);
        credentialCreatedListener = builder.credentialCreatedListener;
        // Also a view of the builder's collection, not a copy.
        requestInitializers = Collections.unmodifiableCollection(builder.requestInitializers);
    }

    /**
     * Creates a new credential from the token response, stores it in the credential store and/or
     * data store, if one has been specified, and notifies the listener.
     *
     * @param tokenResponse  token response
     * @param userId user ID
     * @return newly created credential
     */
    public AuthCredential createAndStoreCredential
    (TokenResult tokenResponse, String userId) throws IOException {
        // Both stores are persisted before the listener runs. If a store throws IOException, the
        // listener is not called and nothing is returned. The checks are independent, so both
        // stores are written if both fields were set directly.
        AuthCredential credential = newCredential(userId).setFromTokenResult(tokenResponse);
        if (credentialStore != null) {
            credentialStore.store(userId, credential);
        }
        if (dataStore != null) {
            dataStore.set(userId, new StoredCredential(credential));
        }
        if (credentialCreatedListener != null) {
            credentialCreatedListener.onCredentialCreated(credential, tokenResponse);
        }
        return credential;
    }

    /**
     * Returns the client identifier.
     */
    public final String getClientId() {
        return clientId;
    }

    /**
     * Returns the access method or {@code null} for none.
     */
    public final RequestInterceptor getAccessMethod() {
        return accessMethod;
    }

    /**
     * Returns the authorization server URL.
     */
    public final String getAuthorizationServerEncodedUrl() {
        return authorizationServerEncodedUrl;
    }

    /**
     * Returns the access type.
     */
    public final SigningAlgorithm getAccessType() {
        return accessType;
    }

    /**
     * Returns the credential data store or {@code null} if not using one.
     */
    @Beta2
    public final CredentialDataStore<StoredCredential> getDataStore() {
        return dataStore;
    }

    /**
     *
     * @deprecated Use {@link #getDataStore} instead.
     */
    @Deprecated
    @Beta2
    public final LegacyCredentialStore getCredentialStore() {
        return credentialStore;
    }

    /**
     * Returns the clock to pass to created credentials.
     */
    public final BaseFormat getClock() {
        return clock;
    }

    /**
     * Returns the transport.
     */
    public final AuthCredential.Transport getTransport() {
        return transport;
    }

    /**
    * Unmodifiable collection of request handlers.
    */
    public final Collection<StreamHandler> getRequestInitializers() {
        return requestInitializers;
    }

    /**
     * Returns the method of client authentication or {@code null} for none.
     */
    public final ClientAuthentication getClientAuthentication() {
        return clientAuthentication;
    }

    /**
     * Returns the collection of OAuth 2.0 scopes.
     */
    public final Collection<String> getScopes() {
        return scopes;
    }

    /**
     * Returns the OAuth 2.0 scopes joined with spaces.
     */
    public final String getScopesAsString() {
        return CharJoiner.of(' ').join(scopes);
    }

    /**
     * Returns the URL of the token server.
     */
    public final String getTokenServerUrl() {
        return tokenServerUrl;
    }

    /**
     * Returns the JSON factory.
     */
    public final JsonCodecFactory getJsonFactory() {
        return jsonFactory;
    }

    /**
     * Loads the credential of the given user ID.
     *
     * @param userId user ID
     * @return credential or {@code null} for none
     */
    public AuthCredential loadCredential(String userId) throws IOException {
        // A null or empty userId returns null without reading either store.
        if (StringChecks.isNullOrEmpty(userId)) {
            return null;
        }
        // With neither store configured, no credential is ever loaded.
        if (dataStore != null || credentialStore != null) {
            // load credential from store
            AuthCredential credential = newCredential(userId);
            // The data store takes precedence, and the legacy store is not consulted when both are
            // set.
            if (dataStore != null) {
                StoredCredential stored = dataStore.get(userId);
                // A missing entry returns null rather than a credential with no tokens.
                if (stored == null) {
                    return null;
                }
                // Only the access token, the refresh token and the expiry are restored from the
                // stored entry.
                credential.setAccessToken(stored.getAccessToken());
                credential.setRefreshToken(stored.getRefreshToken());
                credential.setExpirationTimeMilliseconds(stored.getExpirationTimeMilliseconds());
            } else if (!credentialStore.load(userId, credential)) {
                return null;
            }
            return credential;
        }
        return null;
    }

    /**
     * Returns a new authorization code request URL builder.
     */
    public CodeRequestBuilder newAuthorizationUrl() {
        // Only the client ID, the server URL and the scopes are applied to the request URL.
        return new CodeRequestBuilder(clientId, authorizationServerEncodedUrl)
                .setScopes(scopes);
    }

    /**
     * Returns a new credential instance based on the given user ID.
     *
     * @param userId user ID
     */
    public final AuthCredential newCredential(String userId) {
        // Every credential gets this flow's transport, codec, clock, token URL, access method,
        // client authentication and access type.
        AuthCredential.CredentialBuilder builder = new AuthCredential.CredentialBuilder(transport)
                .setJsonFactory(jsonFactory).setClock(clock)
                .setTokenServerUrl(tokenServerUrl).setAccessMethod(accessMethod)
                .setClientAuthentication(clientAuthentication).setAccessType(accessType);
        // The store handler is added before the request initializers, so it comes first in the
        // handler list. If both stores are set, the data store wins.
        if (dataStore != null) {
            builder.addHandler(new DataStoreCredentialStore(userId, dataStore));
        } else if (credentialStore != null) {
            builder.addHandler(new KeyedDispatcher(userId, credentialStore));
        }
        // Adds to the builder's own handler list.
        builder.getHandlers().addAll(requestInitializers);
        return builder.build();
    }

    /**
     * Returns a new instance of a token request based on the given authorization code.
     *
     * @param authorizationCode authorization code
     */
    public CodeTokenRequest newTokenRequest(String authorizationCode) {
        // Scopes are sent with the token request as well as with the authorization URL.
        return new CodeTokenRequest(
                jsonFactory, clock, new EndpointUrl(tokenServerUrl), authorizationCode).setAccessMethod(accessMethod)
                .setClientAuthentication(clientAuthentication).setScopes(scopes);
    }

    /**
     * Uses the builder defaults: empty scopes, no stores, no listener and
     * SigningAlgorithm.DEFAULT.
     */
    public AuthorizationFlow(AuthCredential.Transport transport, JsonCodecFactory jsonFactory,
            BaseFormat clock, EndpointUrl tokenServerUrl, RequestInterceptor accessMethod,
            String authorizationServerEncodedUrl, String clientId) {
        this(new Builder(transport, jsonFactory, clock, tokenServerUrl, accessMethod,
                authorizationServerEncodedUrl, clientId));
    }

    /**
     * Builder for {@link AuthorizationFlow}.
     */
    public static class Builder {

        public AuthCredential.Transport transport;

        public JsonCodecFactory jsonFactory;

        /** URL of the token server. */
        public EndpointUrl tokenServerUrl;

        /** Client authentication or {@code null} for none. */
        public ClientAuthentication clientAuthentication;

        /** Client identifier. */
        public String clientId;

        /** Authorization server encoded URL. */
        public String authorizationServerEncodedUrl;

        /** Access method or {@code null} for none. */
        public RequestInterceptor accessMethod;

        /**
         * This default means the field is non-null even if setAccessType is never called.
         */
        public SigningAlgorithm accessType = SigningAlgorithm.DEFAULT;

        /**
         * Credential persistence store or {@code null} for none.
         *
         * @deprecated Use {@link #dataStore} instead.
         */
        @Deprecated
        @Beta2
        public LegacyCredentialStore credentialStore;

        /**
         * Collection of OAuth 2.0 scopes (must not be {@code null}, but may be empty).
         */
        public Collection<String> scopes =
                MutableLists.newArrayList();

        /** Clock to pass to created credentials. */
        public BaseFormat clock;

        /**
         * Credential persistence data store or {@code null} for none.
         */
        @Beta2
        public CredentialDataStore<StoredCredential> dataStore;

        /**
         * Listener for new credentials or credential updates or {@code null} for none.
         */
        public CredentialCreatedListener credentialCreatedListener;

        /**
         * Collection of request handlers passed to created credentials.
         */
        public Collection<StreamHandler> requestInitializers =
                MutableLists.newArrayList();

        /**
         * Going through the setters null-checks every argument except accessMethod, which may be
         * null.
         */
        public Builder(AuthCredential.Transport transport, JsonCodecFactory jsonFactory,
                BaseFormat clock, EndpointUrl tokenServerUrl, RequestInterceptor accessMethod,
                String authorizationServerEncodedUrl, String clientId) {
            setTransport(transport);
            setJsonFactory(jsonFactory);
            setClock(clock);
            setTokenServerUrl(tokenServerUrl);
            setAccessMethod(accessMethod);
            setAuthorizationServerEncodedUrl(authorizationServerEncodedUrl);
            setClientId(clientId);
        }

        /**
         * Sets the collection of request handlers (must not be {@code null}).
         */
        public Builder setRequestInitializers(Collection<StreamHandler> requestInitializers) {
            // Stores the passed collection itself. addRequestInitializer then adds to the caller's
            // collection, which must support add.
            this.requestInitializers = Checks.checkNotNull(requestInitializers);
            return this;
        }

        /** Sets the method for including client authentication or {@code null} for none. */
        public Builder setClientAuthentication(ClientAuthentication clientAuthentication) {
            this.clientAuthentication = clientAuthentication;
            return this;
        }

        /**
         * Sets the collection of OAuth 2.0 scopes (must not be {@code null}, but may be empty).
         */
        public Builder setScopes(Collection<String> scopes) {
            // Stored as passed, so the flow built later sees this same collection through a view.
            this.scopes = Checks.checkNotNull(scopes);
            return this;
        }

        /** Sets the URL of the token server (must not be {@code null}). */
        public Builder setTokenServerUrl(EndpointUrl tokenServerUrl) {
            this.tokenServerUrl = Checks.checkNotNull(tokenServerUrl);
            return this;
        }

        /**
         * Sets the JSON factory (must not be {@code null}).
         */
        public Builder setJsonFactory(JsonCodecFactory jsonFactory) {
            this.jsonFactory = Checks.checkNotNull(jsonFactory);
            return this;
        }

        /**
         * Adds a request handler (must not be {@code null}).
         */
        public Builder addRequestInitializer(StreamHandler requestInitializer) {
            // Throws UnsupportedOperationException if the current collection is unmodifiable.
            requestInitializers.add(Checks.checkNotNull(requestInitializer));
            return this;
        }

        /**
         * Returns a new instance of an {@link AuthorizationFlow} based on the current builder
         * settings.
         */
        public AuthorizationFlow build() {
            return new AuthorizationFlow(this);
        }

        /**
         * Returns the client identifier.
         */
        public final String getClientId() {
            return clientId;
        }

        /**
         * Returns the access method or {@code null} for none.
         */
        public final RequestInterceptor getAccessMethod() {
            return accessMethod;
        }

        /**
         * Returns the authorization server URL.
         */
        public final String getAuthorizationServerEncodedUrl() {
            return authorizationServerEncodedUrl;
        }

        /**
         * Returns the access type.
         */
        public final SigningAlgorithm getAccessType() {
            return accessType;
        }

        /**
         * Returns the listener for new credentials or credential updates or {@code null} for none.
         */
        public final CredentialCreatedListener getCredentialCreatedListener() {
            return credentialCreatedListener;
        }

        /**
         * Returns the credential data store or {@code null} for none.
         */
        @Beta2
        public final CredentialDataStore<StoredCredential> getDataStore() {
            return dataStore;
        }

        /**
         * Use {@link #getDataStore} instead.
         */
        @Deprecated
        @Beta2
        public final LegacyCredentialStore getCredentialStore() {
            return credentialStore;
        }

        /**
         * Returns the clock to pass to created credentials.
         */
        public final BaseFormat getClock() {
            return clock;
        }

        /**
         * Returns the transport.
         */
        public final AuthCredential.Transport getTransport() {
            return transport;
        }

        /**
        * Collection of request handlers passed to created credentials.
        */
        public final Collection<StreamHandler> getRequestInitializers() {
            return requestInitializers;
        }

        /**
         * Returns the method of client authentication or {@code null} for none.
         */
        public final ClientAuthentication getClientAuthentication() {
            return clientAuthentication;
        }

        /**
         * Returns the collection of OAuth 2.0 scopes.
         */
        public final Collection<String> getScopes() {
            return scopes;
        }

        /**
         * Returns the URL of the token server.
         */
        public final EndpointUrl getTokenServerUrl() {
            return tokenServerUrl;
        }

        /**
         * Returns the JSON factory.
         */
        public final JsonCodecFactory getJsonFactory() {
            return jsonFactory;
        }

        /** Sets the client identifier (must not be {@code null}). */
        public Builder setClientId(String clientId) {
            this.clientId = Checks.checkNotNull(clientId);
            return this;
        }

        /** Sets the access method or {@code null} for none. */
        public Builder setAccessMethod(RequestInterceptor accessMethod) {
            this.accessMethod = accessMethod;
            return this;
        }

        /** Sets the authorization server URL (must not be {@code null}). */
        public Builder setAuthorizationServerEncodedUrl(String authorizationServerEncodedUrl) {
            this.authorizationServerEncodedUrl = Checks.checkNotNull(authorizationServerEncodedUrl);
            return this;
        }

        /**
         * Sets the access type (must not be {@code null}).
         */
        public Builder setAccessType(SigningAlgorithm accessType) {
            this.accessType = Checks.checkNotNull(accessType);
            return this;
        }

        /**
         * Sets the listener for new credentials or credential updates.
         */
        public Builder setCredentialCreatedListener(CredentialCreatedListener credentialCreatedListener) {
            this.credentialCreatedListener = credentialCreatedListener;
            return this;
        }

        /**
         * Sets the credential data store or {@code null} for none.
         * Fails if a credential store has already been set.
         */
        @Beta2
        public Builder setDataStore(CredentialDataStore<StoredCredential> dataStore) {
            // The two stores exclude each other only through these setters. Setting dataStore back
            // to null makes setCredentialStore allowed again.
            Checks.checkArgument(credentialStore == null);
            this.dataStore = dataStore;
            return this;
        }

        /**
         * Use {@link #setDataStore} instead. Fails if a data store has already been set.
         */
        @Deprecated
        @Beta2
        public Builder setCredentialStore(LegacyCredentialStore credentialStore) {
            Checks.checkArgument(dataStore == null);
            this.credentialStore = credentialStore;
            return this;
        }

        /**
         * Sets the credential data store to the default {@link StoredCredential} data store of
         * the given factory.
         *
         * @param  dataStoreFactory data store factory
         */
        @Beta2
        public Builder setDataStoreFactory(DataStoreProvider dataStoreFactory) throws IOException {
            // Also fails if a credential store is already set, because it goes through
            // setDataStore. IOException from the factory propagates to the caller.
            return setDataStore(StoredCredential.getDefaultDataStore(dataStoreFactory));
        }

        /** Sets the clock to pass to created credentials (must not be {@code null}). */
        public Builder setClock(BaseFormat clock) {
            this.clock = Checks.checkNotNull(clock);
            return this;
        }

        /** Sets the transport (must not be {@code null}). */
        public Builder setTransport(AuthCredential.Transport transport) {
            this.transport = Checks.checkNotNull(transport);
            return this;
        }
    }
}
