/*
 * Turns a view model's suspending request into a chainable PromiseResult, renders a marker-based
 * rich-text format onto a TextView, and adds small Activity, button-style and ViewHolder helpers.
 * setRichText scans for {{%...%}} markers and parses each JSON body into RichTextInfo. It puts the
 * plain text in place of the marker, spans it with size, color, bold and link styling, and assigns
 * the built text once at the end. Each button helper pairs one text color with one background
 * drawable from CommonResources.
 */
package com.fd.lib.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.common.CommonResources
import java.util.regex.Pattern
import unnamed.ColorResolver
import unnamed.ContextColorCompat
import unnamed.DensityUtils2
import unnamed.DeprecatedAnnotation2
import unnamed.LazyValue
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.ViewModelBase
import unnamed.viewModelScope

/**
 * 创建ViewModelBase的Promise
 * @param block suspend () -> Resource<T?> 阻塞请求方法
 * @return PromiseResult<T>
 */
fun <T : Any> ViewModelBase.viewModelPromise(block: suspend () -> Resource<T?>):
        PromiseResult<T> {

    // The promise only stores the scope and block; nothing runs until execute is called on it.
    return PromiseResult(viewModelScope(), block)
}

/**
 * 设置富文本
 * @param richTxt String? 数据格式 {{%{"color":"#256FE6","text":"普通文本"}%}}
 * @param underLine Boolean 带链接的文字是否需要下划线
 * @param onLinkClick Function1<String, Unit>? 链接点击回调，返回提供的跳转地址
 * 默认路由跳转，如果需要自己实现跳转逻辑，则在这个回调中做处理
 */
fun TextView.setRichText(
    richTxt: String?,
    underLine: Boolean = false,
    onLinkClick: ((link: String) -> Unit)? = null
) {
    // Null or empty input clears the view rather than leaving earlier text.
    if (TextUtils.isEmpty(richTxt)) {
        text = null
        return
    }
    // The lazy .*? ends each match at the first %}}, so two markers in one string are parsed
    // separately.
    val pattern = Pattern.compile("\\{\\{%(.*?)%\\}\\}")
    val tempTxt = SpannableStringBuilder(richTxt)
    var matcher = pattern.matcher(tempTxt)
    while (matcher.find()) {
        val matchContent = matcher.group(1)?.trim() ?: ""
        // Bodies that are not braced JSON stay in the text untouched, and the scan moves past
        // them.
        if (matchContent.startsWith("{") && matchContent.endsWith("}")) {
            val info = try {
                GsonHolder.gson().fromJson(matchContent, RichTextInfo::class.java)
            } catch (e: Exception) {
                // One malformed marker drops all styling, and the raw input is shown with its
                // markers.
                text = richTxt
                return
            }
            val textStart = matcher.start()
            // The span range covers only the substituted text; a null text gives an empty range at
            // the marker's start.
            val textEnd = textStart + (info.text?.length ?: 0)
            tempTxt.replace(matcher.start(), matcher.end(), info.text ?: "")
            if (info.font > 0) {
                // The scale is the pixel value returned for font divided by the view's current
                // textSize, e.g. 48 over 32 gives 1.5.
                tempTxt.setSpan(
                    RelativeSizeSpan((DensityUtils2.toPixels(info.font) / textSize)),
                    textStart,
                    textEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Unparseable color strings become null, so no color span is added and link text falls
            // back to f_blue.
            val textColor = info.color?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            }
            if (textColor != null) {
                tempTxt.setSpan(
                    ForegroundColorSpan(textColor),
                    textStart,
                    textEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (info.bold > 0) {
                tempTxt.setSpan(
                    StyleSpan(Typeface.BOLD),
                    textStart,
                    textEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (info.link != null) {
                tempTxt.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A caller callback replaces routing entirely, because return leaves
                        // onClick before the route is opened.
                        onLinkClick?.let {
                            it.invoke(info.link)
                            return
                        }
                        RouteRegistry.resolvePath(info.link).open(context)
                    }

                }, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // This span only adjusts paint: the link color is the parsed color or f_blue, and
                // underlining follows underLine.
                tempTxt.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        if (textColor != null) {
                            tp.color = textColor
                        } else {
                            tp.color = ColorResolver.resolveColor(CommonResources.color.f_blue)
                        }
                        tp.isUnderlineText = underLine
                    }
                }, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Without LinkMovementMethod the ClickableSpan receives no touch events.
                movementMethod = LinkMovementMethod()
            }
            // The replacement changed the buffer's length, so a fresh matcher rescans from the
            // start against current offsets.
            matcher = pattern.matcher(tempTxt)
        }
    }
    text = tempTxt
}

/**
 * 打开发邮件App的Intent
 * @receiver Activity Activity
 * @param emailAddress String? 邮箱地址
 */
fun Activity.sendEmail(emailAddress: String?) {
    // A null or empty address opens nothing.
    if (emailAddress.isNullOrEmpty()) {
        return
    }
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${emailAddress}")
        }
        // ACTION_SENDTO with a mailto uri offers only apps that handle that scheme; when none
        // exists, the exception is swallowed silently.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // 没有可用的邮件应用时忽略
    }
}

