/*
 * A ConstraintLayout title bar with a back icon, a title text and a horizontal actions container.
 * All three are inflated through a binding and set up in init from XML attributes. Actions come
 * from an attribute layout or from the add methods, and all of them go into the same container.
 * Each add or clear call, and any width change of the container, runs requestPaddingUpdate. It
 * gives the title equal padding on both sides so the text stays centred across the bar.
 */
package com.fd.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fd.lib.common.CommonResources
import kotlin.math.max
import unnamed.ColorValue
import unnamed.DensityUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.ViewTitleToolBarBinding
import unnamed.setTextWeight

/**
 * 通用标题栏。
 * <ul>
 *     <li>左侧返回按钮，可在 XML 中关闭。</li>
 *     <li>居中半粗标题文本，支持自定义字体颜色/大小。</li>
 *     <li>右侧操作区域，可添加图标或文字，带有默认水波纹效果。</li>
 * </ul>
 */
class TitleToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so the bar's children live inside this
     * ConstraintLayout.
     */
    private val binding = ViewTitleToolBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the root view inflated from the ct_actionsLayout attribute. It stays null when that
     * attribute is absent or resolves to 0.
     */
    var inflatedActionsView: View? = null
        private set

    init {
        binding.tvTitle.setTextWeight(600, true)
        // Reacts only to width changes, not moves. For example, left 300/right 400 becoming left
        // 250/right 400 (width 100 to 150) recomputes the padding; shifting both edges by 50 does
        // not.
        binding.llActions.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                requestPaddingUpdate()
            }
        }
        // A TypedArray must be recycled; the finally block ensures this even if reading an
        // attribute throws.
        val ta = context.obtainStyledAttributes(attrs, CommonResources.styleable.TitleToolBar, defStyleAttr, 0)
        try {
            val title = ta.getString(CommonResources.styleable.TitleToolBar_ct_title)
            // A missing or empty title keeps the text defined in the layout.
            if (!title.isNullOrEmpty()) {
                binding.tvTitle.text = title
            }
            // The back button stays visible unless XML sets ct_showBack to false.
            binding.ivBack.isVisible = ta.getBoolean(CommonResources.styleable.TitleToolBar_ct_showBack, true)

            if (ta.hasValue(CommonResources.styleable.TitleToolBar_ct_backIcon)) {
                val backIcon = ta.getResourceId(CommonResources.styleable.TitleToolBar_ct_backIcon, 0)
                // A zero resource id keeps the layout's default back icon.
                if (backIcon != 0) {
                    binding.ivBack.setImageResource(backIcon)
                }
            }

            if (ta.hasValue(CommonResources.styleable.TitleToolBar_ct_titleColor)) {
                // The fallback colour 0 is never applied, because hasValue guards the call.
                binding.tvTitle.setTextColor(ta.getColor(CommonResources.styleable.TitleToolBar_ct_titleColor, 0))
            }

            if (ta.hasValue(CommonResources.styleable.TitleToolBar_ct_titleSize)) {
                // getDimensionPixelSize already returns pixels, so the size is applied with
                // COMPLEX_UNIT_PX to avoid scaling it twice. Sizes of 0 or less are ignored.
                val titleSize = ta.getDimensionPixelSize(CommonResources.styleable.TitleToolBar_ct_titleSize, 0)
                if (titleSize > 0) {
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
                }
            }

            if (ta.hasValue(CommonResources.styleable.TitleToolBar_ct_actionsLayout)) {
                val layoutRes = ta.getResourceId(CommonResources.styleable.TitleToolBar_ct_actionsLayout, 0)
                if (layoutRes != 0) {
                    // attachToRoot is false, so inflate returns the inflated root itself, which is
                    // then added and cached.
                    val actionsView = LayoutInflater.from(context).inflate(layoutRes, binding.llActions, false)
                    binding.llActions.addView(actionsView)
                    // 缓存这个 View 引用，方便外部交互
                    this.inflatedActionsView = actionsView
                    requestPaddingUpdate() // 更新一下间距
                }
            }
        } finally {
            ta.recycle()
        }
    }

    // 标题两侧使用相同的内边距，取右侧操作区域与返回按钮中较宽者，使标题保持居中
    private fun requestPaddingUpdate() {
        // Posting defers the width reads until queued layout has run. Widths read directly during
        // init or right after addView could still be stale or 0.
        binding.llActions.post {
            val lp = binding.llActions.layoutParams as ViewGroup.MarginLayoutParams
            val rightSpace = binding.llActions.width + lp.marginEnd
            // Example: an actions container 96px wide with an 8px end margin gives 104; a visible
            // 48px back button gives 48; so both sides get 104px. A hidden back button counts as
            // 0.
            val padding = max(rightSpace, if (binding.ivBack.isVisible) binding.ivBack.width else 0)
            binding.tvTitle.setPadding(padding, 0, padding, 0)
        }
    }

    /** 左侧返回按钮。 */
    val backView: ImageView
        get() = binding.ivBack
    /** 标题文本。 */
    val titleView: TextView
        get() = binding.tvTitle
    /** 右侧操作区域容器。 */
    val actionsContainer: LinearLayout
        get() = binding.llActions

    /** 设置返回按钮可见性。 */
    fun setBackVisible(visible: Boolean) {
        // Title padding is not recomputed here. The new visibility is only taken into account at
        // the next requestPaddingUpdate.
        binding.ivBack.isVisible = visible
    }

    /** 设置返回按钮点击事件。 */
    fun setOnBackClickListener(listener: OnClickListener?) {
        binding.ivBack.setOnClickListener(listener)
    }

    /** 设置标题文案。 */
    fun setTitle(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

    /** 设置标题文案。 */
    fun setTitle(text: CharSequence) {
        binding.tvTitle.text = text
    }

    /** 设置返回按钮图标。 */
    fun setBackIcon(@DrawableRes resId: Int) {
        binding.ivBack.setImageResource(resId)
    }

    /**
     * 动态添加图标按钮，返回对应的 [ImageView]，可在外部继续配置。
     */
    fun addIconAction(@DrawableRes icon: Int, onClick: OnClickListener): ImageView {
        // 28dp is converted to pixels and used for both width and height of the icon.
        val size = DensityUtils.dpToPx(28f)
        val iconView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(icon)
            setOnClickListener(onClick)
            setBackgroundResource(getRippleBackgroundResId())
        }
        binding.llActions.addView(iconView)
        requestPaddingUpdate()
        return iconView
    }

    /**
     * 动态添加文字按钮，返回对应的 [TextView]，可在外部继续配置。
     */
    fun addTextAction(text: CharSequence, @ColorValue textColor: Int, onClick: OnClickListener): TextView {
        val labelView = TextView(context).apply {
            // MATCH_PARENT height makes the text's ripple and tap area span the container's
            // height.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            includeFontPadding = false
            this.text = text
            setTextColor(textColor)
            // The single-argument setTextSize interprets 15 as sp.
            setTextSize(15f)
            setOnClickListener(onClick)
            setBackgroundResource(getRippleBackgroundResId())
        }
        binding.llActions.addView(labelView)
        requestPaddingUpdate()
        return labelView
    }

    /**
     * 手动添加自定义 View。
     */
    fun addAction(view: View) {
        binding.llActions.addView(view)
        requestPaddingUpdate()
    }

    /** 清空右侧操作区域。 */
    fun clearActions() {
        // Removing all views shrinks the container, so the padding falls back to the back button's
        // width, or 0 if it is hidden.
        binding.llActions.removeAllViews()
        requestPaddingUpdate()
    }

    private fun getRippleBackgroundResId(): Int {
        val typedValue = TypedValue()
        // Resolves the theme's borderless ripple drawable. If the theme lacks the attribute,
        // resourceId stays 0 and setBackgroundResource(0) clears the background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
        return typedValue.resourceId
    }
}
