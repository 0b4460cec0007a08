package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于BannerMetaData的Adapter -- 对某些Banner进行支持
 *
 * @property metaDataList 列表
 * @property inflater 解析器
 */
abstract class MetaDataAdapter(metaDataList: List<MetaData<*, *>>) : ListAdapter<DataItem<*>, RecyclerView.ViewHolder>(
    BannerItemDiffCallback()
), ItemAdapterHost {
    /**
     * Maps each view type to the MetaData that creates and binds its holders. A later entry with
     * the same type replaces the earlier one.
     */
    private val metaFuncMap: SparseArray<MetaData<*, *>> = SparseArray<MetaData<*, *>>()

    init {
        for (metaData in metaDataList) {
            metaFuncMap.put(metaData.viewType, metaData)
        }
    }

    /**
     * Remove item.
     *
     * @param position the position
     */
    override fun removeItem(position: Int) {
        // Positions at or past the current count are ignored. currentList is read-only, so it is
        // copied, and the removal goes through submitList and the diff callback.
        if (itemCount > position) {
            val list = currentList.toMutableList()
            list.removeAt(position)
            submitList(list)
        }
    }

    /**
     * Gets item view type.
     *
     * @param position the position
     * @return the item view type
     */
    override fun getItemViewType(position: Int): Int {
        // The typeCode must match a registered MetaData viewType, because creation and binding
        // look the MetaData up by it.
        return getItem(position).typeCode
    }

    /**
     * 添加MetaData
     *
     * @param metaFunc 数据描述
     */
    fun addMetaFunc(metaFunc: MetaData<*, *>) {
        // SparseArray.append is fastest when the key is larger than every existing key. Otherwise
        // it acts like put and replaces an entry with the same type.
        metaFuncMap.append(metaFunc.viewType, metaFunc)
    }

    /**
     * 容器是否拥有这个Type
     *
     * @param type 坑位Type
     * @return 是否有这个展位Type
     */
    fun containsType(type: Int): Boolean {
        // indexOfKey returns a negative index when the type is absent.
        return metaFuncMap.indexOfKey(type) >= 0
    }

    /**
     * 创建ViewHolder时传入的附加组件
     *
     * @return 附加组件，默认为空
     */
    open val placeholder: BindingComponent?
        get() = null

    public override fun getItem(position: Int): DataItem<*> {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: DataItem<*> = getItem(position)
        // Items whose typeCode has no registered MetaData are left unbound.
        val metaData: MetaData<*, *>? = metaFuncMap.get(item.typeCode)
        if (metaData != null) {
            metaData.bind(holder, this, position, item.dataValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each call reads inflater and placeholder again and passes them, with this adapter and
        // the parent, to the type's creator.
        // A type with no registered MetaData gets an empty holder that stays unbound.
        val metaData: MetaData<*, *> = metaFuncMap.get(viewType)
            ?: return object : RecyclerView.ViewHolder(View(parent.context)) {}
        return metaData.creator.invoke(this, parent, getInflater(), placeholder)
    }

    /**
     * 当前MetaDataAdapter中包含的要上报的事件参数，需要外部传入
     */
    open fun trackEvents(vararg ctm: String?) {}

    /**
     * 需要额外释放的持有资源，需要外部主动的调用
     */
    open fun release() {}

    abstract fun getInflater(): LayoutInflater

    companion object {
        /**
         * UNKNOWN_TYPE
         */
        const val UNKNOWN_TYPE: Int = -100

        /**
         * 基于Fragment创建Adapter
         *
         * @param fragment 要创建的Fragment空间
         * @param metaDataList 加入到容器中的metaData
         * @return MetaDataAdapter二层化容器
         */
        @JvmStatic
        fun ofFragment(fragment: Fragment, metaDataList: List<MetaData<*, *>>): MetaDataAdapter {
            return AdapterFactory.createFragmentAdapter(fragment, metaDataList)
        }

        /**
         * 基于FragmentActivity创建Adapter
         *
         * @param activity 要创建的Activity空间
         * @param metaDataList 加入到容器中的metaData
         * @return MetaDataAdapter二层化容器
         */
        @JvmStatic
        fun ofActivity(activity: FragmentActivity, metaDataList: List<MetaData<*, *>>): MetaDataAdapter {
            return AdapterFactory.createActivityAdapter(activity, metaDataList)
        }
    }
}
