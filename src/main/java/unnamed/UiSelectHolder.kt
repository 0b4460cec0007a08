/*
 * Pairs optional data with a mutable active flag; toString labels it UISelectHolder.
 */
package unnamed

/**
 * 用于选择数据 类型的Holder
 */
data class UiSelectHolder(
        val data: StringProvider?,
        var active: Boolean = false
) {
    override fun toString(): String {
        return "UISelectHolder(data=$data, active=$active)"
    }
}
