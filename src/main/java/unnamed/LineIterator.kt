/*
 * Splits a character sequence into lines lazily, treating \n, \r and \r\n each as one separator
 * and leaving separators out of the returned lines. hasNext scans ahead and caches where the next
 * line ends and how long its separator is. next returns that slice, moves past the separator and
 * resets the state, so the following hasNext scans again. A trailing separator yields a final
 * empty line, and empty text yields one empty line.
 */
package unnamed

internal class LineIterator(private val text: CharSequence) : Iterator<String> {

    companion object {
        /**
         * NOT_READY means no scan is cached, READY means a line is cached for next, and DONE means
         * the text is used up.
         */
        private const val STATE_NOT_READY = 0
        private const val STATE_READY = 1
        private const val STATE_DONE = 2
    }

    private var searchIndex: Int = 0
    /**
     * Holds the exclusive end index of the pending line as found by hasNext, not its start.
     */
    private var lineStart = 0
    private var state = STATE_NOT_READY

    /** Length of the separator after the current line; -1 when the line runs to the end of the text. */
    private var separatorLength = 0

    override fun hasNext(): Boolean {
        when (state) {
            STATE_NOT_READY -> {
                // A negative length was stored when the previous line ran to the end of the text,
                // so no line is left.
                if (this.separatorLength < 0) {
                    state = STATE_DONE
                    return false
                }

                var end = text.length
                var separatorLength = -1
                var index = searchIndex
                while (index < text.length) {
                    val char = text[index]
                    if (char == '\n' || char == '\r') {
                        separatorLength = if (char != '\r') {
                            1
                        } else {
                            // A \r followed by \n is one two-character separator, and a lone \r is
                            // one character.
                            if (index + 1 < text.length && text[index + 1] == '\n') 2 else 1
                        }
                        end = index
                        break
                    }
                    index++
                }
                state = STATE_READY
                this.separatorLength = separatorLength
                lineStart = end
                return true
            }
            STATE_DONE -> return false
            else -> return true
        }
    }

    override fun next(): String {
        if (hasNext()) {
            state = STATE_NOT_READY
            val start = searchIndex
            // For "a\r\nb": the first line ends at 1 with length 2, so "a" is returned and
            // searchIndex becomes 3. Then "b" ends at 4 with length -1, and the following hasNext
            // stops.
            searchIndex = lineStart + separatorLength
            return text.subSequence(start, lineStart).toString()
        }
        NoSuchElementThrower.throwException()
    }
}
