package unnamed

/** Single values of the app's default preferences (PreferenceStore), under the names some callers use. */
object IntPrefStore {

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = PreferenceStore.get(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = PreferenceStore.put(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = PreferenceStore.putString(key, value)

    @JvmStatic
    fun remove(key: String) = PreferenceStore.remove(key)

    @JvmStatic
    fun removeKey(key: String) = remove(key)
}
