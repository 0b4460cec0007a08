/*
 * Gzips a string's UTF-8 bytes in memory and returns the result as one line of Base64.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/** Packs the fraud SDK's event bodies: gzip, then Base64 without line breaks. */
public final class Compressor2 {
    private Compressor2() {
    }

    public static String compress(String data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of this block writes its trailer. The bytes must be
        // read only after that, or they come out cut short.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
