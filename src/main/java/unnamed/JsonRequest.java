/*
 * Carries a JSONObject as the body of a POST HttpRequest; the body may be null, which hasBody
 * reports as false.
 */
package unnamed;


import com.aldabex.mobile.common.HttpMethod;
import org.json.JSONObject;

public class JsonRequest extends HttpRequest {

    public final JSONObject body;

    public JsonRequest(String url, JSONObject body, ActionListener listener) {
        super(HttpMethod.POST, url, listener);
        this.body = body;
    }

    public JSONObject getBody() {
        return body;
    }

    public boolean hasBody() {
        return body != null;
    }
}
