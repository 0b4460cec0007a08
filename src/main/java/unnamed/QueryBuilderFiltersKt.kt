/*
 * Adds typed extension functions on an ObjectBox QueryBuilder. Each one passes its arguments
 * unchanged to a builder method and returns that method's QueryBuilder, so conditions can be
 * chained. Int and Short versions of one condition call the same method name, while Float versions
 * call a different one.
 */
package unnamed

import io.objectbox.Property
import io.objectbox.query.QueryBuilder

/**
 * Int and Short variants share a target name; Kotlin picks the overload at compile time from the
 * argument types, so a Short is never turned into an Int here.
 */
fun <T> QueryBuilder<T>.betweenInt(property: Property<T>, value1: Int,
        value2: Int): QueryBuilder<T> = e(property, value1, value2)

fun <T> QueryBuilder<T>.betweenShort(property: Property<T>, value1: Short,
        value2: Short): QueryBuilder<T> = e(property, value1, value2)

/**
 * Float bounds go to a separate method from the integer ones, so mixing Int and Float bounds needs
 * two calls.
 */
fun <T> QueryBuilder<T>.betweenFloat(property: Property<T>, value1: Float,
        value2: Float): QueryBuilder<T> = d(property, value1, value2)

fun <T> QueryBuilder<T>.greaterInt(property: Property<T>, value: Int): QueryBuilder<T> =
        C(property, value)

fun <T> QueryBuilder<T>.greaterShort(property: Property<T>, value: Short): QueryBuilder<T> =
        C(property, value)

fun <T> QueryBuilder<T>.greaterFloat(property: Property<T>, value: Float): QueryBuilder<T> =
        B(property, value)

/**
 * The array is forwarded as given, with no copy, check or sorting done here.
 */
fun <T> QueryBuilder<T>.inInts(property: Property<T>, values: IntArray): QueryBuilder<T> =
        R(property, values)

fun <T> QueryBuilder<T>.inLongs(property: Property<T>, values: LongArray): QueryBuilder<T> =
        S(property, values)

/**
 * stringOrder lets the caller choose between case-sensitive and case-insensitive matching.
 */
fun <T> QueryBuilder<T>.inStrings(
    property: Property<T>,
    values: Array<String?>, stringOrder: QueryBuilder.StringOrder
): QueryBuilder<T> =
        this.T(property, values, stringOrder)

fun <T> QueryBuilder<T>.lessInt(property: Property<T>, value: Int): QueryBuilder<T> =
        K(property, value)

fun <T> QueryBuilder<T>.lessShort(property: Property<T>, value: Short): QueryBuilder<T> =
        K(property, value)

fun <T> QueryBuilder<T>.lessFloat(property: Property<T>, value: Float): QueryBuilder<T> =
        J(property, value)

fun <T> QueryBuilder<T>.equalInt(property: Property<T>, value: Int): QueryBuilder<T> =
        s(property, value)

fun <T> QueryBuilder<T>.equalShort(property: Property<T>, value: Short): QueryBuilder<T> =
        s(property, value)

fun <T> QueryBuilder<T>.notEqualInt(property: Property<T>, value: Int): QueryBuilder<T> =
        Z(property, value)

fun <T> QueryBuilder<T>.notEqualShort(property: Property<T>, value: Short): QueryBuilder<T> =
        Z(property, value)

fun <T> QueryBuilder<T>.notEqualFloat(property: Property<T>, value: Float): QueryBuilder<T> =
        Y(property, value)

fun <T> QueryBuilder<T>.greaterOrEqualShort(property: Property<T>, value: Short): QueryBuilder<T> =
        h0(property, value)

fun <T> QueryBuilder<T>.greaterOrEqualInt(property: Property<T>, value: Int): QueryBuilder<T> =
        h0(property, value)

fun <T> QueryBuilder<T>.greaterOrEqualFloat(property: Property<T>, value: Float): QueryBuilder<T> =
        g0(property, value)

/**
 * value and tolerance are forwarded in the same order they are given here.
 */
fun <T> QueryBuilder<T>.nearFloat(
    property: Property<T>,
    value: Float,
    tolerance: Float
): QueryBuilder<T> =
        r(property, value, tolerance)

fun <T> QueryBuilder<T>.lessOrEqualShort(property: Property<T>, value: Short): QueryBuilder<T> =
        r0(property, value)

fun <T> QueryBuilder<T>.lessOrEqualInt(property: Property<T>, value: Int): QueryBuilder<T> =
        r0(property, value)
