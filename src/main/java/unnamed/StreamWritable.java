package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Interface for objects which can write themselves to an output stream.
 */
@Deprecated
public interface StreamWritable {
    /**
     * Any IOException thrown while writing to out reaches the caller.
     */
    void writeTo(OutputStream out) throws IOException;
}
