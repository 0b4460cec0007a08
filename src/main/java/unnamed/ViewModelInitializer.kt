package unnamed


import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel
/**
 * A wrapper class of a key and an initializer called to create an instance of [ViewModel].
 *
 */
class ViewModelInitializer<T : ViewModel>(val clazz: KClass<T>, val initializer: (extras: CreationExtras) -> T) {
    /**
     * Lets callers pass a Java Class; it is turned into a KClass.
     */
    constructor(clazz: Class<T>, initializer: (extras: CreationExtras) -> T) : this(clazz.kotlin, initializer)
}
