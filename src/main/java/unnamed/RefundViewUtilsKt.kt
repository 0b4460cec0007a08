/*
 * Extension helpers for the refund screens: showing dialog fragments and toasts, filling layouts
 * with buttons and image thumbnails, styling text with marker-delimited coloured or clickable
 * segments, copying to the clipboard, resource lookup and dp conversion. The text helpers find
 * markers in the raw string and put spans on a copy with the markers removed. When span setup
 * throws, they show plain text instead.
 */
package unnamed


import com.blankj.utilcode.util.LogUtils
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.ClipboardManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.fd.common.gallery.ImageGalleryActivity
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ButtonControlDTO
import com.fd.mod.refund.model.OrderRefundSimpleDTOS
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import com.google.android.flexbox.FlexboxLayout
import java.util.Locale
import java.util.regex.Pattern

/**
 * When the fragment is already added, it is shown rather than added, so it is not added a second
 * time.
 */
fun DialogFragment.showOrAddFragment(manager: FragmentManager, tag: String) {
    if (!this.isAdded) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    } else {
        manager.beginTransaction().show(this).commitAllowingStateLoss()
    }
}

/**
 * Builds a centred, long-duration toast whose view is the data-bound correct-toast layout holding
 * the given text.
 */
fun showCorrectToast(context: Context, text: String) {
    val toast = Toast(context)

    val mInflater =
        LayoutInflater.from(context)
    val rootView =
        DataBindingUtil.inflate<LayoutCorrectToastBinding>(
            mInflater,
            R.layout.layout_correct_toast, null, false)
    rootView.toastText = text
    toast.view = rootView.root
    toast.setGravity(Gravity.CENTER, 0, 0)

    toast.duration = Toast.LENGTH_LONG
    toast.show()
}

/**
 * Returns without doing anything when the manager is destroyed. Plain show() is used only while its
 * state is not saved; otherwise it goes through showOrAddFragment.
 */
fun DialogFragment.showFragmentSafely(fm: FragmentManager, tag: String) {
    if (fm.isDestroyed) return
    if (!fm.isStateSaved) {
        show(fm, tag)
    } else {
        showOrAddFragment(fm, tag)
    }
}

fun Address.formatAddress(): String {
    return OrderAddressFormatter.formatAddress(this)
}


/**
 * Uses String.format with the default locale, so args must match the placeholders in the resource
 * or format throws.
 */
inline fun @receiver:StringRes Int.formatString(vararg args: Any?): String =
    getString().format(*args)

fun View.onImageClick(imgList: List<String>?, index: Int) {
    setOnClickListener {
        context.openImageGallery(imgList, index)
    }
}

/**
 * Hides the row for null or empty input; otherwise it clears old buttons and rebuilds one TextView
 * per DTO. The list is added in reverse, so the last DTO comes first in layout order. Style 2 gets
 * the filled yellow layout, 3 the yellow stroke layout and any other value the common one. Each
 * button gets an 8dp end margin and passes its own DTO to onBtnClick.
 */
