/*
 * Always throws a fastjson JSONException whose message is reason followed by the string form of
 * reference.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

public final class JsonErrors {
   public static void throwJsonException(String reason, Object reference) {
      throw new JSONException(new StringBuilder(reason).append(reference).toString());
   }
}
