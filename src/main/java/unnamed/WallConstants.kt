/*
 * Numeric constants for the wall feature, named by their values; the four MODE values select the
 * waterfall view mode.
 */
package unnamed

object WallConstants {
    const val VALUE_619:Int = 619
    const val VALUE_500:Int = 500
    const val VALUE_200:Int = 200
    const val VALUE_60000:Long = 60000L
    const val VALUE_2592000000:Long = 2592000000L
    const val VALUE_10000:Long = 10000L
    const val VALUE_5000:Int = 5000
    const val VALUE_30:Long = 30L
    ///////////////////////瀑布流 VIEW MODE//////////////////////////////////////////////
    const val MODE_0 = 0
    const val MODE_1 = 1
    const val MODE_2 = 2
    const val MODE_3 = 3
}
