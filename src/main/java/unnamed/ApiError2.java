/*
 * Holds an error message and numeric code, mapped by Gson to the JSON keys "message" and "code".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiError2 {

    @SerializedName("message")
    public final String message;
    @SerializedName("code")
    public final int code;

    public ApiError2(String msg, int code) {
        this.message = msg;
        this.code = code;
    }

}
