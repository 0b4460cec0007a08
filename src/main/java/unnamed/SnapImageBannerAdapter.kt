/*
 * Banner adapter that shows each URL in mData as a zoomable PhotoView page and can report the zoom
 * scale through sizeListener. replaceData clears and refills mData in place, then refreshes every
 * page.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.ItemDetailResources
import com.github.chrisbanes.photoview.PhotoView
import com.youth.banner.adapter.BannerAdapter

class SnapImageBannerAdapter(val mData: MutableList<String>) : BannerAdapter<String, RecyclerView.ViewHolder>(mData) {

    var sizeListener : ((Float) -> Unit)? = null

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: String?, position: Int, size: Int) {
        val h = holder as? PhotoHolder
        h?.let {
            // The URL is read through getRealData with the position rather than from the data
            // parameter.
            val item = getRealData(position) as String
            it.bindImage(item)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoHolder(parent.layoutInflater().inflate(ItemDetailResources.layout.item_snap_image, parent, false))
    }

    fun replaceData(data: List<String>) {
        this.mData.clear()
        this.mData.addAll(data)
        notifyDataSetChanged()
    }

    inner class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView = itemView.findViewById<PhotoView>(ItemDetailResources.id.iv)

        fun bindImage(imgUrl: String) {
            // Copied to a local so the non-null smart cast still holds inside the scale listener
            // lambda.
            val sizeListener = sizeListener
            if (sizeListener != null) {
                photoView?.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                    sizeListener.invoke(photoView.scale)
                }
                // Reports scale 1 for each newly bound page before any zoom gesture changes it.
                sizeListener.invoke(1f)
            }
            ImageLoader2.loadImageSimple(itemView.context, imgUrl, photoView)

        }
    }
}
