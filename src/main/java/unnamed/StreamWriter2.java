package unnamed;

import java.io.IOException;

/**
 * Implementations write into the given response and let write failures escape as IOException.
 */
public interface StreamWriter2 {
  /**
   * @param response The response to write to.
   * @throws IOException Thrown when writing the response fails.
   */
  void write(HttpResponse2 response) throws IOException;
}
