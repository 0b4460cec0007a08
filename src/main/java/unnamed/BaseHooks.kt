package unnamed

/** The lifecycle hooks of a bridge service: started once registered, destroyed when replaced or cleared. */
interface BaseHooks {

    fun onServiceInit() {
    }

    fun destroy() {
    }
}
