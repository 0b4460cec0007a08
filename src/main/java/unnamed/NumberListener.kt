/*
 * Single-method callback through which a caller receives a number as a String.
 */
package unnamed

interface NumberListener {
    fun onNumber(number: String)
}
