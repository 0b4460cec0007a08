package unnamed;


import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/*Токен, прочитанный из успешного ответа.*/
public final class AuthToken
{
    public final String token;

    public AuthToken(TokenResponse2 tokenResponse) throws AuthRequestException, JSONException
    {
        // A successful body must be JSON with a string "token", or a JSONException is thrown.
        if (tokenResponse.isSuccessful()) {
            final JSONObject tokenJson = new JSONObject(tokenResponse.getBody());
            token = tokenJson.getString("token");
        } else {
            // A failure carries the status and the body; a null body throws NullPointerException.
            throw new AuthRequestException(tokenResponse.getStatusCode(), Objects.requireNonNull(tokenResponse.getBody()));
        }
    }
}
