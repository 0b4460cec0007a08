/*
 * Callback receiving an HttpRequest; implementations may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestInterceptor {

  public void intercept(HttpRequest request) throws IOException;
}
