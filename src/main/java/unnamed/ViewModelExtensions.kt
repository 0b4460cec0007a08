/*
 * Return a ViewModel of type T scoped to the fragment or activity. Without a creator, the
 * provider's default factory is used; otherwise ViewModelFactory3 wraps creator. In both cases an
 * existing instance for that scope is returned first, and the factory is used only when no
 * instance exists.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

inline fun <reified T: ViewModelBase> Fragment.fragmentViewModel(noinline creator: (() -> T)? = null): T {
    return if (creator == null) {
        ViewModelProviders.of(this)[T::class.java]
    } else {
        ViewModelProviders.of(this, ViewModelFactory3(creator))[T::class.java]
    }
}

inline fun <reified T: ViewModelBase> FragmentActivity.activityViewModel(noinline creator: (() -> T)? = null): T {
    return if (creator == null) {
        ViewModelProviders.of(this)[T::class.java]
    } else {
        ViewModelProviders.of(this, ViewModelFactory3(creator))[T::class.java]
    }
}
