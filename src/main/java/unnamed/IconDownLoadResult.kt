/*
 * Pairs an IconInfo value with a flag saying whether it succeeded.
 */
package unnamed

import com.brimeto.android.model.IconInfo

data class IconDownLoadResult(val iconInfo: IconInfo, val isSuccess: Boolean)
