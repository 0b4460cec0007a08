package unnamed

import android.widget.ImageView
import com.fd.common.gallery.ImageGalleryActivity

/** A tap on this image opens the gallery of [images] at [index]. */
fun ImageView.bindImageClick(images: List<String>, index: Int) {
    setOnClickListener { ImageGalleryActivity.launch(context, images, index) }
}
