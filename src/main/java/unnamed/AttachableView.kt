package unnamed

import android.content.Context
import android.view.View

/**
 * 用于可附加到父视图的视图，不一定是 View 的子类，实现这个的类是通过 [attachView] 的方式使用的
 */
@ExperimentalApi7
interface AttachableView : Releasable {
    
    val context: Context
    
    /**
     * Implementers are used through this call rather than added as views, and must also be
     * Releasable.
     */
    fun attachView(parentView: View)
}
