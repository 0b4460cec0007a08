/*
 * Kotlin-style helpers over java.util.Optional. Each one branches on isPresent and uses the held
 * value when there is one, or an empty or default result when there is not.
 */
package unnamed

import java.util.Optional

@SinceKotlin("1.8")
public inline fun <T : Any> Optional<out T>.asSequence(): Sequence<T> {
    return if (isPresent) sequenceOf(get()) else emptySequence()
}

@SinceKotlin("1.8")
public inline fun <T : Any> Optional<out T>.getOrDefault(defaultValue: T): T {
    return if (isPresent) get() else defaultValue
}

/**
 * defaultValue is invoked only when the Optional is empty.
 */
@SinceKotlin("1.8")
public inline fun <T : Any> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    return if (isPresent) get() else defaultValue()
}

@SinceKotlin("1.8")
public inline fun <T : Any> Optional<T>.getOrNull(): T? {
    return orElse(null)
}

@ImplementationMarker
@SinceKotlin("1.8")
public fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) {
        destination.add(get())
    }
    return destination
}

@SinceKotlin("1.8")
public inline fun <T : Any> Optional<out T>.toList(): List<T> {
    return if (isPresent) get().let(::listOf) else emptyList()
}

@SinceKotlin("1.8")
public inline fun <T : Any> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) get().let(::setOf) else emptySet()
}
