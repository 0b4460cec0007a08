package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a page fragment into a container of the current screen; state loss is allowed, as the pages commit after results. */
object FragmentTransactionUtils {

    @JvmStatic
    fun addFragment(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        fm.beginTransaction()
            .add(containerId, fragment)
            .commitAllowingStateLoss()
    }

    /** Replaces the container's fragment; with [addToBackStack] back (popBackStack) returns to the one before. */
    @JvmStatic
    fun replaceFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, animate: Boolean, addToBackStack: Boolean) {
        val transaction = fm.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
        }
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commitAllowingStateLoss()
    }
}
