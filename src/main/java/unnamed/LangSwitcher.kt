package unnamed

/** Reloads what the app shows after its language changed. */
interface LangSwitcher : DefaultPageActions {
    fun reload()
}
