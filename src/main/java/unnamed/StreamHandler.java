/*
 * Declares two operations that move a Credential to or from a request, either of which may throw
 * IOException.
 */
package unnamed;


import androidx.credentials.Credential;
import com.google.api.client.http.HttpRequest;
import java.io.IOException;

public interface StreamHandler {

    void writeTo(Credential content, HttpRequest request) throws IOException;

    void readFrom(Credential response, WriteRequest request) throws IOException;
}
