/*
 * Lets RecyclerView diffing treat two media entries as the same item when both path and absolute
 * path match, and as unchanged only when they are fully equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

class LocalMediaDiffCallback : DiffUtil.ItemCallback<LocalMedia>() {
    override fun areItemsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean =
        oldItem.path == newItem.path && oldItem.absolutePath == newItem.absolutePath

    override fun areContentsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean = oldItem == newItem
}
