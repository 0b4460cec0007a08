/*
 * Mutable holder: an optional title, an entries list and a names list.
 */
package unnamed

/**
 * 聚合一屏要展示的实体，以及对应的单元名列表。
 */
class ContentBundle {
    var title: String? = null
    val entries = ArrayList<ViewTypeItem>()
    val names = ArrayList<String>()
}
