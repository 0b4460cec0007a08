package unnamed

/** The factory of the loading, empty and error views that StatusViewLoader shows by default. */
object ViewFactory {
    @JvmStatic
    var defaultFactory: StatusViewLoader.ViewFactory? = null
        private set

    @JvmStatic
    fun register(factory: StatusViewLoader.ViewFactory) {
        defaultFactory = factory
    }
}
