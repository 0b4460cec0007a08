/*
 * Answers two questions: whether a context is an Activity whose simple class name is one of four
 * listed names, and whether any installed activity resolves an ACTION_VIEW intent for a URL.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object ShareTargetChecker {

    @JvmStatic
    fun isSupportedActivity(context: Context): Boolean {
        when (context) {
            is Activity -> {
                // Only the simple name is compared, so an Activity with one of these names in any
                // package passes.
                return when (context.javaClass.simpleName) {
                    "ItemDetailActivity",
                    "OriginItemWebActivity",
                    "NewShopDetailActivity",
                    "ShareDialogActivity" -> true
                    else -> false
                }
            }
            else -> return false
        }
    }


    /**
     * Flags of 0 add no filtering, and the result is true only when at least one activity matches.
     */
    fun canHandleUrl(context: Context, url: String): Boolean =
        context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0).run { isNotEmpty() }
}
