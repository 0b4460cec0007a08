/*
 * Computes the last element a stepped progression actually reaches, using modular differences that
 * stay non-negative.
 */
package unnamed

fun differenceModulo(a: Int, b: Int, c: Int): Int {
  // Reducing each operand first keeps the subtraction within (-c, c).
  return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

/**
 * Example: positiveMod(-7, 3): -7 % 3 is -1, and adding 3 gives 2.
 */
fun positiveMod(a: Int, b: Int): Int {
  // b must be positive!
  return (a % b).let { if (it >= 0) it else it + b }
}

fun differenceModuloLong(a: Long, b: Long, c: Long): Long {
  return positiveModLong(positiveModLong(a, c) - positiveModLong(b, c), c)
}

fun positiveModLong(a: Long, b: Long): Long {
  // b must be positive!
  return (a % b).let { if (it >= 0) it else it + b }
}

@ExposedApi
@ProgressionHelper
internal fun lastIntElement(start: Int, end: Int, step: Int): Int = when {
  // Example: start 0, end 10, step 3 gives a difference of 1, so the last element is 9.
  step > 0 -> when {
    start >= end -> end
    else -> end - differenceModulo(end, start, step)
  }
  // Example: start 10, end 0, step -3 gives a difference of 1, so the last element is 1.
  step < 0 -> when {
    start <= end -> end
    else -> end + differenceModulo(start, end, -step)
  }
  else -> Preconditions7.fail("Step is zero.")
}

@ExposedApi
@ProgressionHelper
internal fun lastLongElement(start: Long, end: Long, step: Long): Long = when {
  step > 0 -> when {
    start >= end -> end
    else -> end - differenceModuloLong(end, start, step)
  }
  step < 0 -> when {
    start <= end -> end
    else -> end + differenceModuloLong(start, end, -step)
  }
  else -> Preconditions7.fail("Step is zero.")
}
