package unnamed

import androidx.fragment.app.FragmentManager
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareDialogNew

/** Shows the share sheet for already loaded share data; reached through BridgeRegistry. */
interface ShareDialogService : DefaultPageActions {

    /** [forceShow] shows the sheet even when the data carries no channel. */
    fun showShareDialog(fm: FragmentManager, data: ShareData, forceShow: Boolean = false)
}

/** The share sheet of the share module (ShareDialogNew). */
class ShareDialogServiceImpl : ShareDialogService {

    override fun showShareDialog(fm: FragmentManager, data: ShareData, forceShow: Boolean) {
        ShareDialogNew.show(fm, data, forceShow)
    }
}
