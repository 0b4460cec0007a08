/*
 * Lets a CompatibleLazy back a delegated property, and builds one that already holds a given
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.InitializedLazyImpl

public inline operator fun <T> CompatibleLazy<T>.getValue(thisRef: Any?, property: PropertyRef<*>): T = value

public fun <T> lazyOf(value: T): CompatibleLazy<T> = InitializedLazyImpl(value)
