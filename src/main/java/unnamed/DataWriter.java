/*
 * Contract for a named writer that serializes a StreamWritable onto an OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface DataWriter {
    void writeTo(StreamWritable streamWritable, OutputStream outputStream) throws IOException;

    String getName();
}
