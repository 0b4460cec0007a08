/*
 * Creates a MediaMuxer writing to a FileDescriptor, a constructor that needs API 26, as
 * @RequiresApi(26) records.
 */
package unnamed;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

@RequiresApi(26)
public final class MediaMuxerCompat {
    public static MediaMuxer create(FileDescriptor fileDescriptor, int i11) throws IOException {
        return new MediaMuxer(fileDescriptor, i11);
    }
}
