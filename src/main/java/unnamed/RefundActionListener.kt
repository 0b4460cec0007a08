package unnamed

import com.fd.mod.refund.model.FillSkuDetail

/** What a sku row of the refund form asks of the page: its count, its reason, its photos. */
interface RefundActionListener {
    fun onAddClick(item: FillSkuDetail)
    fun onSubClick(item: FillSkuDetail)
    fun onReasonClick(item: FillSkuDetail)
    fun onPicDelete(index: Int, item: FillSkuDetail)
    fun onAddPicClick(item: FillSkuDetail)
    fun onItemClick(item: FillSkuDetail)
}
