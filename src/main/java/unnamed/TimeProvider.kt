/*
 * Returns the wall-clock time as epoch milliseconds through a single static call.
 */
package unnamed

object TimeProvider {
    /**
     * 获取当前时间的毫秒数
     *
     * @return 当前时间的毫秒数
     */
    @JvmStatic
    fun currentTimeMillis():Long
    {
        return System.currentTimeMillis()
    }
}
