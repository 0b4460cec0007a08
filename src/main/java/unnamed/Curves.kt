/*
 * Supplies factory functions for curves given as key/value points. curve1 to curve5 each create a
 * fresh CurveBuilder, add the given pairs in argument order and return it typed as Curve. builder1
 * to builder5 do the same but return the CurveBuilder itself, so callers can keep adding points,
 * and newBuilder returns one with no points. getDefaultCurve and getSharedCurve both return one
 * module-wide instance built with the argument 0, so every caller of either gets the same object.
 */
package unnamed

/**
 * Created once, when this file's top-level members are first used, and kept for the life of the
 * process.
 */
private val defaultCurveBuilder = CurveBuilder(0)

fun getDefaultCurve(): Curve = defaultCurveBuilder

fun getSharedCurve(): Curve = defaultCurveBuilder

/**
 * Each call makes a new builder, so the curves returned here share no state with each other or
 * with the default instance.
 */
fun curve1(
    key1: Float, value1: Float,
): Curve = CurveBuilder().apply {
    addPoint(key1, value1)
}

fun curve2(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
): Curve = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
}

fun curve3(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
    key3: Float, value3: Float,
): Curve = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
    addPoint(key3, value3)
}

fun curve4(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
    key3: Float, value3: Float,
    key4: Float, value4: Float,
): Curve = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
    addPoint(key3, value3)
    addPoint(key4, value4)
}

fun curve5(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
    key3: Float, value3: Float,
    key4: Float, value4: Float,
    key5: Float, value5: Float,
): Curve = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
    addPoint(key3, value3)
    addPoint(key4, value4)
    addPoint(key5, value5)
}

fun newBuilder(): CurveBuilder = CurveBuilder()

fun builder1(
    key1: Float, value1: Float,
): CurveBuilder = CurveBuilder().apply {
    addPoint(key1, value1)
}

fun builder2(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
): CurveBuilder = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
}

fun builder3(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
    key3: Float, value3: Float,
): CurveBuilder = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
    addPoint(key3, value3)
}

fun builder4(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
    key3: Float, value3: Float,
    key4: Float, value4: Float,
): CurveBuilder = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
    addPoint(key3, value3)
    addPoint(key4, value4)
}

fun builder5(
    key1: Float, value1: Float,
    key2: Float, value2: Float,
    key3: Float, value3: Float,
    key4: Float, value4: Float,
    key5: Float, value5: Float,
): CurveBuilder = CurveBuilder().apply {
    addPoint(key1, value1)
    addPoint(key2, value2)
    addPoint(key3, value3)
    addPoint(key4, value4)
    addPoint(key5, value5)
}
