package unnamed

import android.view.View

// The views' visibility as extensions (view.show(), view.gone() ...), as ViewUtils3's helpers do it.

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.visible() = show()

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.hide() = gone()

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}
