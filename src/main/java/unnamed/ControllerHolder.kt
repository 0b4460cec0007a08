/*
 * Holds a provider that is invoked on each requireController call, plus abstract active, enabled
 * and reset hooks.
 */
package unnamed

abstract class ControllerHolder(val controllerProvider: () -> ViewController) {
    fun requireController(): ViewController = controllerProvider()

    abstract val isActive: Boolean

    abstract val isEnabled: Boolean

    abstract fun reset()
}
