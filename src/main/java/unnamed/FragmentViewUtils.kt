package unnamed

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fd.common.gallery.ImageGalleryActivity

/** Page helpers that fragments and activities share. */
object FragmentViewUtils {

    /** Opens the full-screen gallery on the given images, at index; empty paths are left out. */
    @JvmStatic
    fun openImageGallery(context: Context, images: List<String?>, index: Int) {
        ImageGalleryActivity.launch(context, images.filterNotNull(), index)
    }

    /**
     * Lets the fragment see back presses while its view lives: handled() returns true when it
     * consumed the press; otherwise the press goes on to the activity's next handler.
     */
    @JvmStatic
    fun addBackPressCallback(fragment: Fragment, handled: () -> Boolean) {
        val activity = fragment.requireActivity()
        activity.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (handled()) return
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            })
    }

    /** Shows the dialog unless the manager has saved its state (showing then would throw). */
    @JvmStatic
    fun showDialogIfNotSaved(dialog: DialogFragment, fm: FragmentManager, tag: String) {
        if (!fm.isStateSaved && !fm.isDestroyed) {
            dialog.show(fm, tag)
        }
    }
}
