/*
 * Parses a JSONObject into a ParsedResult using a TimeSource2, letting JSONException escape.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2 {
    ParsedResult parse(TimeSource2 timeSource2, JSONObject jsonObject) throws JSONException;
}
