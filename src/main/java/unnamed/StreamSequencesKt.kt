/*
 * Bridges Kotlin sequences and Java streams in both directions, and collects primitive and object
 * streams into lists.
 */
package unnamed

import java.util.Spliterator
import java.util.Spliterators
import java.util.stream.Collectors
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream
import java.util.stream.StreamSupport
import kotlin.SinceKotlin

fun <T> Sequence<T>.asSpliterator(): Spliterator<T> = Spliterators.spliteratorUnknownSize(iterator(), Spliterator.ORDERED)

@SinceKotlin("1.2")
fun DoubleStream.asSequence(): Sequence<Double> {
    // Each iteration of the returned sequence calls the stream's iterator(), which is a terminal
    // operation. So the sequence can be iterated only once, and a second pass throws
    // IllegalStateException.
    return Sequence { iterator() }
}

@SinceKotlin("1.2")
fun IntStream.asSequence(): Sequence<Int> {
    return Sequence { iterator() }
}

@SinceKotlin("1.2")
fun LongStream.asSequence(): Sequence<Long> {
    return Sequence { iterator() }
}

@SinceKotlin("1.2")
fun <T> Stream<T>.asSequence(): Sequence<T> {
    return Sequence { iterator() }
}

@SinceKotlin("1.2")
fun <T> Sequence<T>.asStream(): Stream<T> = StreamSupport.stream({ this.asSpliterator() }, Spliterator.ORDERED, false)


@SinceKotlin("1.2")
fun DoubleStream.toList(): List<Double> = this.toArray().asList()

@SinceKotlin("1.2")
fun IntStream.toList(): List<Int> = this.toArray().asList()

@SinceKotlin("1.2")
fun LongStream.toList(): List<Long> = this.toArray().asList()

@SinceKotlin("1.2")
fun <T> Stream<T>.toList(): List<T> = this.collect(Collectors.toList())
