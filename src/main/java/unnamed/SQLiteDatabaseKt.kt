/*
 * Runs body in a transaction, exclusive by default, committing only when body returns without
 * throwing; endTransaction always runs.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.inTransaction(exclusive: Boolean = true, body: SQLiteDatabase.() -> T): T {
    if (exclusive) beginTransaction()
    else beginTransactionNonExclusive()
    try {
        val result = body()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
