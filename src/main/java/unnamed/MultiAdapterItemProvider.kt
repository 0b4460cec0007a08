package unnamed

import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * A [BaseItemProvider] whose adapter is an [ItemNodeAdapter]
 */
abstract class MultiAdapterItemProvider : BaseItemProvider<IItemNode>() {

    override fun getAdapter(): ItemNodeAdapter? {
        // Null when the adapter isn't an ItemNodeAdapter, rather than throwing.
        return super.getAdapter() as? ItemNodeAdapter
    }
}
