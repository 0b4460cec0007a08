package unnamed

import androidx.annotation.RestrictTo
import org.json.JSONException
import org.json.JSONObject

/**
 * Only toJsonStrict declares JSONException; use is restricted to the same library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface JsonConvertible2 {

    /**
     * Serialize to a JsonObject
     */
    public fun toJson(): JSONObject

    /**
     * Serialize to a JsonObject, throwing any errors encountered
     */
    @Throws(JSONException::class)
    public fun toJsonStrict(): JSONObject

    /**
     * Merge a json object into an object
     */
    public fun mergeJson(json: JSONObject)
}
