/*
 * Turns layout attribute values into view state through data-binding adapters: visibility,
 * selection, sizes, gradient backgrounds, Glide image loads, styled and HTML text, url clicks,
 * view tags for events, and loading displays. Every adapter is a @JvmStatic method on one object,
 * so generated binding code calls it directly with the view and the bound values. Most adapters
 * accept null for an omitted attribute and either do nothing or fall back to a default. The
 * "selected" attribute is two-way: the click listener installed for selectedAttrChanged flips the
 * view and fires the InverseBindingListener, and the binding then reads the value back through
 * getSelected. The plain-named methods at the end forward to the annotated adapters.
 */
package unnamed

import com.google.firebase.annotations.PublicApi
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.LongDate
import com.fd.lib.common.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.lib.view.EmptyView
import com.brimeto.android.view.TagLayout
import com.brimeto.android.view.TagLayout.TagScene

import java.text.SimpleDateFormat
import java.util.Locale

object BindingAdapters {

    /**
     * Log tag used by the error path of bindConstraintRatio.
     */
    const val TAG = "BindingAdapters"

    /**
     * Read side of the two-way "selected" binding. Generated code calls it after the
     * InverseBindingListener fires, to copy the view's current state back into the bound property.
     */
    @JvmStatic
    @PublicApi
    @InverseBindingAdapter(attribute = "selected")
    fun getSelected(view: View): Boolean {
        return view.isSelected
    }

