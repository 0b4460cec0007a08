package unnamed

internal class PinchZoomCalculator {
    /**
     * 捏合缩放
     *
     * @param zoomState        当前的缩放状态
     * @param pinchToZoomScale 捏合缩放比例
     * @return 限制在最小与最大缩放比例之间的缩放比例
     */
    fun applyPinchZoom(zoomState: ZoomInfo, pinchToZoomScale: Float): Float {
        // Example: zoomRatio 2.0 with a pinch of 1.5 gives 2.0 × 2.0 = 4.0, then clamped into
        // [minZoomRatio, maxZoomRatio].
        val correctedScale = computeZoomMultiplier(pinchToZoomScale)
        return (zoomState.zoomRatio * correctedScale).coerceAtLeast(zoomState.minZoomRatio)
            .coerceAtMost(zoomState.maxZoomRatio)
    }


    /**
     * 将捏合的缩放因子映射为变化更明显的缩放倍数
     */
    fun computeZoomMultiplier(scaleFactor: Float): Float {

        // Example: 1.5 gives 2.0 and 0.75 gives 0.5.
        return if (scaleFactor > 1.0f) {
            // 放大: 从取值区间 1.0 ~ 2.0 映射到 1.0 ~ 3.0
            1.0f + 2 * (scaleFactor - 1.0f)

        } else {
            // 缩小: 从取值区间 0.5 ~ 1.0 映射到 0.0 ~ 1.0
            1.0f - 2 * (1.0f - scaleFactor)
        }
    }
}
