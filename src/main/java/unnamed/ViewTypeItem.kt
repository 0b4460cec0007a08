/*
 * A base item that carries a view type for list adapters.
 */
package unnamed

open class ViewTypeItem(val viewType: Int)
