package unnamed

import androidx.fragment.app.FragmentManager

/** The bridge that shows the app's prompt dialog when it is due (PromptFragmentChecker implements it). */
interface PromptChecker : DefaultPageActions {

    /** Shows the prompt if it is due; true when it is showing. */
    fun isPromptShowing(fm: FragmentManager): Boolean

    fun prepare() {
    }
}
