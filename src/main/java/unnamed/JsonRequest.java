package unnamed;


import com.google.api.client.http.HttpRequest;
import org.json.JSONObject;

public class JsonRequest extends HttpRequest {

    public final JSONObject body;

    /**
     * Always a POST. body may be null, and hasBody reports whether one is present.
     */
    public JsonRequest(String url, JSONObject body, ActionListener listener) {
        super(com.aldabex.mobile.common.c.POST, url, listener);
        this.body = body;
    }

    public JSONObject getBody() {
        return body;
    }

    public boolean hasBody() {
        return body != null;
    }
}
