/*
 * Gets an access token from a service on localhost at the given port, using a raw socket instead
 * of HTTP. d sends a fixed payload and reads the reply. It then stores element 2 of the parsed
 * JSON array in the HttpRequest it returns. Each call opens its own socket and closes it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;

public class LocalTokenFetcher extends com.google.api.client.googleapis.auth.oauth2.e {
    public static final int PROTOCOL_VERSION = 2;
    public static final int READ_TIMEOUT_MS = 5000;
    /**
     * The first line of the payload matches PROTOCOL_VERSION; an empty JSON array follows it.
     */
    public static final String REQUEST_PAYLOAD = "2\n[]";
    public final BaseFormat jsonFactory;
    public final int port;

    public LocalTokenFetcher(int port, BaseFormat jsonFactory) {
        this.port = port;
        this.jsonFactory = jsonFactory;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public HttpRequest d() throws IOException {
        Socket socket = new Socket("localhost", getPort());
        // Each read waits at most 5000 ms, the value of READ_TIMEOUT_MS. After that it throws
        // SocketTimeoutException, which is an IOException.
        socket.setSoTimeout(5000);
        HttpRequest httpRequest = new HttpRequest();
        try {
            // Sends the request to the local service, skips the first reply line and takes the token from the third list element.
            new PrintWriter(socket.getOutputStream(), true).println(REQUEST_PAYLOAD);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            bufferedReader.readLine();
            // A reply array with fewer than three elements makes get(2) throw
            // IndexOutOfBoundsException.
            httpRequest.setAccessToken(((List) this.jsonFactory.createParser(bufferedReader).parseArray(LinkedList.class, Object.class)).get(2).toString());
            return httpRequest;
        } finally {
            // Closes the socket on both the success path and the failure path.
            socket.close();
        }
    }
}
