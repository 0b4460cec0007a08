package unnamed

/**
 * A range of values of type `T` that is defined by inclusive lower [start] and
 * upper [endInclusive] values.
 */
interface ClosedRange<T : Comparable<T>> {

  /**
   * The lower bound of the range.
   */
  val start: T

  /**
   * The upper bound of the range (inclusive).
   */
  val endInclusive: T

  /**
   * Checks whether the specified [value] belongs to the range from [start]
   * (inclusive) to [endInclusive] (inclusive).
   */
  operator fun contains(value: T): Boolean = start <= value && value <= endInclusive

  /**
   * Checks whether the range is empty.
   *
   * The range is empty if its start value is greater than the end value.
   */
  fun isEmpty(): Boolean = start > endInclusive

}
