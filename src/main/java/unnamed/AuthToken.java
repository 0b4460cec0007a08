package unnamed;

import com.aldabex.mobile.auth.D;
import com.aldabex.mobile.auth.F;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/*Токен, прочитанный из успешного ответа.*/
public final class AuthToken
{
    public final String token;

    public AuthToken(TokenResponse2 tokenResponse) throws D, F, JSONException
    {
        // A successful body must be JSON with a string "token", or a JSONException is thrown.
        if (tokenResponse.isSuccessful()) {
            final JSONObject tokenJson = new JSONObject(tokenResponse.getBody());
            token = tokenJson.getString("token");
        } else {
            // 401 throws the shared F.a. Any other failure wraps the body, and a null body throws
            // NullPointerException.
            if (tokenResponse.getStatusCode() == 401) throw F.a;
            else                           throw new D(Objects.requireNonNull(tokenResponse.getBody()));
        }
    }
}
