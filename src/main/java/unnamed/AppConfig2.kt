package unnamed

/**
 * Both values are const and are inlined into callers, so a change needs their recompilation.
 */
object AppConfig2 {

	/**
	 * debug 模式
	 */
	const val DEBUG_MODE = false

	/**
	 * base url
	 */
	const val BASE_URL = "https://h5.store.example"
}
