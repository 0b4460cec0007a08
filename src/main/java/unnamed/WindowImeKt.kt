package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Bottom IME inset of the Activity window, or 0 when no insets are available.
 */
val Activity.topInsetHeight get() = ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
val Fragment.fragmentTopInsetHeight get() = requireActivity().topInsetHeight

/**
 * Whether the IME is visible in the Activity window.
 */
val Activity.topInsetVisible get() = ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

/**
 * Whether the IME is visible in the Fragment's Activity window.
 */
val Fragment.fragmentTopInsetVisible get() = requireActivity().topInsetVisible

fun Activity.hideKeyboard() {
    // With a focused view, hides through InputMethodManager using that view's window token. With
    // nothing focused, it falls back to the decor view's insets controller.
    currentFocus?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } ?: ViewCompat.getWindowInsetsController(window.decorView)?.hide(WindowInsetsCompat.Type.ime())
}

fun EditText.hideKeyboardFor() {
    // Does nothing when no insets controller is returned for this view.
    ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())
}

fun Fragment.hideFragmentKeyboard() {
    requireActivity().hideKeyboard()
}

// ime insets

/** Returns `true` if this view's root window insets report the IME as visible. */
val View.imeVisible get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

/** Returns [imeVisible] of this window's decor view. */
val Window.windowImeVisible get() = decorView.imeVisible

/**
 * Focuses on this EditText and shows the soft keyboard.
 */
fun EditText.showKeyboard() {
    isFocusable = true
    isFocusableInTouchMode = true
    // Focus is taken first, so both branches below act on this EditText.
    requestFocus()
    // When imeVisible is false, showSoftInput runs on this view 300 ms later.
    if (imeVisible) {
        ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
    } else {
        // fallback: timeout func
        postDelayed({
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
        }, 300L)
    }
}
