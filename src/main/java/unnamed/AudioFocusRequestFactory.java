/*
 * Returns a new AudioFocusRequest.Builder for the given focus gain.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFactory {
    public static AudioFocusRequest.Builder createBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
