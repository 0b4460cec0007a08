package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.share.ShareData
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams

/**
 * The notes module's bridge (BridgeRegistry.getInstance(ShareApi::class.java)): feed actions,
 * share info, the sku dialog, item pages, posting and uploading media. NoteServiceImpl implements it.
 */
interface ShareApi : DefaultPageActions {

    fun getFeedShareInfo(source: String, sourceId: String, shortCode: String?): Resource<ShareData>

    fun feedUncollect(feedId: String): Resource<Any>

    fun feedLike(feedId: String): Resource<Any>

    fun feedDislike(feedId: String): Resource<Any>

    fun feedCollect(feedId: String): Resource<Any>

    fun showSkuDialog(
        fragmentManager: FragmentManager,
        itemId: String?,
        sku_id: String? = null,
        initSkus: Array<String>? = null,
        num: String? = null,
        cartid: String? = null,
        ctm: String? = null,
        onBtnDisable: (() -> Unit)? = null,
        onAddSuccess: ((params: AddCartParams, addCartInfo: AddCartInfo?) -> Unit)? = null,
        onCancelFunc: (() -> Unit)? = null,
        onFaildFunc: ((String?) -> Unit)? = null,
        showSuccessToast: Boolean = true,
    )

    fun openItemDetail(context: Context, itemId: String?)

    fun openItem(context: Context, itemInfo: ItemInfo?)

    /** Shares an item (the item header's share scene): the share sheet with the item's title and first picture. */
    fun share(context: Context, itemDetail: ItemDetailInfo?) {
        val activity = context as? FragmentActivity ?: return
        BridgeRegistry.getInstance(ShareDialogService::class.java).showShareDialog(
            activity.supportFragmentManager,
            ShareData(title = itemDetail?.title, titleImage = itemDetail?.head_pics?.firstOrNull()),
            true
        )
    }

    /** Drops what the module keeps between pages; nothing by default. */
    fun clearState() {
    }

    fun openWebPage(context: Context, url: String?, entry: String? = null)

    fun startNotePost(context: Context, result: List<LocalMedia>, extras: Bundle? = null)

    fun uploadMedia(
        context: AppCompatActivity,
        source: List<LocalMedia>,
        onProcess: ((Int) -> Unit)? = null,
        onSuccess: ((List<String>) -> Unit)? = null,
        onFail: ((String?) -> Unit)? = null
    )
}
