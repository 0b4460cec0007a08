package unnamed

/** An adapter that wants to know which of its positions have been on screen. */
interface ExposureAdapter {
    fun markExposed(position: Int)
}
