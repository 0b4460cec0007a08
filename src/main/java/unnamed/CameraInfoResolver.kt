package unnamed

/** The resolution index chosen per capture kind (photo or video) and lens, kept in the camera settings. */
class CameraInfoResolver(private val settings: CameraPreferences) {

    fun getDefaultQualityIndex(isPhoto: Boolean, isFrontCamera: Boolean): Int = when {
        isPhoto && isFrontCamera -> settings.frontPhotoResolutionIndex
        isPhoto -> settings.backPhotoResolutionIndex
        isFrontCamera -> settings.frontVideoResolutionIndex
        else -> settings.backVideoResolutionIndex
    }

    fun setResolutionIndex(isPhoto: Boolean, isFrontCamera: Boolean, index: Int) {
        when {
            isPhoto && isFrontCamera -> settings.frontPhotoResolutionIndex = index
            isPhoto -> settings.backPhotoResolutionIndex = index
            isFrontCamera -> settings.frontVideoResolutionIndex = index
            else -> settings.backVideoResolutionIndex = index
        }
    }
}
