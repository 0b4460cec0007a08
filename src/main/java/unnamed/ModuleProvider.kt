package unnamed

/** Hands AppDelegate the AppModule whose phases it runs. */
interface ModuleProvider {
    fun provideModule(): AppModule
}
