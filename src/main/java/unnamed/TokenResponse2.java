package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The answer to a request of the fraud SDK's network queue: the HTTP status (-1 when nothing answered) and the body. */
public class TokenResponse2 {
    public final int code;
    public final String body;

    public TokenResponse2(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /** Reads the status and the body of an opened connection. */
    public TokenResponse2(HttpClient2.HttpStream stream) throws IOException {
        this(stream.connection.getResponseCode(), read(HttpClient2.getResponseStream(stream.connection)));
    }

    private static String read(java.io.InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        }
        return sb.toString();
    }

    public int getStatusCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
