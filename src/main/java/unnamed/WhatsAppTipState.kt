package unnamed

/**
 * Whether the search results' WhatsApp tip was shown, kept across launches so it shows once.
 */
object WhatsAppTipState {

    private const val KEY = "search_whatsapp_tip_shown"

    @JvmStatic
    fun isShown(): Boolean = PreferenceStore.get(KEY, false)

    @JvmStatic
    fun setShown(shown: Boolean) {
        PreferenceStore.putBoolean(KEY, shown)
    }
}
