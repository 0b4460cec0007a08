/*
 * Contract for supplying the refund ItemNode, which may be null.
 */
package unnamed

interface RefundInfoProvider {
    fun getRefundInfo(): ItemNode?
}
