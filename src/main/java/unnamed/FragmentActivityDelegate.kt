/*
 * Defers activity validity to BitmapLoader.canLoad and adds nothing to the inherited release step.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class FragmentActivityDelegate : ActivityDelegate {

    override fun onRelease() {
        super.onRelease()
    }

    override fun isActivityValid(activity: FragmentActivity): Boolean {
        return BitmapLoader.canLoad(activity)
    }
}
