/*
 * Iterates from first toward last by step, with last as the final value. For example, 1, 3 and
 * step 1 yield 1, 2 and 3.
 */
package unnamed

class IntRangeIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    /**
     * When first is already past last for the step's direction, next starts at last, so nextInt
     * throws at once.
     */
    private var inRange = if (step > 0) first <= last else first >= last
    private var next = if (inRange) first else last

    override fun hasNext(): Boolean = inRange

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!inRange) {
                NoSuchElementThrower.raise()
                return 0
            }
            inRange = false
        }
        else {
            next += step
        }
        return value
    }
}
