package unnamed

/**
 * Provides a size for the given engine and axis.
 */
interface ZoomScaleProvider {

    /**
     * Returns the value for the given engine and axis.
     */
    fun getScale(engine: com.otaliastudios.zoom.a, horizontal: Boolean): Float

    companion object {
        /**
         * Default provider: a tenth of the engine's horizontal or vertical size.
         */
        @JvmField
        val DEFAULT = object : ZoomScaleProvider {
            private val factor = 0.1f
            // Ten percent of W() for horizontal, otherwise of V(); a size of 1080 gives 108.
            override fun getScale(engine: com.otaliastudios.zoom.a, horizontal: Boolean) = when (horizontal) {
                true -> engine.W() * factor
                false -> engine.V() * factor
            }
        }
    }
}
