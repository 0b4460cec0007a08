/*
 * Nullable column readers for Cursor: each checks isNull at the index first and returns null for
 * SQL NULL, otherwise the matching typed getter's value, so NULL never becomes a default number or
 * value.
 */
package unnamed

import android.database.Cursor

fun Cursor.getBlobOrNull(index: Int): ByteArray? = if (isNull(index)) null else getBlob(index)

fun Cursor.getDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)

fun Cursor.getFloatOrNull(index: Int): Float? = if (isNull(index)) null else getFloat(index)

fun Cursor.getIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

fun Cursor.getLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

fun Cursor.getShortOrNull(index: Int): Short? = if (isNull(index)) null else getShort(index)

fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
