package unnamed

import com.fd.models.coment.Tag
import com.brimeto.android.model.ShopInfo

/**
 * Listener interface for tag and shop info updates
 */
interface ShopTagListener {
    /**
     * Callbacks may receive null tags or null shop info.
     */
    fun onTagsSelected(tags: List<Tag>?, selectIndex: Int)
    fun onShopInfoChanged(shopInfo: ShopInfo?)
    fun onDismissed()
}
