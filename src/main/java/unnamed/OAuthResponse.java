package unnamed;

/**
 * OAuthResponse contains the values returned in an OAuth token response
 */
@Beta
public final class OAuthResponse {
    /**
     * oauth_callback_confirmed response param
     */
    @SerializedName("oauth_callback_confirmed")
    public Boolean callbackConfirmed;
    /**
     * oauth_token response param
     */
    @SerializedName("oauth_token")
    public String token;
    /**
     * oauth_token_secret from response param
     */
    @SerializedName("oauth_token_secret")
    public String tokenSecret;
}
