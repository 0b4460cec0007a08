/*
 * Internal helpers that call a block with one to six separately passed arguments and return its
 * result unchanged. The one- and two-argument forms take the standard Kotlin function interfaces;
 * the three- to six-argument forms take TriFunction, QuadFunction, ParamFunction5 and
 * ParamFunction6, in that order.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

@SinceKotlin("2.2")
@MethodAnnotation4
internal inline fun <A, B, C, R> invokeWith3(a: A, b: B, c: C, block: TriFunction<A, B, C, R>): R =
    block.invoke(a, b, c)

@SinceKotlin("2.2")
@MethodAnnotation4
internal inline fun <A, B, C, D, R> invokeWith4(a: A, b: B, c: C, d: D, block: QuadFunction<A, B, C, D, R>): R =
    block.invoke(a, b, c, d)

@SinceKotlin("2.2")
@MethodAnnotation4
internal inline fun <A, B, C, D, E, R> invokeWith5(a: A, b: B, c: C, d: D, e: E, block: ParamFunction5<A, B, C, D, E, R>): R =
    block.invoke(a, b, c, d, e)

@SinceKotlin("2.2")
@MethodAnnotation4
internal inline fun <A, B, C, D, E, F, R> invokeWith6(a: A, b: B, c: C, d: D, e: E, f: F, block: ParamFunction6<A, B, C, D, E, F, R>): R =
    block.invoke(a, b, c, d, e, f)

@SinceKotlin("2.2")
@MethodAnnotation4
internal inline fun <A, B, R> invokeWith2(a: A, b: B, block: Function2<A, B, R>): R =
    block.invoke(a, b)

@SinceKotlin("2.2")
@MethodAnnotation4
internal inline fun <T, R> invokeWith1(with: T, block: Function1<T, R>): R {

    return block.invoke(with)
}
