/*
 * Gives static access to a service registry, a library version check, and a cast helper that
 * reports a class loader mismatch separately from an ordinary wrong type.
 */
package unnamed

object ServiceHolder {

    @JvmField
    val provider: ServiceRegistry = PlatformCompat()

    @JvmStatic
    fun isVersionAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        LibraryVersion.current.isAtLeast(major, minor, patch)

    @JvmStatic
    inline fun <reified T : Any> Any.castOrThrow(): T {
        try {
            return this as T
        } catch (error: ClassCastException) {
            val instanceClassLoader = this.javaClass.classLoader
            val expectedClassLoader = T::class.java.classLoader
            // Classes with the same name from two loaders are distinct types, so the cast fails.
            // The failure is rethrown as ClassNotFoundException naming both loaders, with the
            // original error kept as its cause.
            if (instanceClassLoader != expectedClassLoader) {
                throw ClassNotFoundException(
                    "Instance class was loaded from a different classloader: " +
                        "$instanceClassLoader, base type classloader: $expectedClassLoader",
                    error
                )
            } else {
                throw error
            }
        }
    }


}
