package unnamed

class ReflectiveViewModelFactory : ViewModelProviderFactory {

    companion object {
        val lazyInstance = lazy(::createInstance)
        val instance: ReflectiveViewModelFactory
            get() = lazyInstance.value

        private fun createInstance(): ReflectiveViewModelFactory = ReflectiveViewModelFactory()
    }

    /**
     * Uses the public no-argument constructor; if that fails, the failure is reported through
     * Logger6 and a RuntimeException is thrown.
     */
    override fun <T : BaseHooks> create(bridgeClazz: Class<T>): T {
        try {
            return bridgeClazz.newInstance()
        } catch (e: InstantiationException) {
            Logger6.reportCreateFailure("Cannot create an instance of ", bridgeClazz, e)
        } catch (e: IllegalAccessException) {
            Logger6.reportCreateFailure("Cannot create an instance of ", bridgeClazz, e)
        }
        throw RuntimeException("Cannot create an instance of $bridgeClazz")
    }
}
