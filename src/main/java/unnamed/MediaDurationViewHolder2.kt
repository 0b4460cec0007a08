/*
 * Extends the base media-picker cell: after the base binding runs, it writes the item's duration,
 * formatted by DurationFormatter, into the tv_duration label.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.fd.mod.media.MediaResources
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

open class MediaDurationViewHolder2(itemView: View) : MediaItemHolder(itemView) {

    private val durationView: TextView = itemView.findViewById(MediaResources.id.tv_duration)

    override fun bind(media: LocalMedia, position: Int) {
        super.bind(media, position)
        val duration = media.duration
        val durationFormat = DurationFormatter.format(duration)
        durationView.text = durationFormat
    }
}
