package unnamed


import androidx.camera.video.OutputOptions
/**
 * A recording keeps the options it was started with and reports its duration in milliseconds.
 */
interface Recording {
    /**
     * Options used to start a recording.
     */
    public val outputOptions: OutputOptions

    /**
     * Returns the recording duration.
     *
     * @return the duration of the recording.
     */
    public val durationMillis: Long

    /**
     * A factory which can be used to start recording.
     */
    interface Factory {
        /**
         * Starts a new recording session using the provided [OutputOptions].
         * @return a recording object associated with this request.
         */
        fun start(outputOptions: OutputOptions): Recording
    }
}
