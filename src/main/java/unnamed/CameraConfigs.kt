package unnamed

import android.content.Context

/** The camera settings. */
val Context.config: CameraPreferences get() = getConfig()
