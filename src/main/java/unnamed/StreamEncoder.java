/*
 * Writes an InputStream to a file through a pooled byte buffer and reports whether the copy
 * finished. Each call borrows a 65536-byte array from the ArrayPool and copies until read returns
 * -1. The array goes back to the pool in finally, whether or not writing failed. The input stream
 * is not closed here.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream> {
    public static final String TAG = "StreamEncoder";
    public final ArrayPool bytePool;

    public StreamEncoder(ArrayPool byteArrayPool) {
        this.bytePool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options2 options) {
        byte[] buffer = this.bytePool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);

            int read;
            while((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }

            os.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for the
            // tag; the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the file stream after a failure partway through; an error from this close is
            // swallowed so it can't change the result.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }

            this.bytePool.put(buffer);
        }

        return success;
    }
}
