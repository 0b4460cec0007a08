/*
 * Extension helpers for back buttons, string resources, drawables and colored text, plus an object
 * that exposes them and the density and visibility helpers as static methods for Java callers.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

fun TitleCommonBinding.bindBackButton(activity: Activity) {
    ivBack.setOnClickListener { onBackClick(activity, it) }
}

private fun onBackClick(activity: Activity, view: View) {
    activity.onBackPressed()
}

/**
 * One color gives a solid fill and ignores orientation; more colors give a linear gradient in that
 * orientation. corner is in dp and is converted before use.
 */
fun createGradientDrawable(colors: IntArray, corner: Float, orientation: GradientDrawable.Orientation): Drawable {
    return if (colors.size == 1) {
        val background = GradientDrawable()
        background.setColor(colors[0])
        background.setCornerRadius(corner.dp.toFloat())
        background
    } else {
        val background = GradientDrawable(orientation, colors)
        background.setCornerRadius(corner.dp.toFloat())
        background
    }
}

/**
 * Colors the inserted value: the span starts at the first %s of the raw template and runs for the
 * value's length, so the template must contain %s with no other argument before it. Example: Pay
 * %s now with 10 colors offsets 4 to 6.
 */
fun TextView.setColoredArg(stringId: Int, value: String, color: Int) {
    val template = context.resources.getString(stringId)
    val start = template.indexOf("%s")
    val builder = SpannableStringBuilder(String.format(template, value))
    builder.setSpan(ForegroundColorSpan(color), start, start + value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    text = builder
}

fun Int.formatString(vararg args: Any): String {
    val format = getStringRes()
    return String.format(format, *args)
}

/**
 * Resolves through the app-wide context, so it works without a view.
 */
fun Int.getStringRes(): String {
    return AppContext.getContext().resources.getString(this)
}

/** The helpers of this file, and the view helpers of ViewUtils3, under the name that the pages call. */
object ViewUtils2 {

    @JvmStatic
    fun bindBackButton(binding: TitleCommonBinding, activity: Activity) = binding.bindBackButton(activity)

    @JvmStatic
    fun getStringRes(id: Int): String = id.getStringRes()

    @JvmStatic
    fun getString(id: Int): String = id.getStringRes()

    /**
     * dp and dpToPx are two names for one call, as are getStringRes and getString.
     */
    @JvmStatic
    fun dp(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun show(view: View?) = ViewUtils3.show(view)

    /** Makes the view ready to be tapped: shown. */
    @JvmStatic
    fun prepare(view: View?) = ViewUtils3.show(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtils3.hide(view)

    @JvmStatic
    fun gone(view: View?) = ViewUtils3.hide(view)

    @JvmStatic
    fun requestLayout(view: View?) {
        view?.requestLayout()
    }

    /**
     * Uses the parent's context so inflated views take the parent's theme.
     */
    @JvmStatic
    fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
