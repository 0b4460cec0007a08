package unnamed

import com.brimeto.android.ui.category.SortMenuGuideConstants

/**
 * Whether the search results' sort menu guide was shown, kept across launches so it shows once.
 */
object SortMenuGuideState {

    @JvmStatic
    fun hasShownGuide(): Boolean =
        PreferenceStore.get(SortMenuGuideConstants.SORT_MENU_GUIDE_SHOW_COUNT_KEY, SortMenuGuideConstants.SORT_MENU_GUIDE_HIDDEN) !=
            SortMenuGuideConstants.SORT_MENU_GUIDE_HIDDEN

    @JvmStatic
    fun setGuideShown(shown: Boolean) {
        PreferenceStore.put(
            SortMenuGuideConstants.SORT_MENU_GUIDE_SHOW_COUNT_KEY,
            if (shown) SortMenuGuideConstants.SORT_MENU_GUIDE_SHOWN else SortMenuGuideConstants.SORT_MENU_GUIDE_HIDDEN
        )
    }
}
