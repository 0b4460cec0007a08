package unnamed

/** The address page that carries on with the form after a step or dialog asks it to. */
interface ContinueListener {
    fun onContinueClick()
}
