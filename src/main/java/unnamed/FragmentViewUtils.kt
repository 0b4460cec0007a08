package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fd.common.gallery.ImageGalleryActivity
import com.fd.lib.common.CommonResources
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun openUrl(url: String?, view: View, e: View) {
    RouteRegistry.resolvePath(url).open(view.context)
}

// backPress callback
inline fun Fragment.addBackPressCallback(crossinline callback: () -> Boolean): BackPressCallback {
    // Created enabled, so back presses are intercepted as soon as the callback is registered.
    val backPressedCallback =
        object : BackPressCallback(true) { //default is true，If enabled callback, you will be intercepted.
            override fun handleOnBackPressed() {
                // callback returns true when it handled the back press
                if (!callback()) {
                    // Disabled around the manual dispatch so the dispatcher skips this callback
                    // and falls through to the next handler. It is re-enabled so later presses are
                    // intercepted again.
                    isEnabled = false //disable
                    requireActivity().onBackPressedDispatcher.onBackPressed() //press by hand.
                    isEnabled = true //enable again
                }
            }
        }
    // The fragment is the lifecycle owner, so the callback follows the fragment's lifecycle.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    return backPressedCallback
}

fun View.bindClickUrl(url: String?) {
    setOnClickListener { openUrl(url, this, it) }
}

/**
 * Maps a status value to its display color.
 */
fun getStatusColor(status: String): Int {
    // Any status other than the three listed, unknown ones included, falls back to green.
    val statusColorId = when (status) {
        "CLOSED" -> CommonResources.color.base_txt_black_main
        "NOT_SIGN", "DELIVERY_FAILED" -> CommonResources.color.base_red
        else -> CommonResources.color.base_green
    }
    return statusColorId.getColor()
}

/**
 * The view must carry a BottomSheetBehavior, or from() throws. Returns true only when a collapse
 * was actually requested.
 */
fun collapseBottomSheet(view: View): Boolean {
    val behavior = BottomSheetBehavior.from(view)
    if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return true
    } else {
        return false
    }
}

fun openImageGallery(context: Context, imgList: List<String>?, index: Int) {
    // A null or empty list opens nothing. The index is passed on unchecked.
    if (imgList.isNullOrEmpty()) return
    ImageGalleryActivity.launch(
        context,
        imgList,
        index
    )
}

fun showOrAttachDialog(dialog: DialogFragment, fm: FragmentManager, tag: String) {
    if (!dialog.isAdded) {
        fm.beginTransaction()
            .add(dialog, tag)
            .commit()
    } else {
        fm.beginTransaction()
            .show(dialog)
            .commit()
    }
}

/**
 * Shows the dialog unless the FragmentManager state is saved or the dialog is already added.
 * Uses DialogFragment.show when the FragmentManager isn't destroyed, a FragmentTransaction otherwise.
 */
fun showDialogIfNotSaved(dialog: DialogFragment, fm: FragmentManager, tag: String) {
    // Committing after state is saved throws, so the dialog is skipped instead.
    if (fm.isStateSaved) {
        return
    }
    if (dialog.isAdded) {
        return
    }
    if (!fm.isDestroyed) {
        dialog.show(fm, tag)
    } else {
        showOrAttachDialog(dialog, fm, tag)
    }
}