    /**
     * Write side of the two-way binding. Comparing with the current state skips redundant writes,
     * which keeps the property-to-view-to-property cycle from repeating. A null value becomes
     * false, so a selected view that receives null is cleared.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("selected")
    fun bindSelected(view: View, selected: Boolean?) {
        if (view.isSelected != selected) {
            view.isSelected = selected ?: false
        }
    }

    /**
     * Setting this listener replaces any click listener already on the view, so a view bound with
     * selectedAttrChanged cannot keep a separate onClick.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("selectedAttrChanged")
    fun bindSelectedAttrChanged(view: View, attrChange: InverseBindingListener) {
        view.setOnClickListener {
            toggleSelected(view, attrChange, it)
        }
    }

    // Flips the selection, notifies the binding and records the click trace of the clicked view.
    private fun toggleSelected(view: View, action: InverseBindingListener, clickedView: View) {
        // The state must change before onChange, because the binding reads it back through
        // getSelected when onChange runs.
        view.isSelected = !view.isSelected
        action.onChange()
        clickedView.addTraceEventFromTag()
    }

    /**
     * Both false and null count as hidden. GONE collapses the view so it takes no layout space.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("visibleGone")
    fun bindVisibleGone(view: View, show: Boolean?) {
        view.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE keeps the view's layout space, so neighbours do not shift when it toggles.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("visibleInvisible")
    fun bindVisibleInvisible(view: View, show: Boolean?) {
        view.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Behaves the same as visibleInvisible: false or null leaves the view INVISIBLE rather than
     * GONE.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("visible")
    fun bindVisible(view: View, show: Boolean?) {
        view.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null url leaves whatever image the view already shows. An empty string is still handed to
     * Glide.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("picUrl")
    fun bindPicUrl(view: ImageView, url: String?) {
        url ?: return
        Glide.with(view.context).load(url).into(view)
    }

    /**
     * Width and height are set independently, so either attribute can be omitted. Null, zero or
     * negative values leave that dimension unchanged, and positive values go through
     * DensityUtils2.dpToPx, e.g. width 48 becomes dpToPx(48f). The view must already have layout
     * params, and no requestLayout is issued here.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter(value = ["width", "height"], requireAll = false)
    fun bindSize(view: View, w: Number?, h: Number?) {
        if (w != null && w.toFloat() > 0f)
            view.layoutParams.width = DensityUtils2.dpToPx(w.toFloat())
        if (h != null && h.toFloat() > 0f)
            view.layoutParams.height = DensityUtils2.dpToPx(h.toFloat())
    }

    /**
     * Builds a gradient background from two colour strings and either one uniform corner or four
     * per-corner values. Each corner value fills two adjacent slots of the eight-element array,
     * e.g. topLeftCorner 8 alone gives [8,8,0,0,0,0,0,0].
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter(
        value = [
            "bgCorner",
            "bgStartColor",
            "bgEndColor",
            "topLeftCorner",
            "topRightCorner",
            "bottomLeftCorner",
            "bottomRightCorner",
            "gradientOrientation"
        ],
        requireAll = false
    )
    fun bindBackground(
        view: View,
        bgCorner: Int? = null,
        bgStartColor: String? = null,
        bgEndColor: String? = null,
        topLeftCorner: Int? = null,
        topRightCorner: Int? = null,
        bottomLeftCorner: Int? = null,
        bottomRightCorner: Int? = null,
        gradientOrientation: GradientDrawable.Orientation? = GradientDrawable.Orientation.TOP_BOTTOM
    ) {
        // Data binding passes null for an omitted orientation, so the fallback to TOP_BOTTOM is
        // what applies; the parameter default only serves Kotlin callers.
        val drawableCreator = GradientFactory.DEFAULT.build(
            view.context,
            bgStartColor,
            bgEndColor,
            bgCorner ?: 0,
            floatArrayOf(
                topLeftCorner?.toFloat() ?: 0f,
                topLeftCorner?.toFloat() ?: 0f,
                topRightCorner?.toFloat() ?: 0f,
                topRightCorner?.toFloat() ?: 0f,
                bottomLeftCorner?.toFloat() ?: 0f,
                bottomLeftCorner?.toFloat() ?: 0f,
                bottomRightCorner?.toFloat() ?: 0f,
                bottomRightCorner?.toFloat() ?: 0f
            ),
            orientation = gradientOrientation ?: GradientDrawable.Orientation.TOP_BOTTOM
        )

        // build can return null, and in that case the existing background is kept.
        drawableCreator?.let {
            view.background = it.toDrawable()
        }

    }

    @JvmStatic
    @PublicApi
    @BindingAdapter("active")
    fun bindActive(view: View, active: Boolean) {
        view.isActivated = active
    }

    /**
     * Null or empty strings are ignored. A string that Color.parseColor rejects, such as "red1",
     * throws, the exception is swallowed, and the previous background stays.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("bg_color")
    fun bindBgColor(view: View, colorString: String?) {
        if (colorString.isNullOrEmpty()) return
        try {
            view.setBackgroundColor(Color.parseColor(colorString))
        } catch (e: Exception) {

        }
    }

    /**
     * Loads imgUrl through Glide with optional listener, placeholder, error image, transition and
     * corner rounding. When the url is null or blank, the view shows the imgRes drawable instead,
     * or is cleared.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter(
        value = [
            "imgUrl",
            "imgRes",
            "imageRequestListener",
            "place_holder",
            "error_img",
            "load_anim",
            "always_anim",
            "corner",
            "topLeftCorner",
            "topRightCorner",
            "bottomLeftCorner",
            "bottomRightCorner",
            "fit_width"
        ], requireAll = false
    )
    fun bindImage(
        imageView: ImageView,
        imgUrl: String?,
        imgResId: Drawable? = null,
        listener: RequestListener<Drawable>? = null,
        placeHolder: Drawable? = null,
        errorImg: Drawable? = null,
        loadAnim: Int? = null,
        alwaysAnim: Boolean? = false,
        corner: Int? = null,
        topLeftCorner: Int? = null,
        topRightCorner: Int? = null,
        bottomLeftCorner: Int? = null,
        bottomRightCorner: Int? = null,
        fitScreen: Boolean? = false

    ) {
        // Returns early for a destroyed activity so no request is started for it. Failures in the
        // lookup are ignored and loading carries on.
        try {
            val activity = imageView.findActivity()
            if (activity != null && activity.isDestroyed) return
        } catch (e: Exception) {

        }

        with(imageView) {
            if (!imgUrl.isNullOrBlank()) {
                // multiTransform holds a scale transform that matches the view's scaleType. Once
                // an explicit transform is set, Glide no longer applies its automatic scaleType
                // crop, so the scale step has to be re-added here alongside the rounding.
                var multiTransform: Transformation<Bitmap>? = null
                var builder: RequestBuilder<Drawable> =
                    Glide.with(imageView).load(imgUrl).listener(listener).placeholder(placeHolder)
                        .error(
                            errorImg
                        )

                // With alwaysAnim true, loadAnim is wrapped in AnimatedDrawableTransition;
                // otherwise it is passed straight to GenericTransitionOptions as an animation id.
                // A null loadAnim adds no transition.
                loadAnim?.let {
                    if (alwaysAnim == true) {
                        builder = builder.transition(
                            GenericTransitionOptions.with(
                                AnimatedDrawableTransition(
                                    it
                                )
                            )
                        )
                    } else {
                        builder = builder.transition(GenericTransitionOptions.with(it))
                    }
                }

                // ImageLoader2.shouldLoadOriginal decides this per url. The same urls also get
                // JPEG as their encode format.
                if (!ImageLoader2.shouldLoadOriginal(imgUrl)) {
                    // Decode in RGB_565 unless the original image is required
                    builder = builder.format(DecodeFormat.PREFER_RGB_565).encodeFormat(Bitmap.CompressFormat.JPEG)
                }

                // Rounding applies only when at least one radius is positive. An image with no
                // corners keeps Glide's default scaleType handling.
                if ((corner ?: 0) > 0
                    || (topLeftCorner ?: 0) > 0
                    || (topRightCorner ?: 0) > 0
                    || (bottomLeftCorner ?: 0) > 0
                    || (bottomRightCorner ?: 0) > 0
                ) {
                    // FIT_XY is mapped to CenterInside. Scale types outside these branches, such
                    // as CENTER or MATRIX, get no scale transform and are only rounded.
                    when (imageView.scaleType) {
                        ImageView.ScaleType.CENTER_CROP -> multiTransform = CenterCrop()
                        ImageView.ScaleType.FIT_CENTER,
                        ImageView.ScaleType.FIT_START,
                        ImageView.ScaleType.FIT_END -> multiTransform = FitCenter()
                        ImageView.ScaleType.CENTER_INSIDE,
                        ImageView.ScaleType.FIT_XY -> multiTransform = CenterInside()
                        else -> {
                        }
                    }

                    // Converts the uniform corner from dp to px and truncates it, e.g. corner 8 at
                    // density 2.625 gives 21 px.
                    val cornerPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (corner ?: 0).toFloat(),
                        imageView.context.resources.displayMetrics
                    ).toInt()
                    // A positive uniform corner takes precedence. The four per-corner values are
                    // used only when it converts to 0 px. GranularRoundedCorners takes top-left,
                    // top-right, bottom-right, bottom-left, which is why bottomRightCorner comes
                    // third.
                    val transform =
                        if (cornerPx > 0) {
                            RoundedCorners(
                                cornerPx
                            )
                        } else if ((topLeftCorner ?: 0) > 0
                            || (topRightCorner ?: 0) > 0
                            || (bottomLeftCorner ?: 0) > 0
                            || (bottomRightCorner ?: 0) > 0
                        ) {
                            GranularRoundedCorners(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    (topLeftCorner ?: 0).toFloat(),
                                    imageView.context.resources.displayMetrics
                                ),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    (topRightCorner ?: 0).toFloat(),
                                    imageView.context.resources.displayMetrics
                                ),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    (bottomRightCorner ?: 0).toFloat(),
                                    imageView.context.resources.displayMetrics
                                ),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    (bottomLeftCorner ?: 0).toFloat(),
                                    imageView.context.resources.displayMetrics
                                )
                            )
                        } else {
                            RoundedCorners(0)
                        }

                    // With a scale transform, both are applied in order, scaling first and then
                    // rounding; otherwise only the rounding is applied.
                    builder = multiTransform?.let {
                        builder.transform(it, transform)
                    } ?: builder.transform(transform)
                }

                // fit_width hands the request to ResizingImageViewTarget instead of loading into
                // the view directly.
                if (fitScreen == true) {
                    builder.into(ResizingImageViewTarget(imageView))
                } else {
                    builder.into(imageView)
                }


            } else if (imgResId != null) {
                // imgRes arrives as a Drawable, not a resource id, so it is set as is.
                imageView.setImageDrawable(imgResId)
            } else {
                // Clearing keeps a reused view from showing the image of its previous binding.
                imageView.setImageDrawable(null)
            }
        }
    }

    /**
     * A null typeface with a style selects the default family in that style, so a custom font set
     * in the layout is replaced.
     */
    @JvmStatic
    @PublicApi
    @BindingAdapter("bold")
    fun bindBold(view: TextView, bold: Boolean) {
        if (bold) {
            view.setTypeface(null, Typeface.BOLD)
        } else {
            view.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Makes the view clickable and routes taps through openUrlAndTrace. The listener captures this
     * binding pass's values; a later pass installs a new listener.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["client_url", "click_trace"], requireAll = false)
    fun bindClientUrl(
        view: View,
        targetUrl: String?,
        clickTrace: Boolean?
    ) {
        view.isClickable = true
        view.setOnClickListener {
            openUrlAndTrace(targetUrl, clickTrace, view, it)
        }
    }

    /**
     * Unlike client_url, this neither traces the link nor calls addTraceEventFromTag. A null url
     * makes the tap do nothing.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("clickUrl")
    fun bindClickUrl(view: View, url: String?) {
        view.setOnClickListener {
            openUrl(url, view, it)
        }
    }

    /**
     * Unpacks the event config into bindDotTags. aparFunc is wrapped in a Provider3 whose get
     * calls it, so it runs each time get is called rather than now. A null config leaves existing
     * tags untouched.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("clickDotConfig")
    fun bindClickDot(view: View, clickDotConfig: AnalyticsEvent2?) {
        clickDotConfig?.let {
            bindDotTags(
                view,
                it.aid,
                it.apar,
                it.aparFunc?.let { apar -> object : Provider3 { override fun get() = apar.invoke() } }
            )
        }
    }

    /**
     * A static apar wins over aparFunc. When both are null, the parameter tag is set to null, and
     * aid is written even when null.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["dot_aid", "dot_apar", "dot_apar_func"], requireAll = false)
    fun bindDotTags(view: View, aid: String?, apar: Any?, aparFunc: Provider3?) {
        view.setTag(R.id.tag_aid, aid)
        view.setTag(R.id.tag_apar, apar ?: aparFunc)
    }


    /**
     * Text made only of whitespace still counts as non-empty and shows the view.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("clearVisibleGone")
    fun bindClearVisibleGone(view: View, editString: String?) {
        view.visibility = if (editString.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @PublicApi
    @JvmStatic
    @BindingAdapter("enable")
    fun bindEnable(view: View, enable: Boolean) {
        view.isEnabled = enable
    }

    /**
     * Sizes a view from the width and height encoded at the end of an image url. Inside a
     * ConstraintLayout it sets a height-from-width dimension ratio. Other parents wait one layout
     * pass and set the height from the measured width. A url with no size suffix leaves the view
     * untouched; a zero size resets it to full width and wrap_content.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("fixh")
    fun bindFixHeight(view: View, url: String?) {
        url ?: return
        try {
            if (url.isBlank()) return
            // The url ends with "-<width>x<height>.<ext>"
            val (w, h) = "-(\\d+)x(\\d+)\\.\\w+\$".toRegex().find(url)?.let {
                (it.groupValues.elementAtOrNull(1)?.toIntOrNull() ?: 0) to
                        (it.groupValues.elementAtOrNull(2)?.toIntOrNull() ?: 0)
            } ?: return
            // e.g. "abc-750x1000.jpg" yields w 750 and h 1000. A zero in either part, as in
            // "-0x300.png", takes the reset branch.
            if (w > 0 && h > 0) {
                view.layoutParams?.run {
                    (view as? ImageView)?.scaleType = ImageView.ScaleType.CENTER_CROP
                    if (this is ConstraintLayout.LayoutParams) {
                        // "h,750:1000" makes ConstraintLayout derive the height from the width. It
                        // only takes effect when a dimension is 0dp (match constraint).
                        dimensionRatio = "h,$w:$h"
                    } else {
                        // The global layout listener removes itself on its first call, so later
                        // layouts do not resize again. The height becomes width*h/w, e.g. width
                        // 1080 with 750x1000 gives 1440.
                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                this@run.width = view.width
                                this@run.height = (view.width.toFloat() * h / w).toInt()
                            }
                        })
                    }
                }
            } else {
                // Resets both dimensions and any ratio left by an earlier binding, so a reused
                // view does not keep a stale size.
                view.layoutParams?.run {
                    (view as? ImageView)?.scaleType = ImageView.ScaleType.FIT_CENTER
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (this is ConstraintLayout.LayoutParams) {
                        dimensionRatio = null
                    }

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors the image horizontally under right-to-left layout. Taking abs before negating keeps
     * it mirrored if this runs twice. Nothing here un-mirrors the view when fix becomes false.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("fixRtl")
    fun bindFixRtl(view: ImageView, fix: Boolean?) {
        if (fix == true && view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.scaleX = -1F * Math.abs(view.scaleX)
        }
    }

    /**
     * Formats the date with an English-locale formatter in the default time zone. The pattern
     * defaults to "yyyy-MM-dd HH:mm:ss", and a null date shows empty text.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["dateTime", "format"], requireAll = false)
    fun bindDateTime(view: TextView, show: LongDate?, format: String?) {

        val pattern = format ?: "yyyy-MM-dd HH:mm:ss"


        val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)

        view.text = show?.let { sdf.format(it) } ?: ""
    }


    /**
     * Applies a ConstraintLayout dimension ratio, taken from a size suffix in ratioUrl when one is
     * present, otherwise from constraintRatio. The value must look like "h,3:4" or "W,16:9" with
     * positive integers, or it is ignored. It works only when the direct parent is a
     * ConstraintLayout, and ConstraintSet finds the view by its id.
     */
    @PublicApi
    @BindingAdapter(value = ["constraintRatio", "ratioUrl"], requireAll = false)
    @JvmStatic
    fun bindConstraintRatio(view: View, ratio: String?, ratioUrl: String?) {

        // A "-<width>x<height>.<ext>" suffix of ratioUrl overrides the given ratio
        val ratio = if (ratioUrl.isNullOrBlank()) ratio else try {
            "-(\\d+)x(\\d+)\\.\\w+$".toRegex().find(ratioUrl!!)?.let {

                // A missing group gives 0, which the pattern check below rejects, e.g.
                // "-0x300.jpg" yields "h,0:300" and no ratio is applied, with no fallback to
                // constraintRatio.
                val w = it.groupValues.getOrNull(1)?.toIntOrNull() ?: 0
                val h = it.groupValues.getOrNull(2)?.toIntOrNull() ?: 0

                "h,$w:$h"

            }
        } catch (e: Exception) {
            // A failed parse falls back to constraintRatio, as does a url without a size suffix.
            null
        } ?: ratio
        try {
            if (ratio.isNullOrBlank()) return
            if(!"[HhwW],[1-9]\\d*:[1-9]\\d*".toRegex().matches(ratio)) return
            (view.parent as? ConstraintLayout)?.let {

                // Cloning the parent's current constraints keeps every other child's constraints
                // when the set is applied back.
                val cSet = ConstraintSet()
                cSet.clone(it)

                // A wrap_content side is switched to 0 (match constraint), because a ratio only
                // resolves on a constrained side. Fixed sizes and existing 0 sizes are kept.
                if (cSet.getWidth(
                        view.id
                    ) == ConstraintLayout.LayoutParams.WRAP_CONTENT
                ) {
                    cSet.constrainWidth(
                        view.id,
                        0
                    )
                }
                if (cSet.getHeight(
                        view.id
                    ) == ConstraintLayout.LayoutParams.WRAP_CONTENT
                ) {
                    cSet.constrainHeight(
                        view.id,
                        0
                    )
                }
                cSet.setDimensionRatio(
                    view.id,
                    ratio
                )
                cSet.applyTo(
                    it
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, " databinding error ", e)
        }
    }

    /**
     * Solid rounded background: the one colour string is passed as both gradient ends. requireAll
     * means this adapter is used only when a layout sets both attributes.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["bgCorner", "bgColor"], requireAll = true)
    fun bindBackgroundColor(
        view: View,
        bgCorner: Int?,
        bgColor: String?
    ) {
        val drawableCreator = GradientFactory.DEFAULT.build(
            view.context,
            bgColor,
            bgColor,
            bgCorner ?: 0
        )

        drawableCreator?.let {
            view.background = it.toDrawable()
        }
    }

    /**
     * Same idea for a colour int. A null colour gives a transparent fill, and the corner goes
     * through DensityUtils2.dpToPx before it becomes the radius. GradientFactory is built
     * directly, so there is no null result to check.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["bgCorner", "bgColorInt"], requireAll = true)
    fun bindBackgroundColorInt(
        view: View,
        bgCorner: Int?,
        bgColorInt: Int?
    ) {

        val cornerRadius = bgCorner?.let {
            DensityUtils2.dpToPx(
                it
            ).toFloat()
        } ?: 0f
        view.background = GradientFactory(
                bgColorInt ?: Color.TRANSPARENT,
                bgColorInt ?: Color.TRANSPARENT,
                cornerRadius
            ).toDrawable()
    }

    /**
     * Only items laid out by a StaggeredGridLayoutManager carry these params. For any other parent
     * the cast yields null and nothing happens.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["full_span"], requireAll = true)
    fun bindFullSpan(
        view: View,
        fullSpan: Boolean
    ) {
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.setFullSpan(fullSpan)
    }

    /**
     * Styles the first occurrence of span_text inside full_text with a colour and/or a relative
     * size, e.g. "Save 20% now" with span "20%" gives begin 5 and end 8. No match, a blank span or
     * null text leave full_text unstyled, and a null full_text shows empty text.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["full_text", "span_text", "span_color", "span_ratio"], requireAll = false)
    fun bindSpanText(
        textView: TextView,
        full_text: String?,
        span_text: String?,
        span_color: Int?,
        spanRatio: Float?
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(full_text ?: "")
        if (span_text != null
            && full_text != null
            && !span_text.isBlank()
        ) {
            val spanBegin = full_text.indexOf(span_text)
            val spanEnd = span_text.length + spanBegin
            if (spanBegin >= 0 && !span_text.isBlank()) {
                span_color?.let {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(it),
                        spanBegin, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                spanRatio?.let {
                    spannableStringBuilder.setSpan(
                        RelativeSizeSpan(it),
                        spanBegin,spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        textView.text = spannableStringBuilder
    }


    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["html_text"], requireAll = false)
    fun bindHtmlText(
        textView: TextView,
        html_text: String?
    ) {
        // Newlines become <br> before parsing, since HTML treats them as whitespace. Null text
        // gives an empty builder.
        val ssb = SpannableStringBuilder(
            html_text?.replace("\n", "<br>")?.let {
                HtmlCompat.fromHtml(
                    it,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } ?: ""
        )
        // Replace plain URL spans with spans that open the link through the router
        ssb.getSpans(0, ssb.length, URLSpan::class.java)?.forEach { span ->
            ssb.setSpan(
                object : ClickableSpan() {
                    // Resolves the span's url through RouteRegistry and opens it from the hosting
                    // activity. Outside an activity the tap does nothing.
                    override fun onClick(widget: View) {
                        textView.findActivity()?.let {
                            RouteRegistry.resolvePath(span.url).open(it)
                        }
                    }

                    // Keeps the link colour but drops the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                },
                ssb.getSpanStart(span),
                ssb.getSpanEnd(span),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Removing the original URLSpan leaves only the replacement to respond to taps.
            ssb.removeSpan(span)
        }
        textView.text = ssb
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Text before the first space is set in medium sans-serif, and everything from the space on
     * shrinks to 72%, e.g. "12.99 USD" styles "12.99" medium and " USD" smaller. Without a space
     * the whole string is medium. Blank text becomes empty, and null clears the text.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("priceFormat")
    fun bindPriceFormat(view: TextView, price: String?) {

        view.text = price?.let {
            if (it.isNullOrBlank()) return@let SpannableStringBuilder("")
            it.indexOf(" ").takeIf { i -> i > -1 }?.let { index ->
                SpannableStringBuilder(it).also { ssb ->
                    ssb.setSpan(
                        TypefaceSpan("sans-serif-medium"),
                        0,
                        index,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    ssb.setSpan(
                        RelativeSizeSpan(0.72f),
                        index,
                        ssb.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } ?: SpannableStringBuilder(it).apply {
                this.setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    0,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

            }
        }
    }

    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["middleStrike"], requireAll = false)
    fun bindMiddleStrike(textView: TextView, middleStrike: Boolean) {

        // Only the strike-through bit changes; other paint flags such as underline stay as they
        // are.
        if (middleStrike) {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv();
        }
    }

    /**
     * The timestamp lives in the listener's closure, so each bound view has its own. Rebinding
     * creates a new listener with the timestamp back at 0, and it replaces any earlier touch
     * listener.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter("clickInterval")
    fun bindClickInterval(view: View, interval: Long) {
        // A tap ending within interval of the last accepted one is consumed before it becomes a click.
        var lastClick = 0L
        // Only ACTION_UP is filtered. Returning true consumes it, so the click never fires, and
        // clearing isPressed stops the pressed state from sticking. e.g. with interval 500, taps
        // at 1000 and 1300 ms: the second is dropped, and one at 1600 is accepted.
        view.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick < interval) {
                v.isPressed = false
                true
            } else {
                lastClick = now
                false
            }
        }
    }

    /**
     * 0 means no resource, so the current image is kept.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["resId"], requireAll = false)
    fun bindResId(view: ImageView, res: Int) {
        if (res != 0)
            view.setImageResource(res)
    }

    /**
     * A null itemInfo leaves the layout as it is. A null scene defaults to TagScene.WALL.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(value = ["tag_item_info", "tag_scene"], requireAll = false)
    fun bindTagItemInfo(tagLayout: TagLayout, itemInfo: ItemInfo?, scene: TagScene?) {
        itemInfo?.apply {
            tagLayout.setItemData(this, scene ?: TagScene.WALL)
        }
    }

    /**
     * Resolves and opens url with the bound view's context. A null url does nothing.
     */
    private fun openUrl(url: String?, view: View, clickedView: View) {

        url?.let {
            RouteRegistry.resolvePath(it)
                .open(view.context)
        }

    }

    /**
     * Opens url from the clicked view's context, traces the link when asked, then calls
     * addTraceEventFromTag on the bound view. All steps share one try, so a failure while opening
     * skips the trace and the tag event.
     */
    private fun openUrlAndTrace(
        url: String?,
        trace: Boolean?,
        view: View,
        clickedView: View
    ) {

        try {
            if(!url.isNullOrEmpty()) {
                RouteRegistry.resolvePath(url)
                    .open(clickedView.context)
            }

            // Tracing happens only when the context is itself a BaseActivity; a wrapped context
            // skips it.
            if (trace == true) {
                (clickedView.context as? BaseActivity)?.run {
                    LinkTracer.trace(this, url)
                }
            }


            view.addTraceEventFromTag()
        } catch (e: Exception) {

        }


    }

    /**
     * Maps a Resource status onto the EmptyView: loading shows the waiting state, error shows
     * retry, and success hides it. A null resource leaves that state unchanged but still applies
     * the parent and retry settings.
     */
    @PublicApi
    @JvmStatic
    @BindingAdapter(
        value = [
            "loadingUI",
            "retryCallback",
            "include_parent"
        ],
        requireAll = false
    )
    fun bindLoadingUi(
        emptyView: EmptyView,
        resource: Resource<*>?,
        callback: View.OnClickListener?,
        includeParent: Boolean?
    ) {
        resource?.let {
            when (resource.status) {
                Status.LOADING -> emptyView.showWaiting()
                Status.ERROR -> emptyView.showRetry()
                Status.SUCCESS -> emptyView.hide()
            }.exhaustive
        }

        // The parent copies the EmptyView's visibility, which requires the parent to be a View.
        if (includeParent == true) {
            (emptyView.parent as View).visibility = emptyView.visibility
        }
        // A null callback keeps any retry listener set earlier.
        if (callback != null) {
            emptyView.setOnRetryListener(callback)
        }


    }


    @PublicApi
    @JvmStatic
    @BindingAdapter(
        value = [
            "net_loading_anim"
        ],
        requireAll = false
    )
    /**
     * Acts only when the drawable is an AnimationDrawable. Loading shows and starts it; any other
     * status, or a null resource, hides and stops it.
     */
    fun bindNetLoadingAnim(
        view: ImageView,
        resource: Resource<*>?
    ) {
        (view.drawable as? AnimationDrawable)?.apply {
            if (resource?.status == Status.LOADING) {
                view.visibility = View.VISIBLE
                start()
            } else {
                view.visibility = View.GONE
                stop()
            }
        }


    }

    // The names that the generated bindings of several modules call these adapters by.

    @JvmStatic
    fun setVisible(view: View, show: Boolean?) = bindVisibleGone(view, show)

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) = bindSelected(view, selected)

    /**
     * Arguments follow the client_url, click_trace order.
     */
    @JvmStatic
    fun setClickUrl(view: View, url: String?, clickTrace: Boolean?) = bindClientUrl(view, url, clickTrace)

    @JvmStatic
    fun setStrikeStyle(textView: TextView, strike: Boolean) = bindMiddleStrike(textView, strike)

    @JvmStatic
    fun setAnalyticsEvent(view: View, clickDotConfig: AnalyticsEvent2?) = bindClickDot(view, clickDotConfig)

    /**
     * Passes bgColor as the start colour, with no end colour and no per-corner values.
     * bindBackground turns the null orientation into TOP_BOTTOM.
     */
    @JvmStatic
    fun setCornerBackground(view: View, bgCorner: Int?, bgColor: String?) =
        bindBackground(view, bgCorner, bgColor, null, null, null, null, null, null)

    @JvmStatic
    fun bindEmptyView(emptyView: EmptyView, resource: Resource<*>?, callback: View.OnClickListener?, includeParent: Boolean?) =
        bindLoadingUi(emptyView, resource, callback, includeParent)

    @JvmStatic
    fun loadImage(
        imageView: ImageView, imgUrl: String?, imgResId: Drawable?, listener: RequestListener<Drawable>?,
        placeHolder: Drawable?, errorImg: Drawable?, loadAnim: Int?, alwaysAnim: Boolean?, corner: Int?,
        topLeftCorner: Int?, topRightCorner: Int?, bottomLeftCorner: Int?, bottomRightCorner: Int?, fitScreen: Boolean?
    ) = bindImage(imageView, imgUrl, imgResId, listener, placeHolder, errorImg, loadAnim, alwaysAnim, corner,
        topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, fitScreen)
}
