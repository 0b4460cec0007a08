package unnamed

import io.objectbox.Property
import java.util.Date

/**
 * An unqualified call resolves to a Property member with the same name and parameter type before
 * any extension, so each body forwards to that member. Without such a member it would call itself.
 */
infix fun <T> Property<T>.startsWith(value: String) = startsWith(value)
infix fun <T> Property<T>.contains(value: String) = contains(value)
infix fun <T> Property<T>.endsWith(value: String) = endsWith(value)

infix fun <T> Property<T>.equal(value: Int) = equal(value)
infix fun <T> Property<T>.equal(value: Long) = equal(value)
infix fun <T> Property<T>.equal(value: String) = equal(value)
infix fun <T> Property<T>.equal(value: Date) = equal(value)
infix fun <T> Property<T>.equal(value: Short) = equal(value)
infix fun <T> Property<T>.equal(value: Boolean) = equal(value)
infix fun <T> Property<T>.equal(value: ByteArray) = equal(value)

/**
 * Double is accepted only by greater and less; equal and notEqual have no Double overload.
 */
infix fun <T> Property<T>.greater(value: Double) = greater(value)
infix fun <T>  Property<T>.greater(value: Int) = greater(value)
infix fun <T> Property<T>.greater(value: Long) = greater(value)
infix fun <T> Property<T>.greater(value: String) = greater(value)
infix fun <T> Property<T>.greater(value: Date) = greater(value)
infix fun <T> Property<T>.greater(value: Short) = greater(value)
infix fun <T>  Property<T>.greater(value: ByteArray) = greater(value)

infix fun <T> Property<T>.less(value: Double) = less(value)
infix fun <T> Property<T>.less(value: Int) = less(value)
infix fun <T> Property<T> .less(value: Long) = less(value)
infix fun <T> Property<T> .less(value: String) = less(value)
infix fun <T> Property<T> .less(value: Date) = less(value)
infix fun <T> Property<T> .less(value: Short) = less(value)
infix fun <T> Property<T> .less(value: ByteArray) = less(value)

infix fun <T> Property<T>.notEqual(value: Int) = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Long) = notEqual(value)
infix fun <T> Property<T> .notEqual(value: String) = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Date) = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Short) = notEqual(value)
infix fun <T> Property<T> .notEqual(value: Boolean) = notEqual(value)

/**
 * For arrays, notOneOf takes Int or Long arrays, and oneOf also takes String arrays.
 */
infix fun <T> Property<T> .notOneOf(value: IntArray) = notOneOf(value)
infix fun <T> Property<T> . notOneOf(value: LongArray) = notOneOf(value)

infix fun <T> Property<T> . oneOf(value: IntArray) = oneOf(value)
infix fun <T> Property<T> .oneOf(value: LongArray) = oneOf(value)
infix fun <T> Property<T> .oneOf(value: Array<String>) = oneOf(value)
