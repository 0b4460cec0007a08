/*
 * Reads a collection id and name from an Intent, taking the data URI's query parameters before
 * same-named string extras.
 */
package unnamed

import android.content.Intent

class CollectionArgs : ViewModelBase() {

    var collectionId: Long = 0

    fun readFromIntent(intent: Intent) {
        val uriQuery = intent.data
        // A missing or non-numeric id, such as "12a", becomes 0.
        collectionId = (uriQuery?.getQueryParameter("collectionId") ?: intent.getStringExtra("collectionId"))
            ?.toLongOrNull()
            ?: 0L
        collectionName = uriQuery?.getQueryParameter("collectionName")
            ?: intent.getStringExtra("collectionName")
            ?: ""
    }

    var collectionName: String = ""
}
