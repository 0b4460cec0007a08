/*
 * Stores one user id as a key/value row in the ftr_key_value table of the helper's writable
 * database. Both methods are synchronized on the instance. Instead of throwing, they pass any
 * exception, together with databaseName, to i.g. databaseName is lateinit, so it must be set
 * before an exception occurs, or the catch block itself throws.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class UserIdStore(helper: KeyValueDbHelper) {
    lateinit var databaseName: String
    private val database: SQLiteDatabase = helper.writableDatabase
    @Synchronized
    fun getUserId(): String? {
        var cursor: Cursor? = null
        var userId: String? = null
        try {
            val escapeEqualsFields =
                arrayOf("_value")
            val where = "_key =?"
            val item = "user_id"
            val cursor2 = database.query("ftr_key_value", escapeEqualsFields, where, arrayOf(item), null, null, null)
            cursor = cursor2
            // When no row has the key, moveToFirst is false and null is returned. When several
            // rows have it, only the first is read.
            if (cursor != null && cursor.moveToFirst()) {
                userId = cursor.getString(cursor.getColumnIndexOrThrow("_value"))
            }
        } catch (e: Exception) {
            com.aldabex.mobile.common.i.g(databaseName, e.message, e, true)
        } finally {
            cursor?.close()
        }
        return userId
    }

    /**
     * Save the UserId to DB.
     *
     * @param userId userId
     */
    @Synchronized
    fun saveUserId(userId: String) {
        try {
            val contentValues = ContentValues()
            contentValues.put("_key", "user_id")
            contentValues.put("_value", userId)
            database.beginTransaction()
            // This inserts rather than updates. A second save either adds another row or throws,
            // depending on the table's constraints, and getUserId reads whichever row the query
            // returns first.
            database.insertOrThrow("ftr_key_value", null, contentValues)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            com.aldabex.mobile.common.i.g(databaseName, e.message, e, true)
        } finally {
            database.endTransaction()
        }
    }
}
