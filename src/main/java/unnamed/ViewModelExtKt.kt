/*
 * Lets a ViewModelProvider return a ViewModel chosen by reified type, e.g.
 * provider.obtainViewModel<MyViewModel>(), by calling get with that type's KClass.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@MainThread
inline fun <reified VM : ViewModel> ViewModelProvider.obtainViewModel(): VM = get(VM::class)
