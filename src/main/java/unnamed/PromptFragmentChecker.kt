/*
 * Reports a prompt as showing exactly when the vote dialog's isShowing check holds for this
 * FragmentManager.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class PromptFragmentChecker : PromptChecker {
    override fun isPromptShowing(fm: FragmentManager): Boolean {
        return GooglePlayVoteDialog.isShowing(fm)
    }

    override fun prepare() {
        super.prepare()
    }
}
