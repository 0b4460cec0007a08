/*
 * A single callback that takes a request, a response and a content flag, and returns a boolean.
 */
package unnamed;

import java.io.IOException;

public interface ResponseHandler2 {

  boolean handleResponse(com.google.api.client.http.a request, HttpResponse2 response, boolean supportsContent)
      throws IOException;
}
