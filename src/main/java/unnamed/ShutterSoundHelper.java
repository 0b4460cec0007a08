/*
 * Reports whether the device requires the camera shutter sound to be played.
 */
package unnamed;

import android.media.MediaActionSound;

@ApiLevel(33)
public class ShutterSoundHelper {
    public static boolean isShutterSoundMandatory() {
        return MediaActionSound.mustPlayShutterSound();
    }
}
