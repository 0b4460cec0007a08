/*
 * Gson model holding the list of API errors read from the JSON key errors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("errors")
    public final List<ApiError2> errors;

    public ErrorResponse(List<ApiError2> code) {
        this.errors = ImmutableLists.safeList(code);
    }

    /**
     * Lets reflective construction go through the same safeList path as the public constructor.
     */
    private ErrorResponse() {
        this(null);
    }
}
