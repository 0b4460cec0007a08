package unnamed

/**
 * The start's two init points: [initEarly] runs once in App.onAppCreate, [initLate] each time the app comes to the
 * foreground. The code names no work for either beyond these calls, so both have none.
 */
object AppInitializer {
    @JvmStatic
    fun initEarly() {
    }

    @JvmStatic
    fun initLate() {
    }
}
