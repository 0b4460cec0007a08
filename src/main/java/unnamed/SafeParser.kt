/*
 * Converts loosely typed values to primitives without throwing. Each converter takes the value's
 * toString(), trims characters up to space from both ends, parses it, and falls back to a default
 * on null or on any exception. The as* methods call the matching to* method with its default.
 */
package unnamed

object SafeParser {
    fun <T> orDefault(value: Any?, defaultValue: T): T {
        return value as? T ?: defaultValue
    }

    fun asString(value: Any): String {
        return try {
            value.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @ApiEntry
    fun asBoolean(value: Any?): Boolean {
        return toBoolean(value)
    }

    /**
     * 转 Boolean
     */
    @ApiEntry
    fun toBoolean(value: Any?, defaultValue: Boolean = false): Boolean {
        // Null returns false even if defaultValue is true. Any other text that is not exactly
        // "false" after trimming counts as true, so "0", "no" and "FALSE" all give true.
        if (value == null) return false
        return try {
            "false" != value.toString().trim { it <= ' ' }
        } catch (e: Exception) {
            defaultValue
        }
    }

    @ApiEntry
    fun asDouble(value: Any?): Double {
        return toDouble(value)
    }

    /**
     * 转 Double
     */
    @ApiEntry
    fun toDouble(value: Any?, defaultValue: Int = 0): Double {
        if (value == null) return defaultValue.toDouble()
        return try {
            value.toString().trim { it <= ' ' }.toDouble()
        } catch (e: Exception) {
            defaultValue.toDouble()
        }
    }

    @ApiEntry
    fun asFloat(value: Any?): Float {
        return toFloat(value)
    }

    /**
     * 转 float
     */
    @ApiEntry
    fun toFloat(value: Any?, defaultValue: Long = 0): Float {
        if (value == null) return defaultValue.toFloat()
        return try {
            value.toString().trim { it <= ' ' }.toFloat()
        } catch (e: Exception) {
            defaultValue.toFloat()
        }
    }

    @ApiEntry
    fun asInt(value: Any?): Int {
        return toInt(value)
    }

    /**
     * 转 int
     */
    @ApiEntry
    fun toInt(value: Any?, defaultValue: Int = 0): Int {
        if (value == null) return defaultValue
        return try {
            val mValue = value.toString().trim { it <= ' ' }
            if (mValue.contains(".")) {
                // Text with a dot keeps only the part before the first dot, so "12.9" gives 12 and
                // "-3.7" gives -3. ".5" fails parsing and returns defaultValue, and so do values
                // beyond Int range.
                mValue.substring(0, mValue.indexOf(".")).toInt()
            } else {
                mValue.toInt()
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    @ApiEntry
    fun asLong(value: Any?): Long {
        return toLong(value)
    }

    /**
     * 转 Long
     */
    @ApiEntry
    fun toLong(value: Any?, defaultValue: Long = 0): Long {
        if (value == null) return defaultValue
        return try {
            val mValue = value.toString().trim { it <= ' ' }
            if (mValue.contains(".")) {
                // Same truncation as toInt, checked against Long range.
                mValue.substring(0, mValue.indexOf(".")).toLong()
            } else {
                mValue.toLong()
            }
        } catch (e: Exception) {
            defaultValue
        }

    }
}
