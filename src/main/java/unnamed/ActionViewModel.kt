package unnamed

/**
 * What the two buttons of an action row do.
 */
interface ActionViewModel {
    fun onFirstActionClick()

    fun onSecondActionClick()
}
