package unnamed

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal

class ImageFormatFeature(val imageCaptureOutputFormat: Int) : CameraFeatureSpec() {
    override val featureType: FeatureTypeInternal
        get() = FeatureTypeInternal.IMAGE_FORMAT

    /**
     * Gets a description of the image capture output format that is closer to its string
     * representation used in camera-core. Such a representation is clearer than an integer
     * representation in the logs.
     */
    fun describeFormat():String=when (imageCaptureOutputFormat) {
        // DEFAULT_FORMAT is 0, so the default is described as "JPEG".
        0 -> "JPEG"
        1 -> "JPEG_R"
        else -> "UNDEFINED($imageCaptureOutputFormat)"
    }

    public override fun toString(): String {
        // Calls describeFormat so the logs show a name instead of the raw integer.
        return "ImageFormatFeature(imageCaptureOutputFormat=${describeFormat()})"
    }

    companion object {
        /**
         * Default image format.
         *
         *
         * This is currently set to JPEG.
         */
        const val DEFAULT_FORMAT: Int = 0
    }
}
