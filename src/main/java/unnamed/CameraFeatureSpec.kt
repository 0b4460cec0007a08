package unnamed

import androidx.annotation.RestrictTo
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature
import java.util.Objects
import kotlin.annotation.AnnotationTarget

/**
 * A camera feature whose [index] is derived from its [FeatureTypeInternal].
 */
@ExperimentalFeatureApi
abstract class CameraFeatureSpec @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor() {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    abstract fun getFeatureType(): FeatureTypeInternal

    /**
     * The index is lazy because getFeatureType is abstract. Reading it during construction would
     * run before subclass state is set up.
     */
    val index: Int by lazy {
        getFeatureType().toIndex()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class TypeUseMarker

    /**
     * Returns whether the [CameraFeatureSpec] is supported by the given [CameraInfo2]
     * under [SessionConfig2]. The default implementation always returns `true`.
     *
     * @param cameraInfoInternal [CameraInfo2] which is used to check if the given feature is
     * supported or not.
     * @param sessionConfig      session configurations of a single session for the cameraInfo.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    open fun isSupported(
        cameraInfoInternal: CameraInfo2,
        sessionConfig: SessionConfig2,
    ): Boolean = true

    /**
     * Maps each known feature type to a fixed index from 0 to 3. Any other type throws
     * NoWhenBranchMatchedException.
     */
    fun FeatureTypeInternal.toIndex(): Int =
        when (this) {
            FeatureTypeInternal.DYNAMIC_RANGE -> DYNAMIC_RANGE_INDEX
            FeatureTypeInternal.FPS_RANGE -> FPS_RANGE_INDEX
            FeatureTypeInternal.VIDEO_STABILIZATION -> VIDEO_STABILIZATION_INDEX
            FeatureTypeInternal.IMAGE_FORMAT -> IMAGE_FORMAT_INDEX
            else -> throw NoWhenBranchMatchedException()
        }

    @ExperimentalFeatureApi
    companion object {
        /**
         * The indices are distinct and contiguous from 0, so they can address a four-slot array.
         */
        const val DYNAMIC_RANGE_INDEX = 0
        const val FPS_RANGE_INDEX = 1
        const val VIDEO_STABILIZATION_INDEX = 2
        const val IMAGE_FORMAT_INDEX = 3

        /**
         * requireNonNull fails at class initialisation if HDR is null.
         */
        @JvmField
        val DYNAMIC_RANGE_FEATURE: CameraFeatureSpec = DynamicRangeFeatureSpec(Objects.requireNonNull(CameraDynamicRange.HDR))

        /**
         * Requests a fixed frame rate, with both bounds set to 60.
         */
        @JvmField
        val FPS_RANGE_FEATURE: CameraFeatureSpec = FpsRangeFeatureSpec(60, 60)

        @JvmField
        val VIDEO_STABILIZATION_FEATURE: CameraFeatureSpec =
            VideoStabilizationFeature(VideoStabilizationFeature.StabilizationMode.PREVIEW)

        @JvmField
        val IMAGE_FORMAT_FEATURE: CameraFeatureSpec = ImageFormatFeatureSpec(1)
    }
}
