/*
 * Keeps item detail settings as preference-backed properties in the item_detail store, and mute
 * defaults to false.
 */
package unnamed

object ItemDetailSettings {

    fun <T> createPreference(name: String, defaultValue: T): PreferenceDelegate<T> =
        PreferenceDelegate("item_detail", name, defaultValue)

    var itemDetailMute by createPreference<Boolean>("ITEM_DETAIL_MUTE", false)
}
