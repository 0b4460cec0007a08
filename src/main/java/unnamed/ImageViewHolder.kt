/*
 * Binds a file path into an item view, loaded by Glide with 6-pixel rounded corners.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ImageViewHolder(private val mBinding: ItemImageBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun bindImage(filePath: String) {
        // The cast assumes a staggered grid parent; full span makes the image take the whole row.
        val swm = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        swm.setFullSpan(true)
        mBinding.image.let { Glide.with(mBinding.root.context).load(filePath).transform(RoundedCorners(6)).into(it) }
    }
}
