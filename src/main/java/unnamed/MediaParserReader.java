package unnamed;

import android.media.MediaParser;

import java.io.IOException;

/** Functions to interact with the media parser input reader. */
public final class MediaParserReader {

    /**
     * Returns the reader's result unchanged.
     */
    public static int read(MediaParser.InputReader mediaParser, byte[] target, int offset, int readLength) throws IOException {
        return mediaParser.read(target, offset, readLength);
    }
}
