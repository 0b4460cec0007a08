/*
 * Builds each requested view model by passing its Kotlin class, the extras and every initializer
 * to ViewModelFactories, then casting the result.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

class ViewModelFactory2(private vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        return ViewModelFactories.create(modelClass.kotlin, extras, *initializers) as VM
    }
}
