/*
 * Offers a builder DSL for ViewModelProvider.Factory. The reified addInitializer registers an
 * initializer keyed by VM's class, and buildViewModelFactory applies the block and then creates
 * the factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

inline fun <reified VM : ViewModel> ViewModelFactoryBuilder.addInitializer(
    noinline initializer: CreationExtras.() -> VM,
) {
    addInitializer(VM::class, initializer)
}

fun buildViewModelFactory(builder: ViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory {
    return ViewModelFactoryBuilder().apply(builder).createFactory()
}
