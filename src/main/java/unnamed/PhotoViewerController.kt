/*
 * Contract for a photo viewer that shows, fades, restores, dismisses and releases a magnified
 * view.
 */
package unnamed

import com.fd.mod.media.mediapicker.lib.magical.MagicalView

interface PhotoViewerController {

    fun showViewer(mojitoView: MagicalView, showImmediately: Boolean)

    fun releaseViews()

    fun setBackgroundAlpha(alpha: Float)

    fun onRestore()

    fun dismiss(isResetSize: Boolean)
}
