/*
 * Keeps screen state in a ViewModel: nullable timestamp LiveData, a cursor string, a tab index and
 * WallStates by category id.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.common.wall.WallState

class CategoryStateStore : ViewModel() {
    val timestamps = MutableLiveData<Long?>(null)
    @Volatile var cursor: String = "0"
    var tabIndex: Int = 0
    val categoryCache = HashMap<String, WallState>()

    fun getOrCreateCategory(catId: String?): WallState {
        // A null or empty id gets a fresh WallState that is never cached.
        if (catId.isNullOrEmpty()) return WallState()
        return categoryCache.getOrPut(catId) { WallState() }
    }
}
