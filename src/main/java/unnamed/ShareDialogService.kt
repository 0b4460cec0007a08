package unnamed

import androidx.fragment.app.FragmentManager
import com.fd.mod.share.ShareData

/** Shows the share sheet for already loaded share data; reached through BridgeRegistry. */
interface ShareDialogService : DefaultPageActions {

    /** [forceShow] shows the sheet even when the data carries no channel. */
    fun showShareDialog(fm: FragmentManager, data: ShareData, forceShow: Boolean = false)
}
