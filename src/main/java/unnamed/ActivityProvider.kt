package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider

/**
 * The screen that hosts a refund view (upload view, selfmailing row): its activity, fragment
 * manager, lifecycle scope and view models.
 */
interface ActivityProvider {
    fun getHostActivity(): Activity
    fun getHostFragmentManager(): FragmentManager
    fun getHostScope(): LifecycleCoroutineScope
    fun getViewModelProvider(): ViewModelProvider
}
