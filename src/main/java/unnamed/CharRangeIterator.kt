package unnamed

/** An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharRangeIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val last = last.code

    /**
     * Empty when first lies past last in the step direction.
     */
    private var hasNext: Boolean = if (step > 0) first.code <= this.last else first.code >= this.last
    private var next = if (hasNext) first.code else this.last

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Stops only on an exact hit of last, so last must be reachable from first by step, e.g.
        // 'a' to 'e' step 2 yields a, c, e.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
