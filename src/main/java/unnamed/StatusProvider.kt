package unnamed

/**
 * Whether a cart row joins the row below and the row above into one rounded card (CornerHelper squares
 * the shared corners).
 */
interface StatusProvider {

    fun joinsNext(): Boolean

    fun joinsPrevious(): Boolean
}
