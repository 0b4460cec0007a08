package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/** A Glide target that receives the loaded resource itself (at its original size); clearing it needs no work. */
abstract class CustomDrawableTarget<T : Any> : CustomTarget<T>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
