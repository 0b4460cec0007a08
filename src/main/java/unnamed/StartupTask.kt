package unnamed

/** A unit of background work handed to TaskExecutor as a Runnable; subclasses say what it does in execute(). */
abstract class StartupTask : Runnable {
    abstract fun execute()

    override fun run() = execute()
}
