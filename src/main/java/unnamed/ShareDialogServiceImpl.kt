package unnamed

import androidx.fragment.app.FragmentManager
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareDialogNew

/** The share sheet of the share module (ShareDialogNew). */
class ShareDialogServiceImpl : ShareDialogService {

    override fun showShareDialog(fm: FragmentManager, data: ShareData, forceShow: Boolean) {
        ShareDialogNew.show(fm, data, forceShow)
    }
}
