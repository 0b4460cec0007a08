/*
 * Always throws a Gson JsonIOException whose message is name directly followed by object's
 * toString; a null object raises NullPointerException instead.
 */
package unnamed;

import com.google.gson.JsonIOException;

/**
 * Internal utilities.
 */
public final class JsonUtils {

  public static void throwIOException(String name, Object object) {
    throw new JsonIOException(new StringBuilder(name).append(object.toString()).toString());
  }

}
