package unnamed

/** An AppLifecycle found by AppLifecycleScanner, with the priority that orders it. */
class PrioritizedLifecycle(val priority: Int, val lifecycle: AppLifecycle) : ModuleProvider {
    override fun provideModule(): AppModule = lifecycle
}
