/*
 * Provides View and Context extensions for click control, a red-asterisk label, and trace-event
 * reporting. Trace events go to the BaseFragment that hosts the view when one is found, and
 * otherwise to a FordealBaseActivity found by unwrapping the view's context. addTraceEventFromTag
 * reads aid and apar from the view's tags instead of taking them as arguments.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.common.CommonResources
import com.brimeto.android.FordealBaseActivity

fun View.enableClick() {
    isClickable = true
}

fun String?.buildRedPrefixSpannable(context: Context): Spannable? {
    return this?.let {
        // The span covers index 0 to 1, which is only the asterisk, so "Name" becomes "* Name"
        // with a red "*"; a null receiver returns null.
        SpannableStringBuilder("* $it").also { ssb ->
            ssb.setSpan(
                ForegroundColorSpan(context.resources.getColor(CommonResources.color.base_red)),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun View.addTraceEvent(aid: String?, apar: Any?) {
    try {
        // findFragment throws when the view is not inside a fragment, and only then does the
        // activity fallback run. A found fragment that is not a BaseFragment reports nothing.
        val fragment = FragmentManager.findFragment<Fragment>(this)
        if (fragment is BaseFragment) {
            fragment.addTraceEvent(aid ?: return, GsonHolder.getGson().toJson(apar))
            return
        }
    } catch (e: Exception) {
        val act = findActivity()
        ((act as? FordealBaseActivity))?.also {
            it.addTraceEvent(aid, GsonHolder.getGson().toJson(apar))
        }
    }
}

/**
 * 这种简便使用方法，需要给 View set aid，apar 对应的 tag。
 *
 * 使用方法：
 * // 只有一次性调用上报的才可以这么用
 * // 如果元素会有点击反馈，则最好这么用
 * // 如果需要支持动态设置 apar，则不建议这么用，应该使用上面的 addTraceEvent()
 * setOnClickListener {
 *    it.addTraceEventFromTag()
 * }
 */
fun View.addTraceEventFromTag() {
    val aid = getTag(CommonResources.id.tag_aid) as? String ?: return

    val aparTag = getTag(CommonResources.id.tag_apar)
    // A String tag is sent as it is, a Provider3 is read at call time and then serialized, any
    // other object is serialized, and a missing tag becomes "".
    val apar = when (aparTag) {
        null -> ""
        is String -> aparTag
        is Provider3 -> {
            GsonHolder.getGson().toJson(aparTag.get())
        }
        else -> GsonHolder.getGson().toJson(aparTag)
    }
    val fragment = try {
        FragmentManager.findFragment<Fragment>(this) as? BaseFragment
    } catch (e: Exception) {
        null
    }
    if (fragment != null) {
        fragment.addTraceEvent(aid, apar)
    } else {
        val act = findActivity()
        ((act as? FordealBaseActivity))?.addTraceEvent(aid, apar)
    }
}

fun View.findActivity(): Activity? {
    var ctx: Context = this.context
    // View contexts are often wrappers around the activity, so the loop follows baseContext until
    // it reaches an Activity, or returns null when the chain ends without one.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

/**
 * 判断当前布局方向是否为从右到左（RTL）。
 */
fun Context.isRtlLayout(): Boolean {
    return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * 暂时禁用点击，避免重复点击
 */
fun View.disableClickFor(delayMillis: Long = 200) {
    // Clicks stay off for delayMillis (200 ms by default), and then the posted enableClick turns
    // them back on.
    isClickable = false
    postDelayed({
        enableClick()
    }, delayMillis)
}
