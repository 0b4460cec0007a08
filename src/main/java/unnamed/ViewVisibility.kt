package unnamed

import android.view.View

// The views' visibility as extensions (view.show(), view.gone() ...): ViewUtils3's helpers.

fun View?.show() = ViewUtils3.show(this)

fun View?.visible() = ViewUtils3.show(this)

fun View?.gone() = ViewUtils3.hide(this)

fun View?.hide() = ViewUtils3.hide(this)

fun View?.invisible() = ViewUtils3.invisible(this)
