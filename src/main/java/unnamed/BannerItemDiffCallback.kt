/*
 * Tells DiffUtil how banner list items compare: identity needs an equal typeCode and then equal
 * diff fields or equal values, and content equality is left to the item itself.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class BannerItemDiffCallback : DiffUtil.ItemCallback<DataItem<*>>() {

    /**
     * 判断两个item是不是代表的同一个对象
     */
    override fun areItemsTheSame(oldItem: DataItem<*>, newItem: DataItem<*>): Boolean {
        if (oldItem.typeCode != newItem.typeCode) {
            return false
        }
        val val1 = oldItem.dataValue
        val val2 = newItem.dataValue
        // 如果value实现了DiffFieldProvider接口，
        // 则根据DiffField判断
        if (val1 is DiffFieldProvider && val2 is DiffFieldProvider) {
            // Both values must provide a diff field; if only one does, the check falls back to
            // plain equality of the values.
            return val1.getDiffField() == val2.getDiffField()
        }
        return val1 == val2
    }


    /**
     * 判断两个对象的item样式的布局内容是否一致
     * 接收参数为areItemsTheSame方法返回true的情况
     */
    override fun areContentsTheSame(oldItem: DataItem<*>, newItem: DataItem<*>): Boolean {
        return newItem.areDataEqual(newItem.dataValue, oldItem.dataValue)
    }
}
