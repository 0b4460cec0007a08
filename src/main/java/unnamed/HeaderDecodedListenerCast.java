/*
 * Casts an object to ImageDecoder.OnHeaderDecodedListener; a non-listener throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListenerCast {
    public static ImageDecoder.OnHeaderDecodedListener asHeaderDecodedListener(Object listener) {
        return (ImageDecoder.OnHeaderDecodedListener) listener;
    }
}
