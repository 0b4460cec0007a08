package unnamed

import androidx.fragment.app.FragmentManager

/** The bridge that tells whether the app's prompt dialog is showing (PromptFragmentChecker implements it). */
interface PromptChecker : DefaultPageActions {

    /** True when the prompt is showing; it shows nothing itself. */
    fun isPromptShowing(fm: FragmentManager): Boolean

    fun prepare() {
    }
}
