package unnamed

/**
 * Provides a function to listen for mode change in picture-in-picture, and to remove the listener.
 */
interface PipModeListenerRegistry {

    /**
     * Add a listener to observe on picture-in-picture mode change.
     */
    fun addOnPictureInPictureModeChangedListener(listener: ValueConsumer2<PipModeInfo>)

    /**
     * Remove a previously-added listener.
     */
    fun removeOnPictureInPictureModeChangedListener(listener: ValueConsumer2<PipModeInfo>)
}
