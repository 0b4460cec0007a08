package unnamed

import android.app.Activity

/**
 * Implements ActivityComponent with no members of its own and is built from an Activity.
 */
class ActivityComponentImpl constructor(activity: Activity) : ActivityComponent
