package unnamed

/**
 * Stateless CtmExposer that ignores both callbacks, for places that require a listener.
 */
object NoOpListener : CtmExposer {

    override fun onShown() {
    }

    override fun onResult(ctm: String?) {
    }
}
