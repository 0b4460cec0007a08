/*
 * A floating-label text field: the label sits vertically centred while the field is empty and
 * unfocused, and moves to the top in smaller text when focused or filled. Two ConstraintSets are
 * built once in init, one holding the raised layout and one the resting layout. Focus changes and
 * setInputText switch between them through floatLabel and restoreHint. XML attributes supply the
 * label text, the enabled state, the horizontal padding, the top margins of the label and edit
 * text, and the maximum length. Tapping the container focuses the edit text and shows the
 * keyboard.
 */
package com.fd.mod.trade.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.KeyboardUtils
import com.fd.mod.trade.TradeResIds
import unnamed.MaterialInputBinding
import unnamed.ViewUtils3

class MaterialInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MaterialInputBinding
    /**
     * Cloned from the inflated layout, with the label re-pinned to the parent top and its height
     * set to match constraints.
     */
    private var raisedConstraints: ConstraintSet
    /**
     * Holds only tv_hint constraints, so the label is start-aligned and centred between the parent
     * top and bottom.
     */
    private var restingConstraints: ConstraintSet
    /**
     * Top margin given to the label only while it is raised. It defaults to 6dp.
     */
    private var labelMarginTop = 0f
    /**
     * The setter pushes text to the label view immediately, and the init assignment from XML also
     * goes through it.
     */
    var label: String = ""
        set(value) {
            field = value
            binding.labelView.text = value
        }
    private var focusable: Boolean = true

    /**
     * Invoked before the label animates, on every focus change of the edit text.
     */
    var onFocusChangeListener: ((View, Boolean) -> Unit)? = null

    init {
        // 初始化布局
        binding = MaterialInputBinding.inflate(LayoutInflater.from(context), this, true)

        // 设置点击监听：聚焦输入框并弹出键盘
        setOnClickListener {
            binding.editText.requestFocus()
            KeyboardUtils.showSoftInput(binding.editText)
        }

        // 设置焦点变化监听
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChangeListener?.invoke(view, hasFocus)
            if (hasFocus) { // 获取焦点：标签上浮
                floatLabel()
            } else { // 失去焦点：标签复位到中央
                // restoreHint does nothing while text is present, so an unfocused field that has
                // text keeps its label raised.
                restoreHint()
            }
        }


        // 🔧 标签上浮动画
        raisedConstraints = ConstraintSet()
        raisedConstraints.clone(binding.root as ConstraintLayout)
        // The existing top anchor is cleared first so the label's top can attach to the parent
        // top.
        raisedConstraints.clear(TradeResIds.id.tv_hint, ConstraintSet.TOP)
        raisedConstraints.connect(
            TradeResIds.id.tv_hint,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        raisedConstraints.constrainWidth(TradeResIds.id.tv_hint, ViewGroup.LayoutParams.WRAP_CONTENT)
        raisedConstraints.constrainHeight(TradeResIds.id.tv_hint, ConstraintSet.MATCH_CONSTRAINT)

        // 🔧 标签复位动画
        restingConstraints = ConstraintSet()
        restingConstraints.clone(binding.root as ConstraintLayout)
        restingConstraints = ConstraintSet()
        restingConstraints.clear(TradeResIds.id.tv_hint)
        restingConstraints.connect(
            TradeResIds.id.tv_hint,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        restingConstraints.connect(
            TradeResIds.id.tv_hint,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        restingConstraints.connect(
            TradeResIds.id.tv_hint,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        restingConstraints.constrainWidth(TradeResIds.id.tv_hint, ViewGroup.LayoutParams.WRAP_CONTENT)
        restingConstraints.constrainHeight(TradeResIds.id.tv_hint, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 🔧 读取XML属性
        val array = context.obtainStyledAttributes(
            attrs,
            TradeResIds.styleable.MaterialInput,
            defStyleAttr, 0
        )

        // 设置标签文本
        label = array.getString(TradeResIds.styleable.MaterialInput_label) ?: ""

        focusable = array.getBoolean(TradeResIds.styleable.MaterialInput_focusable, true)

        // 设置水平边距
        val paddingHorizontal = array.getDimension(
            TradeResIds.styleable.MaterialInput_android_paddingHorizontal,
            ViewUtils3.dp2px(10).toFloat()
        )
        // Padding goes on the root layout, not this FrameLayout. It defaults to 10dp on each side,
        // and vertical padding is always forced to 0.
        binding.root.setPadding(
            paddingHorizontal.toInt(),
            0,
            paddingHorizontal.toInt(),
            0
        )

        // 设置标签上边距
        labelMarginTop = array.getDimension(
            TradeResIds.styleable.MaterialInput_labelMarginTop,
            ViewUtils3.dp2px(6).toFloat()
        )

        // 设置编辑框上边距
        val editTextMarginTop = array.getDimension(
            TradeResIds.styleable.MaterialInput_editTextMarginTop,
            ViewUtils3.dp2px(20).toFloat()
        )

        // 设置编辑框长度限制
        val maxLength = array.getInt(TradeResIds.styleable.MaterialInput_android_maxLength, 26)
        // Assigning the array replaces any filters from the layout XML, and the limit defaults to
        // 26 characters.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // 🔧 动态设置编辑框的顶部Margin
        (binding.editText.layoutParams as MarginLayoutParams).apply {
            // This mutates the existing params object, so the margin takes effect on the next
            // layout pass.
            topMargin = editTextMarginTop.toInt()
        }
        // Also written into the raised set, so that applying it on focus keeps this margin instead
        // of the value captured by clone.
        raisedConstraints.setMargin(binding.editText.id, ConstraintSet.TOP, editTextMarginTop.toInt())

        binding.labelView.text = label

        binding.editText.isEnabled = focusable

        // Recycled only after the last attribute has been read.
        array.recycle()
    }

    val inputView: EditText get() = binding.editText

    /**
     * setText raises no focus event, so the label position is updated here. Null or empty text
     * drops the label even if the field has focus.
     */
    fun setInputText(text: String?) {
        binding.editText.setText(text)
        if (text.isNullOrEmpty()) {
            restoreHint()
        } else {
            floatLabel()
        }
    }

    /** 🔧 标签上浮动画 */
    private fun floatLabel() {
        val transition = AutoTransition().setDuration(70L)
        raisedConstraints.applyTo(binding.root as ConstraintLayout)
        val labelView = binding.labelView
        // 🔧 动态设置标签的margin
        (labelView.layoutParams as MarginLayoutParams).apply {
            // The raised label gets labelMarginTop. Reassigning the params on the next line makes
            // the view lay out again with the mutated margin.
            topMargin = labelMarginTop.toInt()
        }

        labelView.layoutParams = labelView.layoutParams as MarginLayoutParams
        TransitionManager.beginDelayedTransition(binding.root as ConstraintLayout)
        // Raised text is 11sp, against 14sp at rest.
        binding.labelView.textSize = 11f
    }

    /** 🔧 标签复位动画 */
    private fun restoreHint() {
        // Guard: while text is present the label stays raised, so it never overlaps the entered
        // text.
        if (binding.editText.text.isNullOrEmpty()) {
            val transition = AutoTransition().setDuration(70L)
            restingConstraints.applyTo(binding.root as ConstraintLayout)
            val labelView = binding.labelView
            // 🔧 恢复标签的margin
            (labelView.layoutParams as MarginLayoutParams).apply {
                // With a zero margin, the label centres between its top and bottom constraints.
                topMargin = ViewUtils3.dp2px(0)
            }
            labelView.layoutParams = labelView.layoutParams as MarginLayoutParams
            TransitionManager.beginDelayedTransition(binding.root as ConstraintLayout)
            binding.labelView.textSize = 14f
        }
    }

    /** 🔧 动态设置标签文本 */
    fun setLabel(text: CharSequence) {
        label = text.toString()
        // The label setter has already set the string form, and this sets the original
        // CharSequence so that any spans are kept.
        binding.labelView.text = text
    }

}
