package unnamed

/** The page-level service that the item detail turns off when it closes. */
interface PageService : DefaultPageActions {
    fun setActive(active: Boolean)
}
