package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns a [Lazy] delegate to access ComponentActivity's ViewModel,
 * if [factoryProducer] is specified then [ViewModelProvider.Factory] returned by it will be used
 * to create [VM] first time.
 *
 * ```
 * class MyComponentActivity : ComponentActivity() {
 *     val viewModel by viewModels<MyViewModel>()
 * }
 * ```
 */
@Deprecated(
    message = "Superseded by viewModels that takes a CreationExtras",
    level = DeprecationLevel.HIDDEN,
)
public inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): kotlin.Lazy<VM> {
    // With no factoryProducer, the activity's default factory is used; it is read only when the
    // ViewModel is first created.
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }
    // The store, factory and extras are passed as lambdas, so nothing touches the activity until
    // the delegate's value is first read.
    return ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore },
        factoryProducer = factoryPromise,
        extrasProducer = { defaultViewModelCreationExtras },
    )
}

/**
 * Like the deprecated overload, but takes [CreationExtras] from [extrasProducer];
 * falls back to the activity's default extras when it is absent or yields null.
 */
public inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): kotlin.Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }
    return ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore },
        factoryProducer = factoryPromise,
        extrasProducer = { extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras },
    )
}
