package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/**
 * The main screen's tab changes, for the pages of its tabs: each gets the index of the tab that
 * is shown (0 home ... 4 account) and pauses or resumes its wall by it. MainTabEvents implements it.
 */
interface WallEvent : DefaultPageActions {

    fun observe(owner: LifecycleOwner, observer: (Int) -> Unit)

    /** Whether [activity] is a cart screen (the add-on search goes back to it rather than opening another). */
    fun isCartActivity(activity: Activity?): Boolean
}
