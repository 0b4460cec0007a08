/*
 * Builds a request whose base is given a fixed one-element set holding "code". Every setter
 * override delegates to the base and casts the result back to this type, so chained calls keep it.
 * The casts succeed only when the base methods return an instance of this class, such as this
 * builder itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public class CodeRequestBuilder extends BaseRequestBuilder {

    public CodeRequestBuilder(String clientId, String redirectUri) {
        // Collections.singleton gives an immutable set, so the fixed value cannot be altered
        // through it.
        super(clientId, redirectUri, Collections.singleton("code"));
    }

    @Override
    public CodeRequestBuilder clone() {
        return (CodeRequestBuilder) super.clone();
    }

    @Override
    public CodeRequestBuilder setParameter(String key, Object value) {
        return (CodeRequestBuilder) super.setParameter(key, value);
    }

    @Override
    public CodeRequestBuilder setState(String state) {
        return (CodeRequestBuilder) super.setState(state);
    }

    @Override
    public CodeRequestBuilder setNonce(String nonce) {
        return (CodeRequestBuilder) super.setNonce(nonce);
    }

    @Override
    public CodeRequestBuilder setScopes(Collection<String> scopes) {
        return (CodeRequestBuilder) super.setScopes(scopes);
    }

    @Override
    public CodeRequestBuilder setPromptValues(Collection<String> prompts) {
        return (CodeRequestBuilder) super.setPromptValues(prompts);
    }

    @Override
    public CodeRequestBuilder setDisplay(String display) {
        return (CodeRequestBuilder) super.setDisplay(display);
    }

}