/**
 * 应用默认按钮样式
 * @receiver TextView
 */
fun TextView.applyDefaultButtonStyle() {
    // A color state list lets the text color change with view state, unlike the single resolved
    // colors used by the follow styles.
    setTextColor(
        ContextColorCompat.getColorStateList(
            context,
            CommonResources.color.base_slt_default_btn_txt_color
        )
    )
    background = ContextColorCompat.getDrawable(
        context,
        CommonResources.drawable.base_slt_default_btn_bg
    )
}

/**
 * 应用关注按钮样式
 * @receiver TextView
 */
fun TextView.applyFollowButtonStyle() {
    setTextColor(
        ColorResolver.resolveColor(CommonResources.color.follow_btn_text_color)
    )
    background = ContextColorCompat.getDrawable(
        context,
        CommonResources.drawable.follow_btn_bg
    )
}

/**
 * 应用已关注按钮样式
 * @receiver TextView
 */
fun TextView.applyFollowingButtonStyle() {
    setTextColor(
        ColorResolver.resolveColor(CommonResources.color.following_btn_text_color)
    )
    background = ContextColorCompat.getDrawable(
        context,
        CommonResources.drawable.following_btn_bg
    )
}

/**
 * 应用主色按钮样式
 * @receiver TextView
 */
fun TextView.applyMainButtonStyle() {
    setTextColor(
        ContextColorCompat.getColorStateList(
            context,
            CommonResources.color.base_slt_main_btn_txt_color
        )
    )
    background = ContextColorCompat.getDrawable(
        context,
        CommonResources.drawable.base_slt_main_btn_bg
    )
}

/**
 * 应用次要按钮样式
 * @receiver TextView
 */
fun TextView.applySecondaryButtonStyle() {
    setTextColor(
        ContextColorCompat.getColorStateList(
            context,
            CommonResources.color.base_slt_secondary_btn_txt_color
        )
    )
    background = ContextColorCompat.getDrawable(
        context,
        CommonResources.drawable.base_slt_secondary_btn_bg
    )
}

/**
 * 获取以ItemView所在Activity为作用域的ViewModel
 */
@DeprecatedAnnotation2
inline fun <reified VM : ViewModelBase> RecyclerView.ViewHolder.itemViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): LazyValue<VM> {
    // Both lambdas cast the itemView context to ComponentActivity each time they run, so holders
    // in one activity share its view models.
    val factoryPromise = factoryProducer
        ?: { (itemView.context as ComponentActivity).defaultViewModelProviderFactory }

    // The store and factory are read when the lazy value is first accessed, not when
    // itemViewModels is called.
    return ViewModelLazy(
        VM::class,
        { (itemView.context as ComponentActivity).viewModelStore },
        factoryPromise
    )
}
