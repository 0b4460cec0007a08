/*
 * Adds mutable weight and height strings to BaseItemModel; only weight has a default.
 */
package unnamed

class SizedItemModel(item: ItemData,
                     var weight: String = "",
                     var height: String)
    : BaseItemModel(item = item)
