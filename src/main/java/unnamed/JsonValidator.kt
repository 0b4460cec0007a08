/*
 * Checks whether a string parses as a JSON object: empty input and any string the JSONObject
 * constructor rejects give false, everything else gives true.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import androidx.annotation.RestrictTo
import org.json.JSONObject

public class JsonValidator {
    public companion object {
        @PublicApi
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @JvmStatic
        public fun isValidJson(jsonString: String): Boolean {
            if (jsonString.isNotEmpty()) {
                try {
                    // The object is built only to test parsing and is then discarded; a JSON array
                    // or bare value fails here because only objects are accepted.
                    JSONObject(jsonString)
                } catch (e: Exception) {
                    return false
                }
            } else {
                return false
            }
            return true
        }
    }
}
