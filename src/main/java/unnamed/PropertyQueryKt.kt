/*
 * Gives ObjectBox Property conditions an infix spelling, so a query can read as prop greater 18 or
 * prop oneOf arrayOf("a", "b") instead of dotted calls. Each function forwards its argument
 * unchanged to the Property member with the same name and parameter type. Inside each body the
 * member wins over the extension, so the call reaches the library instead of recursing.
 */
package unnamed

import io.objectbox.Property
import io.objectbox.query.PropertyQueryCondition
import java.util.Date

/**
 * These use the single-argument members, so no case-sensitivity option can be passed through the
 * infix form.
 */
infix fun <T> Property<T>.startsWith(value: String): PropertyQueryCondition<T> = startsWith(value)
infix fun <T> Property<T>.contains(value: String): PropertyQueryCondition<T> = contains(value)
infix fun <T> Property<T>.endsWith(value: String): PropertyQueryCondition<T> = endsWith(value)

/**
 * Equality covers Int, Long, String, Date, Short, Boolean and ByteArray; there is no Double
 * overload, so a Double argument finds no infix equal.
 */
infix fun <T> Property<T>.equal(value: Int): PropertyQueryCondition<T> = equal(value)
infix fun <T> Property<T>.equal(value: Long): PropertyQueryCondition<T> = equal(value)
infix fun <T> Property<T>.equal(value: String): PropertyQueryCondition<T> = equal(value)
infix fun <T> Property<T>.equal(value: Date): PropertyQueryCondition<T> = equal(value)
infix fun <T> Property<T>.equal(value: Short): PropertyQueryCondition<T> = equal(value)
infix fun <T> Property<T>.equal(value: Boolean): PropertyQueryCondition<T> = equal(value)
infix fun <T> Property<T>.equal(value: ByteArray): PropertyQueryCondition<T> = equal(value)

/**
 * greater and less take the same argument types: they add Double but have no Boolean overload.
 */
infix fun <T> Property<T>.greater(value: Double): PropertyQueryCondition<T> = greater(value)
infix fun <T>  Property<T>.greater(value: Int): PropertyQueryCondition<T> = greater(value)
infix fun <T> Property<T>.greater(value: Long): PropertyQueryCondition<T> = greater(value)
infix fun <T> Property<T>.greater(value: String): PropertyQueryCondition<T> = greater(value)
infix fun <T> Property<T>.greater(value: Date): PropertyQueryCondition<T> = greater(value)
infix fun <T> Property<T>.greater(value: Short): PropertyQueryCondition<T> = greater(value)
infix fun <T>  Property<T>.greater(value: ByteArray): PropertyQueryCondition<T> = greater(value)

infix fun <T> Property<T>.less(value: Double): PropertyQueryCondition<T> = less(value)
infix fun <T> Property<T>.less(value: Int): PropertyQueryCondition<T> = less(value)
infix fun <T> Property<T> .less(value: Long): PropertyQueryCondition<T> = less(value)
infix fun <T> Property<T> .less(value: String): PropertyQueryCondition<T> = less(value)
infix fun <T> Property<T> .less(value: Date): PropertyQueryCondition<T> = less(value)
infix fun <T> Property<T> .less(value: Short): PropertyQueryCondition<T> = less(value)
infix fun <T> Property<T> .less(value: ByteArray): PropertyQueryCondition<T> = less(value)

/**
 * notEqual takes the same types as equal, except that it has no ByteArray overload.
 */
infix fun <T> Property<T>.notEqual(value: Int): PropertyQueryCondition<T> = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Long): PropertyQueryCondition<T> = notEqual(value)
infix fun <T> Property<T> .notEqual(value: String): PropertyQueryCondition<T> = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Date): PropertyQueryCondition<T> = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Short): PropertyQueryCondition<T> = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Boolean): PropertyQueryCondition<T> = notEqual(value)

/**
 * Exclusion by set accepts only Int and Long arrays.
 */
infix fun <T> Property<T> .notOneOf(value: IntArray): PropertyQueryCondition<T> = notOneOf(value)
infix fun <T> Property<T> . notOneOf(value: LongArray): PropertyQueryCondition<T> = notOneOf(value)

/**
 * oneOf accepts the same Int and Long arrays plus an Array<String>.
 */
infix fun <T> Property<T> . oneOf(value: IntArray): PropertyQueryCondition<T> = oneOf(value)
infix fun <T> Property<T> .oneOf(value: LongArray): PropertyQueryCondition<T> = oneOf(value)
infix fun <T> Property<T> .oneOf(value: Array<String>): PropertyQueryCondition<T> = oneOf(value)
