package unnamed

import android.net.Uri
import com.brimeto.hy.bean.OfflineRes
import com.brimeto.hy.model.HyPageInfo
import java.io.FileNotFoundException

/** A source of the web container's offline responses: whether it holds a url, and the response for it. */
interface OfflineResProvider {

    fun canHandle(uri: Uri): Boolean

    @Throws(FileNotFoundException::class)
    fun resolve(uri: Uri, pageInfo: HyPageInfo?): OfflineRes?
}
