package unnamed

import kotlin.reflect.KClass

/** Reflective description of a class: Kotlin's KClass (the interface that this name copied). */
typealias ReflectClassModel<T> = KClass<T>
