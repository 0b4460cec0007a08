/*
 * Exposure tracker whose flush and track calls do nothing.
 */
package unnamed

object NoOpListener : CtmExposer {

    override fun flush() {
    }

    override fun track(name: String?) {
    }
}
