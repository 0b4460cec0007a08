/*
 * Callback interface that receives a request together with its token response.
 */
package unnamed;


public interface ActionListener {
    void onAction(HttpRequest request, TokenResponse2 token);
}
