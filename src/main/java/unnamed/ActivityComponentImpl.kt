/*
 * Declares a data binding component built from an Activity, which it does not store.
 */
package unnamed

import android.app.Activity
import androidx.databinding.DataBindingComponent

class ActivityComponentImpl constructor(activity: Activity) : DataBindingComponent
