package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A request whose JSON body goes out packed (gzip, Base64) as {"type": "enc", "data": ...}. */
public class EncryptedHttpRequest extends JsonRequest {
    public EncryptedHttpRequest(String url, JSONObject body, ActionListener listener) {
        super(url, pack(body), listener);
    }

    private static JSONObject pack(JSONObject body) {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject().put("type", "enc").put("data", Compressor2.compress(body.toString()));
        } catch (JSONException | java.io.IOException e) {
            return null;
        }
    }
}
