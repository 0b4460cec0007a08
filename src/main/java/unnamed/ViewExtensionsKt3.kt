/*
 * Detects double taps by keeping per-view state in view tags, and adds two text-change helpers.
 * setDoubleTapListener stores the allowed gap and installs a click listener. Each click runs
 * checkDoubleTap, which compares the time since the previous click with that gap and then records
 * the current time.
 */
package unnamed

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.brimeto.android.R

/**
 * 检查是否可以触发双击
 */
fun <T : View> T.checkDoubleTap(): Boolean {
    val now = System.currentTimeMillis()
    // With a gap of 300 and clicks at 1000 and 1250 ms, 250 ≤ 300 gives true. A view's first click
    // is measured from 0 and fails, and the -1 default rejects any non-negative gap.
    val canTriggerDoubleTap = now - lastTriggerTime <= doubleTriggerDelay
    // The time is stored whether or not this click counted, so three quick clicks fire on the
    // second and the third.
    lastTriggerTime = now
    return canTriggerDoubleTap
}

fun <T : View> T.setDoubleTapListener(time: Long = 300, doubleTap: (T) -> Unit) {
    doubleTriggerDelay = time
    setOnClickListener { invokeIfDoubleTap(doubleTap = doubleTap, target = it) }
}

fun <T : View> T.invokeIfDoubleTap(doubleTap: (T) -> Unit, target: View) {
    if (checkDoubleTap()) {
        @Suppress("UNCHECKED_CAST")
        doubleTap.invoke(target as T)
    }
}

/**
 * tag 标记双击间隔
 */
var <T : View> T.doubleTriggerDelay: Long
    get() = getTag(R.id.double_trigger_delay)?.let { it as Long } ?: -1L
    set(value) {
        setTag(R.id.double_trigger_delay, value)
    }

/**
 * tag 标记上次双击时间
 */
var <T : View> T.lastTriggerTime: Long
    get() = getTag(R.id.last_double_tap_trigger)?.let { it as Long } ?: 0L
    set(value) {
        setTag(R.id.last_double_tap_trigger, value)
    }

inline fun TextView.addAfterTextChangedListener(crossinline callback: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            callback(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Sets the whole typeface on each change, so any style applied earlier is lost.
 */
fun TextView.applyBoldWhenNotEmpty() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                typeface = Typeface.DEFAULT
            } else {
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
