/*
 * Turns successive scroll deltas into a smoothed speed in pixels per second by averaging the last
 * five instantaneous readings.
 */
package unnamed

class ScrollSpeedTracker {
    private var lastTimeMillis = 0L
    private val speeds = mutableListOf<Float>()
    private val maxSamples = 5

    fun recordScroll(dy: Int): Float {
        val now = System.currentTimeMillis()
        if (lastTimeMillis == 0L) {
            lastTimeMillis = now
            return 0f // 第一次滑动无法计算速度
        }

        val timeInterval = now - lastTimeMillis
        if (timeInterval <= 0) {
            lastTimeMillis = now
            return 0f
        }

        // E.g. dy 30 over 20 ms gives 30 / 20 * 1000 = 1500 px/s; the first call and non-positive
        // intervals return 0 without adding a sample.
        val instantSpeed = dy.toFloat() / timeInterval * 1000 // 像素/秒
        
        // 更新速度数组
        speeds.add(instantSpeed)
        if (speeds.size > maxSamples) {
            speeds.removeAt(0)
        }

        // 计算平均速度
        val avgSpeed = speeds.average().toFloat()
        
        lastTimeMillis = now
        return avgSpeed
    }
}
