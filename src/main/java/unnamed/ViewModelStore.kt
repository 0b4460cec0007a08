package unnamed


import androidx.lifecycle.ViewModel
import androidx.annotation.RestrictTo

/**
 * `ViewModelStore` class is where `ViewModels` are stored.
 */
open class ViewModelStore {
    private val mMap: MutableMap<String, ViewModel> = LinkedHashMap()

    /**
     * ViewModelStore 是一个缓存类，内部通过 Map<String, ViewModel> 来缓存 ViewModel。
     * 同一个 key 已有的旧 ViewModel 会被清除。
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun put(key: String, viewModel: ViewModel) {
        // Replacing first, then clearing the old one, means the map never holds a cleared
        // ViewModel.
        val oldViewModel = mMap.put(key, viewModel)
        oldViewModel?.clear()
    }

    /**
     * ViewModel 的获取，直接从缓存中取，不存在时返回 null
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    operator fun get(key: String): ViewModel? {
        return mMap[key]
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun keys(): Set<String> {
        // Returns a copy, so callers may iterate while the store changes.
        return HashSet(mMap.keys)
    }

    /**
     * 清除所有缓存的 ViewModel，并清空缓存
     */
    fun clearAll() {
        // Cleared in insertion order before the map is emptied.
        for (vm in mMap.values) {
            vm.clear()
        }
        mMap.clear()
    }
}
