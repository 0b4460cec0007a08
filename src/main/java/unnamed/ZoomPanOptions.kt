/*
 * Immutable request describing one zoom and/or pan change, filled through Builder or the build
 * DSL. A zoom of NaN means no zoom change, and a null pan and scaledPan mean no pan change. Each
 * change carries a relative or absolute flag and an over-zoom or over-pan allowance. Pivot and
 * notify are passed through unchanged.
 */
package unnamed

class ZoomPanOptions private constructor(
    val zoom: Float,
    val isZoomRelative: Boolean,
    val canOverZoom: Boolean,
    val pan: AbsolutePoint?,
    val scaledPan: ScaledPanOffset?,
    val isPanRelative: Boolean,
    val canOverPan: Boolean,
    val pivotX: Float?,
    val pivotY: Float?,
    val notify: Boolean
) {

    /**
     * Whether we have a zoom change or not.
     */
    val hasZoom: Boolean get() = !zoom.isNaN()

    /**
     * Whether we have a pan change or not.
     */
    val hasPan = pan != null || scaledPan != null

    /**
     * Every Builder pan method clears the other pan field, so a request made by Builder never
     * fails here.
     */
    init {
        if (pan != null && scaledPan != null) {
            throw IllegalStateException("Can only use either pan or scaledPan")
        }
    }

    companion object {
        private val TAG = ZoomPanOptions::class.java.simpleName
        private val logger = com.otaliastudios.zoom.b.a(TAG)

        /**
         * Example: build { zoomTo(2f, false); panBy(delta, true) } gives an absolute zoom of 2 and
         * a relative pan.
         */
        fun build(builder: Builder.() -> Unit): ZoomPanOptions {
            return Builder().apply(builder).build()
        }
    }

    class Builder {
        /**
         * Stays NaN until zoomBy or zoomTo runs, so hasZoom is false by default.
         */
        private var zoom: Float = Float.NaN
        private var isZoomRelative = false
        var canOverZoom = false
        var pivotX: Float? = null
        var pivotY: Float? = null

        private var isPanRelative = false
        var canOverPan = false
        private var pan: AbsolutePoint? = null
        private var scaledPan: ScaledPanOffset? = null

        var notify = true

        /**
         * Later pan calls overwrite earlier ones; only the last of the four pan methods counts.
         */
        fun panBy(delta: AbsolutePoint?, overPan: Boolean) {
            pan = delta
            scaledPan = null
            isPanRelative = true
            canOverPan = overPan
        }

        fun scaledPanBy(delta: ScaledPanOffset?, overPan: Boolean) {
            pan = null
            scaledPan = delta
            isPanRelative = true
            canOverPan = overPan
        }

        fun panTo(pan: AbsolutePoint?, overPan: Boolean) {
            this.pan = pan
            this.scaledPan = null
            isPanRelative = false
            canOverPan = overPan
        }

        fun scaledPanTo(pan: ScaledPanOffset?, overPan: Boolean) {
            this.pan = null
            this.scaledPan = pan
            isPanRelative = false
            canOverPan = overPan
        }

        fun setPivot(x: Float?, y: Float?) {
            pivotX = x
            pivotY = y
        }

        /**
         * Sets a relative zoom, while zoomTo sets the same value as absolute; the last zoom call
         * wins.
         */
        fun zoomBy(zoom: Float, overZoom: Boolean) {
            this.zoom = zoom
            this.isZoomRelative = true
            this.canOverZoom = overZoom
        }

        fun zoomTo(zoom: Float, overZoom: Boolean) {
            this.zoom = zoom
            this.isZoomRelative = false
            this.canOverZoom = overZoom
        }

        /**
         * Copies the current state, so the builder can be changed and built again.
         */
        fun build(): ZoomPanOptions {
            return ZoomPanOptions(
                zoom = zoom,
                isZoomRelative = isZoomRelative,
                canOverZoom = canOverZoom,
                pan = pan,
                scaledPan = scaledPan,
                isPanRelative = isPanRelative,
                canOverPan = canOverPan,
                pivotX = pivotX,
                pivotY = pivotY,
                notify = notify
            )
        }
    }
}
