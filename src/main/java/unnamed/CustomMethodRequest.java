/*
 * Apache HttpClient request that may carry an entity and reports whatever HTTP method name the
 * caller supplies.
 */
package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class CustomMethodRequest extends HttpEntityEnclosingRequestBase {
    public final String methodName;

    public CustomMethodRequest(String method, String uri) {
        methodName = Checks.checkNotNull(method);
        // URI.create throws IllegalArgumentException for a malformed URI string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return methodName;
    }
}
