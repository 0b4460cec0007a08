package unnamed

/** What the camera screen asks of its camera controller. */
interface PreviewActions {
    fun isInPhotoMode(): Boolean
    fun initPhotoMode()
    fun initVideoMode()
    fun tryTakePicture()
    fun toggleRecording()
    fun toggleFrontBackCamera()
    fun handleFlashlightClick()
    fun setFlashlightState(state: Int)
    fun changeResolution()
    fun setLivePhotoMode(state: Int)
}
