/*
 * Rewrites outgoing requests to POST, carrying the original method in the X-HTTP-Method-Override
 * header, when shouldOverride decides it is needed. For GET, the data held in the object returned
 * by A() moves into a url-encoded body. Other methods get an empty body if they have none. The
 * Builder only sets overrideAll before build.
 */
package unnamed;


import com.google.api.client.http.EmptyContent;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.http.HttpRequest;

import java.io.IOException;

public final class MethodOverrideInterceptor implements RequestInterceptor, RequestInitializer {
  public static final int MAX_URL_LENGTH = 2048;
  public static final String HEADER_NAME = "X-HTTP-Method-Override";
  public final boolean overrideAll;

  public MethodOverrideInterceptor(boolean overrideAll) {
    this.overrideAll = overrideAll;
  }

  /**
   * Constructs a {@code MethodOverrideInterceptor}.
   */
  public MethodOverrideInterceptor() {
    this(/* overrideAll= */ false);
  }

  /**
   * POST is never overridden. GET is overridden when the string from A().k() is longer than
   * MAX_URL_LENGTH (2048); a shorter GET reaches the final check. Any other method is overridden
   * whenever overrideAll is true, and otherwise only through the final check.
   */
  public final boolean shouldOverride(HttpRequest request) throws IOException {
    String originalMethod = request.q();
    if (originalMethod.equals("POST")) {  // Don't need to override POST.
      return false;
    } else if (originalMethod.equals("GET")  // GET may have too long url.
        ? request.A().k().length() > MAX_URL_LENGTH
        : overrideAll) {
      return true;
    }
    // Methods the transport does not support are always overridden.
    return !request.y().g(originalMethod);
  }

  @Override
  public void intercept(HttpRequest request) throws IOException {
    if (!shouldOverride(request)) {
      return;
    }
    // Read again here, before the method is replaced with POST.
    String originalMethod = request.q();
    request.V("POST");
    request.k().e(HEADER_NAME, originalMethod);

    if (originalMethod.equals("GET")) {
      // A clone is wrapped before clear(), so the body keeps the values while the object itself is
      // emptied.
      request.J(new UrlEncodedContent(request.A().clone()));
      request.A().clear();
      return;
    }

    // An EmptyContent is set only when that check returns null, so any existing content is kept.
    if (request.g() == null) {
      request.J(new EmptyContent());
    }
  }

  @Override
  public void initialize(HttpRequest settings) {
    settings.Q(this);
  }

  /**
   * Builder for {@link MethodOverrideInterceptor}.
   */
  public static final class Builder {

    /**
     * Defaults to false, matching the no-argument constructor.
     */
    public boolean overrideAll;

    public Builder setOverrideAll(boolean overrideAll) {
      this.overrideAll = overrideAll;
      return this;
    }

    public boolean getOverrideAll() {
      return this.overrideAll;
    }

    public MethodOverrideInterceptor build() {
      return new MethodOverrideInterceptor(this.overrideAll);
    }
  }
}
