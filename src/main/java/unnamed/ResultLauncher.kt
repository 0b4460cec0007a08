package unnamed

/**
 * A launcher for activity result calls.
 *
 * @param I The type of input needed to launch the result.
 */
abstract class ResultLauncher<I> {
    /**
     * Returns the contract used to launch the result.
     */
    abstract val contract: ActivityResultContract<I, *>

    /**
     * Launches the registered call with the given input.
     *
     * @param input The type-specific input to the [ActivityResultContract].
     */
    open fun launch(input: I) {
        // The single-argument form always passes null options.
        launch(input, null)
    }

    /**
     * Launches the registered call with the given input and options.
     *
     * @param input The type-specific input to the [ActivityResultContract].
     * @param options Additional options for how the Activity should be started.
     */
    abstract fun launch(input: I, options: LaunchOptions?)

    /**
     * Unregisters this result launcher.
     */
    @DeprecatedAnnotation2
    abstract fun unregister()
}
