package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fd.mod.customservice.R

/** Puts a page fragment over a container, sliding in from the bottom. */
object FragmentHelper {
    @JvmStatic
    fun addFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        fm.beginTransaction()
            .setCustomAnimations(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom)
            .add(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }

    /** Puts a full-screen page over the activity's content; back takes it away. */
    @JvmStatic
    fun showFragment(activity: FragmentActivity, tag: String, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
