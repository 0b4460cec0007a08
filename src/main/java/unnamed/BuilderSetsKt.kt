@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.TreeSet
import kotlin.collections.builders.SetBuilder

@VersionedAnnotation
@SinceKotlin("1.3")
@AllowImplicitUnitReturnType
public fun <E> buildSetWithCapacity(capacity: Int, builderAction: MutableSet<E>.() -> Unit): Set<E> {
    val builder = createSetBuilderWithCapacity<E>(capacity)
    builder.builderAction()
    return build3(builder)
}

@VersionedAnnotation
@AllowImplicitUnitReturnType
@SinceKotlin("1.3")
public inline fun <E> buildSet(builderAction: MutableSet<E>.() -> Unit): Set<E> {
    val builder = createSetBuilder<E>()
    builder.builderAction()
    return build3(builder)
}

@SinceKotlin("1.3")
@VersionedAnnotation
fun <E> build3(builder: Set<E>): Set<E> = (builder as SetBuilder<E>).build()

@SinceKotlin("1.3")
@VersionedAnnotation
fun <E> createSetBuilder(): MutableSet<E> = SetBuilder()

@SinceKotlin("1.3")
@VersionedAnnotation
fun <E> createSetBuilderWithCapacity(capacity: Int): MutableSet<E> = SetBuilder(capacity)

public   fun <T> singletonSet(element: T): Set<T> =
    setOf(element)

inline fun <T> sortedSetWithComparator(comparator: Comparator<in T>,vararg elements: T): TreeSet<T> =
    elements.toCollection(TreeSet(comparator))

inline fun <T> sortedSetOf(vararg elements: T): TreeSet<T> =
    elements.toCollection(TreeSet())
