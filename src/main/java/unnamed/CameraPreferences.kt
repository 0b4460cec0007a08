/*
 * Persists camera settings in one private SharedPreferences file. Each setting is a property whose
 * getter reads a fixed key with a default and whose setter writes that key back. Nothing is
 * cached, so every read goes to SharedPreferences. Every write calls apply(), which updates the
 * in-memory values at once and writes to disk in the background. The save-folder getter repairs
 * its own stored value when the path is unusable, and the capture mode is stored by enum ordinal.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import com.simplemobiletools.camera.models.CaptureMode
import java.io.File

class CameraPreferences (context: Context){

    companion object {
        const val PREFS_NAME = "Camera"

        fun create(context: Context): CameraPreferences {
            return CameraPreferences(context)
        }
    }

    /**
     * All properties share this one file, chosen by PREFS_NAME, so any other code that opens the
     * same name sees the same values.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val preferenceVersion: Int
        get() = 1

    var photoQuality: Int
        get() = preferences.getInt("photo_quality", 80)
        set(photoQuality) {
            preferences.edit().putInt("photo_quality", photoQuality).apply()
        }

    var savePhotoMetadata: Boolean
        get() = preferences.getBoolean("save_photo_metadata", true)
        set(savePhotoMetadata) {
            preferences.edit().putBoolean("save_photo_metadata", savePhotoMetadata).apply()
        }

    var savePhotoVideoLocation: Boolean
        get() = false
        set(savePhotoVideoLocation) {}

    var savePhotos: String
        get() {
            // When nothing is stored, the path of the public DCIM folder is returned as the
            // default.
            var photoPath = preferences.getString("save_photos", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString())
            // A stored path that no longer exists, or that exists but is a plain file, is
            // replaced. For example, a path to a deleted folder falls back to the DCIM path.
            if (photoPath != null && (!File(photoPath).exists() || File(photoPath).isDirectory == false)) {
                photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                // Writes the fallback through the setter so later reads find a valid path and skip
                // this repair.
                savePhotos = photoPath
            }
            // Falls back to DCIM once more if getString still yields null.
            return photoPath ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
        }
        set(path) {
            preferences.edit().putString("save_photos", path).apply()
        }

    var isSoundEnabled: Boolean
        get() = preferences.getBoolean("sound", true)
        set(enabled) {
            preferences.edit().putBoolean("sound", enabled).apply()
        }

    var volumeButtonsAsShutter: Boolean
        get() = preferences.getBoolean("volume_buttons_as_shutter", false)
        set(volumeButtonsAsShutter) {
            preferences.edit().putBoolean("volume_buttons_as_shutter", volumeButtonsAsShutter).apply()
        }

    var frontPhotoResolutionIndex: Int
        get() {
            // Photo resolution indexes default to -1 when unset, while the video indexes below
            // default to 0.
            return preferences.getInt("front_photo_resolution_index_3", -1)
        }
        set(frontPhotoResIndex) {
            preferences.edit().putInt("front_photo_resolution_index_3", frontPhotoResIndex).apply()
        }

    var backPhotoResolutionIndex: Int
        get() {
            return preferences.getInt("back_photo_resolution_index_3", -1)
        }
        set(backPhotoResIndex) {
            preferences.edit().putInt("back_photo_resolution_index_3", backPhotoResIndex).apply()
        }

    var frontVideoResolutionIndex: Int
        get() {
            return preferences.getInt("front_video_resolution_index_3", 0)
        }
        set(frontVideoResIndex) {
            preferences.edit().putInt("front_video_resolution_index_3", frontVideoResIndex).apply()
        }

    var backVideoResolutionIndex: Int
        get() {
            return preferences.getInt("back_video_resolution_index_3", 0)
        }
        set(backVideoResIndex) {
            preferences.edit().putInt("back_video_resolution_index_3", backVideoResIndex).apply()
        }

    var captureMode: CaptureMode
        get() {
            val ordinal = preferences.getInt("capture_mode", CaptureMode.MINIMIZE_LATENCY.ordinal)
            // The stored int is an index into CaptureMode.values(), so reordering the enum changes
            // what saved values mean, and an index beyond its size throws.
            return CaptureMode.values()[ordinal]
        }
        set(captureMode) {
            // Only the ordinal is written, which ties stored data to the enum's declaration order.
            preferences.edit().putInt("capture_mode", captureMode.ordinal).apply()
        }

    var flashlightState: Int
        get() {
            return preferences.getInt("flashlight_state", 0)
        }
        set(state) {
            preferences.edit().putInt("flashlight_state", state).apply()
        }

    var flipPhotos: Boolean
        get() {
            return preferences.getBoolean("flip_photos", true)
        }
        set(flipPhotos) {
            preferences.edit().putBoolean("flip_photos", flipPhotos).apply()
        }

    var initPhotoMode: Boolean
        get() {
            return preferences.getBoolean("init_photo_mode", true)
        }
        set(initPhotoMode) {
            preferences.edit().putBoolean("init_photo_mode", initPhotoMode).apply()
        }

    var livePhotoState: Int
        get() {
            // Unlike the other int states here, which default to 0, this one defaults to 1.
            return preferences.getInt("live_photo_state", 1)
        }
        set(state) {
            preferences.edit().putInt("live_photo_state", state).apply()
        }

    fun setLens(lens: Int) = Unit

}
