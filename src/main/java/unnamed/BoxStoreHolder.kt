/*
 * Keeps one process-wide ObjectBox store, opened lazily in the app's files/database directory.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import android.content.Context
import com.brimeto.android.model.MyObjectBox
import io.objectbox.BoxStore
import java.io.File

internal class BoxStoreHolder {
    companion object factory {
        const val DIR_NAME = "database"

        @Volatile
        private var store: BoxStore? = null

        @JvmStatic
        @PublicApi
        fun getOrCreateStore(context: Context): BoxStore {
            // Double-checked locking. The volatile read skips the lock once a store exists, and
            // the second check inside the lock stops two racing threads from each opening a store.
            return store ?: synchronized(this) {
                store ?: openStore(context).also { store = it }
            }
        }

        fun getDatabaseDir(context: Context): File {
            return File(context.filesDir, DIR_NAME).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }

        /**
         * 外部调用方可以直接调用此方法，自己承担线程不安全的问题
         */
        fun openStore(context: Context): BoxStore {
            // Each call builds a new store, and only getOrCreateStore caches one.
            return MyObjectBox.builder()
                .directory(getDatabaseDir(context))
                .build()
        }
    }
}
