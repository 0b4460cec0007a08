/*
 * Adds name-based readers to Cursor that look up a column by name and return a caller-supplied
 * default when that column holds SQL NULL in the current row.
 */
package unnamed

import android.database.Cursor

object CursorHelper {

    /**
     * Inside these extensions, getDouble(columnIndex) calls Cursor's own Int-indexed method,
     * because a member beats an extension of the same name, so nothing recurses; e.g. a NULL value
     * with defaultValue 2.5 returns 2.5.
     */
    fun Cursor.getDouble(columnName: String, defaultValue: Double = 0.0): Double {
        val columnIndex = getColumnIndex(columnName)
        return (if (isNull(columnIndex)) null else getDouble(columnIndex)) ?: defaultValue
    }

    fun Cursor.getFloat(columnName: String, defaultValue: Float = 0.0f): Float {
        val columnIndex = getColumnIndex(columnName)
        return (if (isNull(columnIndex)) null else getFloat(columnIndex)) ?: defaultValue
    }

    fun Cursor.getInt(columnName: String, defaultValue: Int = 0): Int {
        val columnIndex = getColumnIndex(columnName)
        return (if (isNull(columnIndex)) null else getInt(columnIndex)) ?: defaultValue
    }

    fun Cursor.getLong(columnName: String, defaultValue: Long = 0): Long {
        val columnIndex = getColumnIndex(columnName)
        return (if (isNull(columnIndex)) null else getLong(columnIndex)) ?: defaultValue
    }

    /**
     * The elvis default also covers a null that getString itself returns, so the result is never
     * null.
     */
    fun Cursor.getString(columnName: String, defaultValue: String = ""): String {
        val columnIndex = getColumnIndex(columnName)
        return (if (isNull(columnIndex)) null else getString(columnIndex)) ?: defaultValue
    }
}
