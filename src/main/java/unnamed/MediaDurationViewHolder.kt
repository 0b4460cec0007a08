/*
 * Adds a duration label to MediaItemHolder: tv_duration is looked up once at construction, and
 * each bind fills it from the media's duration after the base binding runs.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.brimeto.android.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

open class MediaDurationViewHolder(itemView: View) : MediaItemHolder(itemView) {

    @JvmField
    var durationView: TextView

    init {
        durationView = itemView.findViewById(R.id.tv_duration)
    }

    override fun bind(media: LocalMedia, position: Int) {
        super.bind(media, position)
        durationView.text = DurationFormatter.formatDuration(media.duration)
    }
}
