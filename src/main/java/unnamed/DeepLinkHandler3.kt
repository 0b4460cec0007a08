package unnamed

import android.app.Activity
import android.net.Uri

/**
 *  DeepLink 处理器，先判断能否处理，再进行处理
 */
interface DeepLinkHandler3 {

    /**
     * handler的名字，调试时用于定位
     */
    fun getName(): String

    /**
     * 是否可以处理该 uri
     */
    fun canHandle(uri: Uri): Boolean

    /**
     * 处理该 uri
     * [context] 外部传入的 Activity
     */
    fun handle(context: Activity, uri: Uri): Boolean
}