fun LinearLayout.setButtons(btnList: List<ButtonControlDTO>?, onBtnClick: (ButtonControlDTO) -> Unit) {
    if (btnList.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    removeAllViews()

    val layoutInflater = LayoutInflater.from(this.context)
    btnList.reversed().forEach { dto ->
        val param = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        param.marginEnd = 8f.dp
        val view = when (dto.style) {
            2 -> {
                layoutInflater.inflate(R.layout.layout_buttom_common_yellow, null) as TextView
            }
            3 -> {
                layoutInflater.inflate(R.layout.layout_buttom_stroke_yellow, null) as TextView
            }
            else -> {
                layoutInflater.inflate(R.layout.layout_buttom_common, null) as TextView
            }
        }
        view.let {
            it.text = dto.desc
            it.setOnClickListener {
                onBtnClick.invoke(dto)
            }
            addView(it, param)
        }
    }
}

/**
 * Clears the layout first, so a null list leaves it empty. Each URL becomes a 64dp grey square
 * loaded by Glide; tapping it opens the gallery on the whole list at that index.
 */
fun FlexboxLayout.setImages(imgList: List<String>?) {
    removeAllViews()
    imgList?.let { list ->
        list.forEachIndexed { index, s ->
            val img = ImageView(this.context)
            img.setBackgroundColor(this.context.resources.getColor(R.color.bg_gray))
            img.onImageClick(list, index)
            Glide.with(this.context).load(s).into(img)
            addView(img, FlexboxLayout.LayoutParams(64.dp, 64.dp))
        }
    }
}

fun TitleCommonBinding.bindBackClick(activity: Activity) {
    backView.setOnClickListener {
        activity.onBackPressed()
    }
}

/**
 * [[...]] marks a coloured segment and {{...}} a clickable one, and both marker kinds are removed
 * from the shown text. Indices are taken from the raw string and then shifted back by the marker
 * characters before them. Only the first opening and last closing marker of each kind count. Null
 * or empty input clears the text.
 */
fun TextView.setClickableText(
    ac: Activity, textStr: String?, url: String?, forbidRoute: Boolean = false, click:((String?)->Unit)?=null
) {
    if (textStr.isNullOrEmpty()) {
        text = ""
        return
    }
    val newStr = textStr.replace("[[", "").replace("]]", "")
        .replace("{{", "").replace("}}", "")
    try {
        val spannable = SpannableString(newStr)
        var idxUrlStart = textStr.indexOf("[[")
        var idxUrlEnd = textStr.lastIndexOf("]]")
        var idxBlueStart = textStr.indexOf("{{")
        var idxBlueEnd = textStr.lastIndexOf("}}")
        val blueColor = Color.parseColor("#02CC33")
        when {
            idxUrlStart == -1 && idxBlueStart == -1 -> {
                text = textStr
                return
            }
            idxUrlStart == -1 -> {
                idxBlueEnd -= 2
                setClickableSpan(spannable, idxBlueStart, idxBlueEnd, ac, url, this, forbidRoute,click)
            }
            idxBlueStart == -1 -> {
                idxUrlEnd -= 2
                setColorSpan(spannable, idxUrlStart, idxUrlEnd, blueColor)
            }
            // Example: "a[[b]]c{{d}}e" becomes "abcde". The colour span is 1 to 4-2=2 (b), and the
            // click span is 7-4=3 to 10-6=4 (d), since four marker characters come before d and
            // six before its closing pair.
            idxUrlStart < idxBlueStart -> {
                idxUrlEnd -= 2
                setColorSpan(spannable, idxUrlStart, idxUrlEnd, blueColor)
                idxBlueStart -= 4
                idxBlueEnd -= 6
                setClickableSpan(spannable, idxBlueStart, idxBlueEnd, ac, url, this, forbidRoute,click)

            }
            else -> {
                // The clickable part comes first here, so the coloured part loses the four
                // characters of {{ }} plus its own two opening characters.
                idxBlueEnd -= 2
                setClickableSpan(spannable, idxBlueStart, idxBlueEnd, ac, url, this, forbidRoute,click)

                idxUrlStart -= 4
                idxUrlEnd -= 6
                setColorSpan(spannable, idxUrlStart, idxUrlEnd, blueColor)
            }
        }

        text = spannable
    } catch (e: Exception) {
        // Mismatched or reversed markers can produce out-of-range or inverted indices; setSpan
        // then throws and the stripped text is shown.
        this.text = newStr
        LogUtils.e("attachClickable", "indexNotCorrect", e)
    }
}

/**
 * Recolours every {{...}} segment with colorStr and removes the markers, so "x{{y}}z" shows x, a
 * coloured y, then z. Empty input returns without touching the current text, and an unparsable
 * colour shows the raw string.
 */
fun TextView.setColoredText(textStr: String, colorStr: String = "#222222") {
    if (textStr.isEmpty()) return
    if (!textStr.contains("{{")) {
        text = textStr
        return
    }
    try {
        val blueColor = Color.parseColor(colorStr)
        val spanBuilder = SpannableStringBuilder()
        val regex = "\\{\\{(.*?)\\}\\}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(textStr)
        var remainStr = textStr
        while (matcher.find()) {
            val blueStr = matcher.group(1)

            // Splits only at the first literal occurrence of the match; the text before it is
            // appended plain and the rest carries over to the next match.
            val spanStr = remainStr.split(matcher.group(), limit = 2)
            spanBuilder.append(spanStr[0])
            val start = spanBuilder.length
            spanBuilder.append(blueStr)
            spanBuilder.setSpan(
                ForegroundColorSpan(blueColor!!),
                start, start + blueStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            remainStr = spanStr[1].toString()
        }
        spanBuilder.append(remainStr)
        this.text = SpannableString.valueOf(spanBuilder)
    } catch (e: Exception) {
        this.text = textStr
        LogUtils.e("refund", "attachColors", e)
    }
}

/**
 * A null receiver does nothing. After copying, a toast shows msg, or the default copy-success
 * string when msg is null or empty.
 */
fun String?.copyToClipboard(msg: String? = null) {
    if (this == null) return
    val clipboard = getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.text = this
    Toaster.show(
        if (msg.isNullOrEmpty())
            R.string.copy_success.getString()
        else msg
    )
}

val Float.dp: Int
    inline get() = DensityUtils2.toPx(this)

val Int.dp: Int
    get() = DensityUtils2.toPx(this.toFloat())

/**
 * 退款信息里面的小icon：成功、失败、处理中
 */
fun List<OrderRefundSimpleDTOS>.setRefundStatusIcons() {
    // Statuses are compared after English-locale lowercasing, so case is ignored; any status not
    // listed gets the in-progress icon.
    forEach {
        when(it.status.lowercase(Locale.ENGLISH)){
            "processing"->it.statusSrc=R.drawable.icon_refund_asset_progress
            "close"->it.statusSrc=R.drawable.icon_refund_asset_fail
            "finish"->it.statusSrc= R.drawable.icon_refund_asset_success
            else -> it.statusSrc=R.drawable.icon_refund_asset_progress
        }
    }
}

fun @receiver:ColorRes Int.getColor2(): Int {
    return getAppContext().resources.getColor(this)
}

fun getAppContext(): Context {
    //获取一个实现
    return AppContext.getContext()
}

fun @receiver:StringRes Int.getString(): String {
    //资源内容
    return this.getStringRes()
}

fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

internal fun Context.openRoute(path: String) {
    RouteRegistry.resolvePath(path).open(this)
}

fun Context.openImageGallery(
    imgList: List<String>?,
    index: Int
) {
    // Null or empty lists return here, so the gallery is never launched empty.
    if (imgList.isNullOrEmpty()) return
    ImageGalleryActivity.launch(this, imgList, index)
}

fun setClickableSpan(
    spannable: SpannableString,
    start: Int,
    end: Int,
    ac: Activity,
    url: String?,
    textView: TextView,
    forbidRoute: Boolean = false,
    click:((String?)->Unit)? = null
) {
    // Draws the text in f_blue with an underline. A tap opens url as a route unless url is null or
    // forbidRoute is set, and then calls the callback in every case, possibly with null.
    val span = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ac.resources.getColor(R.color.f_blue)
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            if (url != null && !forbidRoute) {
                ac.openRoute(url)
            }
            click?.invoke(url)
        }

    }
    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The TextView needs LinkMovementMethod to pass taps to a ClickableSpan; without it the span
    // is drawn but never clicked.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setColorSpan(spannable: SpannableString, start: Int, end: Int, color: Int) {
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
