/*
 * A row holder that finds its camera image by id once, at construction; after binding, a tap
 * anywhere on the row calls onClear on the inherited clickListener when one is set.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.fd.mod.media.MediaResources

open class CameraViewHolder(itemView: View) : ListenerViewHolder(itemView) {
    var cameraImage: ImageView = itemView.findViewById(MediaResources.id.tv_camera)

    fun bindClickListener(position: Int) {
        itemView.setOnClickListener {
            if (clickListener != null) {
                val listener = clickListener
                if (listener != null) {
                    listener.onClear()
                }
            }
        }
    }
}
