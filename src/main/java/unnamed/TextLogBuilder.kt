/*
 * Collects key-value lines with keys padded to a fixed width so the equals signs line up.
 * logAndClear sends the whole text to Logger4.log in one call and then empties the buffer for
 * reuse.
 */
package unnamed

class TextLogBuilder(keyLength: Int) {
    companion object {
        fun create(keyLength: Int = 50): TextLogBuilder {
            return TextLogBuilder(keyLength)
        }
    }
    private val builder: StringBuilder = StringBuilder()
    private val padding: String =
        "                                                                                                    "

    private var keyWidth: Int = keyLength

    fun addEntry(
        key: String = "",
        value: String,
    ): TextLogBuilder {
        // An empty key writes the value alone, with no padding and no equals sign.
        if (key.isEmpty()) {
            builder.append(value + " \n")
            return this
        }
        // Keys shorter than keyWidth are padded with spaces; for example, key "id" at width 50
        // gets 48 spaces before " = ". keyWidth must not exceed padding's length for subSequence
        // to succeed.
        if (key.length < keyWidth) {
            builder.append(
                "$key${padding.subSequence(0, keyWidth - key.length)} = $value \n",
            )
        } else {
            builder.append(
                "$key = $value \n",
            )
        }
        return this
    }

    fun logAndClear(tag: String) {
        Logger4.log(tag, builder.toString())
        builder.clear()
    }
}
