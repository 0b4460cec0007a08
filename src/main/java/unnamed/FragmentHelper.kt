package unnamed

import androidx.fragment.app.Fragment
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
}
