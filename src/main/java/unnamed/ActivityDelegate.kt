package unnamed

import androidx.fragment.app.FragmentActivity

/** The bridge that tells whether an activity can still take work (FragmentActivityDelegate is the app's); onRelease when it is dropped. */
interface ActivityDelegate : DefaultPageActions {

    fun onRelease() {
    }

    fun isActivityValid(activity: FragmentActivity): Boolean
}
