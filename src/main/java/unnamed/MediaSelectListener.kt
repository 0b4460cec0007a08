/*
 * Callbacks for a media picker list: item clicks, selection changes, selected-view clicks,
 * clearing, and an Int-returning selection limit check.
 */
package unnamed

import android.view.View
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

internal interface MediaSelectListener {

    fun onItemClick(itemView: View, position: Int, media: LocalMedia)
    fun onSelectLimitCheck(isSelected: Boolean, position: Int, media: LocalMedia): Int
    fun onSelectChanged(isSelected: Boolean, position: Int, media: LocalMedia)
    fun onSelectedViewClick(selectedView: View, position: Int, media: LocalMedia)
    fun onClear()
}
