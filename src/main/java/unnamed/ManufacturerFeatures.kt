package unnamed

import android.content.Context

/** The fraud SDK's look at the device maker's own system features (those outside android.*). */
object ManufacturerFeatures {
    /** Whether the device declares any system feature of its maker's. */
    fun collect(context: Context): Boolean =
        context.packageManager.systemAvailableFeatures.any { it.name != null && !it.name.startsWith("android.") }
}
