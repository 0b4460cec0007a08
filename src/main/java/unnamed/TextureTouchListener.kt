/*
 * Callback for a touch at x, y on a possibly null TextureView.
 */
package unnamed

import android.view.TextureView

interface TextureTouchListener {
    fun onTextureTouch(v: TextureView?, x: Float, y: Float)
}
