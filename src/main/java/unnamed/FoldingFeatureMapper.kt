package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.window.extensions.layout.FoldingFeature
import androidx.window.extensions.layout.WindowLayoutInfo

/**
 * Translates the OEM folding features reported by [WindowLayoutInfo] into
 * [FoldDisplayFeature] values.
 */
object FoldingFeatureMapper {

    /**
     * Translates a [FoldingFeature] into a [FoldDisplayFeature].
     * @param oemFeature a display feature from extensions that is a [FoldingFeature].
     * @return the translated display feature, or `null` if the translation isn't
     * valid.
     */
    fun mapFoldingFeature(
        windowMetrics: WindowMetrics,
        oemFeature: FoldingFeature
    ): FoldDisplayFeature? {
        // Any feature type other than these two yields null instead of a guessed orientation.
        val orientation = when (oemFeature.type) {
            FoldingFeature.TYPE_FOLD, FoldingFeature.TYPE_HINGE ->
                if (oemFeature.bounds.width() > oemFeature.bounds.height()) {
                    FoldingFeatureImpl.Orientation.HORIZONTAL
                } else {
                    FoldingFeatureImpl.Orientation.VERTICAL
                }
            else -> return null
        }

        // Only flat and half-opened states are translated, and any other state drops the whole
        // feature.
        val state = when (oemFeature.state) {
            FoldingFeature.STATE_FLAT -> FoldDisplayFeature.State.FLAT
            FoldingFeature.STATE_HALF_OPENED -> FoldDisplayFeature.State.HALF_OPENED
            else -> return null
        }

        val bounds = WindowBounds(oemFeature.bounds)

        // Features that don't split the window return null, so callers only see separating folds.
        return if (isFoldSeparating(windowMetrics, bounds)) {
            FoldingFeatureImpl(WindowBounds(oemFeature.bounds), orientation, state)
        } else {
            null
        }
    }

    /**
     * Translates the folding features in [info] into a [WindowLayoutInfo2], dropping the
     * features that can't be translated.
     */
    fun mapDisplayFeatures(
        windowMetrics: WindowMetrics,
        info: WindowLayoutInfo
    ): WindowLayoutInfo2 {
        // Entries that are not a FoldingFeature, and features that map to null, are removed. An
        // empty input gives an empty feature list.
        return WindowLayoutInfo2(info.displayFeatures
            .mapNotNull { oemFeature ->
                (oemFeature as? FoldingFeature)?.let { mapFoldingFeature(windowMetrics, it) }
            })
    }

    /**
     * Attempts to get the [WindowMetrics] from platform APIs for [Build.VERSION_CODES.R]+ or the
     * [Activity] for versions below. The method returns `null` if the [Context] is not an
     * [Activity] or API is called before [Build.VERSION_CODES.Q].
     */
    fun getWindowDisplayFeatures(
        context: Context,
        info: WindowLayoutInfo
    ): WindowLayoutInfo2? {
        // From R onward any Context works. On Q only an Activity does. Anything else logs and
        // returns null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = WindowMetricsCalculator.computeWindowMetrics(context)
            mapDisplayFeatures(windowMetrics, info)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context is Activity) {
            val windowMetrics = WindowMetricsCalculator.computeActivityWindowMetrics(context)
            mapDisplayFeatures(windowMetrics, info)
        } else {
            // The WindowMetrics can't be obtained here from non-Activity contexts, so the error
            // is reported and `null` is returned.
            errorLog(METRICS_NOT_SUPPORTED_MESSAGE)
            null
        }
    }

    /**
     * Processes the [WindowBounds bounds] to determine if it is separating the host device's
     * screen.
     */
    fun isFoldSeparating(windowMetrics: WindowMetrics, bounds: WindowBounds): Boolean {
        // Example with a 1000x2000 window: 1000x40 bounds pass every check and separate. 1000x2000
        // bounds cover the whole window, and 200x40 bounds match neither side, so both return
        // false.
        val activityBounds = windowMetrics.bounds
        // An empty rectangle can't split anything.
        if (bounds.isEmpty()) {
            return false
        }
        // Bounds should have either the same width or height as the activity bounds
        if (bounds.width != activityBounds.width() && bounds.height != activityBounds.height()) {
            return false
        }
        // Bounds smaller than the activity bounds in both directions don't split the screen
        if (bounds.width < activityBounds.width() && bounds.height < activityBounds.height()) {
            return false
        }
        // Bounds covering the whole activity bounds don't split the screen either
        return bounds.width != activityBounds.width() || bounds.height != activityBounds.height()
    }

    private const val METRICS_NOT_SUPPORTED_MESSAGE =
        "Display Features are only supported after Q. Display features for non-Activity contexts" +
                " are not expected to be reported on devices running Q."

}
