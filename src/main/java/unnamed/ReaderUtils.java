/*
 * Builds UTF-8 buffered readers and reads a reader to its end.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public abstract class ReaderUtils {

    public static BufferedReader newUtf8Reader(InputStream inputStream) {
        return new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
    }

    /**
     * Lines are appended without separators, so "a\nb" becomes "ab". An empty stream gives "", and
     * the reader is left open.
     */
    public static String readAll(BufferedReader bufferedReader) throws IOException {
        StringBuilder sb2 = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line != null) {
                sb2.append(line);
            } else {
                return sb2.toString();
            }
        }
    }
}
