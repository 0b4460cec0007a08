/*
 * Runs its action the first time a delivered value equals the expected one, then unregisters
 * itself from the bus.
 */
package unnamed

class ExpectedValueAction(
    val expectedValue: Any?,
    val action: () -> Unit,
    val eventBus: MutableStateFlow2
) : DataConsumer {
    override fun onValue(value: Any?) {
        if (expectedValue == value) {
            action()
            eventBus.removeObserver(this)
        }
    }
}
