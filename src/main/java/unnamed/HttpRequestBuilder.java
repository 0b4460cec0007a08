/*
 * Creates request objects of type com.google.api.client.http.a. The six verb methods pass a method
 * name, a URL and an optional body to buildRequest. buildRequest takes a request from
 * requestFactory and hands it the URL, the initializer, the method name and the content. Both
 * fields are set once in the constructor and used by every request built.
 */
package unnamed;

import java.io.IOException;

/**
 * Builds HTTP requests for the common HTTP methods.
 */
public final class HttpRequestBuilder {

    public final JsonFactory requestFactory;
    public final ClientAuthentication initializer;

    public HttpRequestBuilder(JsonFactory requestFactory, ClientAuthentication initializer) {
        this.requestFactory = requestFactory;
        this.initializer = initializer;
    }

    public com.google.api.client.http.a delete(GenericUrl url) throws IOException {
        return buildRequest("DELETE", url, null);
    }

    public com.google.api.client.http.a get(GenericUrl url) throws IOException {
        return buildRequest("GET", url, null);
    }

    public com.google.api.client.http.a head(GenericUrl url) throws IOException {
        return buildRequest("HEAD", url, null);
    }

    public com.google.api.client.http.a patch(GenericUrl url, HttpContent content) throws IOException {
        return buildRequest("PATCH", url, content);
    }

    public com.google.api.client.http.a post(GenericUrl url, HttpContent content) throws IOException {
        return buildRequest("POST", url, content);
    }

    public com.google.api.client.http.a put(GenericUrl url, HttpContent content) throws IOException {
        return buildRequest("PUT", url, content);
    }

    public com.google.api.client.http.a buildRequest(String requestMethod, GenericUrl url,
                                                     HttpContent content)
            throws IOException {
        // The steps run in a fixed order: URL, then initializer, then method name, then content. A
        // null url, initializer or content skips its step, so DELETE, GET and HEAD never pass
        // content on.
        com.google.api.client.http.a request = requestFactory.b();
        if (url != null) {
            request.e0(url);
        }
        if (initializer != null) {
            initializer.b(request);
        }
        request.V(requestMethod);
        if (content != null) {
            request.J(content);
        }
        return request;
    }

     public ClientAuthentication getInitializer() {
        return initializer;
    }

     public JsonFactory getRequestFactory() {
        return requestFactory;
    }
}
