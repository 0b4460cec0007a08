/*
 * Binds bank-info form fields driven by BankInfoFormItemControl. bindControl sets the title, hint,
 * input kind and help icon, bindTextWatcher keeps the clear button and helper text in step with
 * typing, and showError overlays an error. resetError is the shared undo step: it clears the
 * selected error state on title and underline and restores the downTip, so the watcher runs it on
 * every edit and bindControl runs it before rebinding. updateVisibility hides a field and empties
 * its input when the control is null or not shown.
 */
package unnamed

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fd.lib.common.CommonResources
import com.fd.mod.balance.model.BankInfoFormItemControl
import com.fd.mod.balance.model.InputTip

object BankInfoFormBinder2 {

    /**
     * Shows the clear button only while the field has focus, is visible and holds text; otherwise
     * it is GONE rather than INVISIBLE, so it takes no space.
     */
    private fun updateClearButton(text: EditText, clearBtn: ImageView, view: View, hasFocus: Boolean) {
        if (hasFocus && !TextUtils.isEmpty(text.text) && text.visibility == View.VISIBLE) {
            clearBtn.visibility = View.VISIBLE
        } else {
            clearBtn.visibility = View.GONE
        }
    }

    fun clearText(text: EditText, clearBtn: View) {
        text.setText("")
    }

    /**
     * 设置输入框输入回调
     */
    fun bindTextWatcher(
            itemTitle: TextView,
            text: EditText,
            bottomLine: View,
            errorTip: TextView,
            clearBtn: ImageView,
            func: (editable: Editable) -> BankInfoFormItemControl?
    ) {
        // Clearing the text fires the watcher added below, which resets the error state and hides
        // the clear button because the text is now empty.
        clearBtn.setOnClickListener {
            clearText(text, it)
        }
        text.setOnFocusChangeListener { view, hasFocus ->
            updateClearButton(text, clearBtn, view, hasFocus)
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // func maps the new text to a control, possibly null; a null control hides the
                // helper text, so every keystroke clears an error shown by showError.
                resetError(func(s), itemTitle, bottomLine, errorTip)

                if (!TextUtils.isEmpty(s) && text.hasFocus() && text.visibility == View.VISIBLE) {
                    clearBtn.visibility = View.VISIBLE
                } else {
                    clearBtn.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * 前置强校验，后置按照服务端接口数据去判断是否为空
     * 当输入类型的控件且没有输入内容时，显示空提示
     */
    fun showError(
            show: Boolean?,
            force: Boolean?,
            tipView: TextView,
            value: String?,
            lineView: View,
            valueView: TextView,
            showError: Boolean = false,
            errorMsg: String? = null,
            localMsg: String,
    ): Boolean {
        // When showError is true, only a non-empty server errorMsg counts, and show, force and
        // value are ignored. Otherwise the empty tip appears only if show and force are both
        // true and value is null or empty.
        var errorMessage: String? = null
        // 校验服务端强校验
        if (showError) {
            if (!TextUtils.isEmpty(errorMsg)) {
                errorMessage = errorMsg
            }
        } else {
            if (show == true && force == true && TextUtils.isEmpty(value)) {
                errorMessage = localMsg
            }
        }

        // Marks title and underline selected, the state resetError later clears, and reuses the
        // helper-text view to show the message in red.
        if (!TextUtils.isEmpty(errorMessage)) {
            tipView.isSelected = true
            lineView.isSelected = true
            valueView.text = errorMessage
            valueView.setTextColor(ColorResolver.resolve(CommonResources.Colors.f_red))
            valueView.visibility = View.VISIBLE
            return true
        }
        return false
    }

    fun updateVisibility(
            control: BankInfoFormItemControl?,
            layout: ConstraintLayout,
            et: EditText? = null,
            tv: TextView? = null,
    ) {
        val show = control != null && control.show
        if (show) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
            // A hidden field loses its content, so text entered before it was hidden does not
            // remain in it.
            et?.setText("")
            tv?.setText("")
        }
    }

    fun bindControl(
            control: BankInfoFormItemControl?,
            title: TextView,
            underline: View,
            error: TextView,
            editView: EditText? = null,
            selectView: TextView? = null,
            arrow: View? = null,
            help: ImageView,
            onClickHelp: ((url: String) -> Unit)? = null,
            concatStr: String? = null,
            starPrefix: Boolean = false,
            hideHelp: Boolean = true,
    ) {
        // A null control leaves every view as it was, unlike updateVisibility, which hides the
        // layout.
        control ?: return
        resetError(control, title, underline, error)

        val showType = control.showType
        // TEXT shows the editable field and LIST shows the select view and arrow; any other
        // showType keeps the current visibility, and a textType other than TEXT or NUMBER keeps
        // the current input type.
        if (showType == "TEXT") {
            editView?.visibility = View.VISIBLE
            selectView?.visibility = View.GONE
            arrow?.visibility = View.GONE

            // 数字和文本
            when (control.textType) {
                "TEXT" -> editView?.inputType = InputType.TYPE_CLASS_TEXT
                "NUMBER" -> editView?.inputType = InputType.TYPE_CLASS_NUMBER
            }
        } else if (showType == "LIST") {
            editView?.visibility = View.GONE
            selectView?.visibility = View.VISIBLE
            arrow?.visibility = View.VISIBLE
        }

        val tip: InputTip? = control.inputTip
        if (tip != null) {
            editView?.setHint(tip.inTip)
            selectView?.hint = tip.inTip
            // The star is added when the control is forced or the caller asks for it. For example,
            // showName "Account" with concatStr ":" and force true gives "*Account:".
            if (control.force || starPrefix) {
                title.text = "*" + tip.showName
            } else {
                title.text = tip.showName
            }
            if (!TextUtils.isEmpty(concatStr)) {
                title.append(concatStr)
            }
        }

        // 是否显示tips入口
        if (!hideHelp && !TextUtils.isEmpty(control.tipUrl)) {
            // Help shows only when the caller passes hideHelp=false and a tipUrl exists; the
            // default of true keeps it hidden.
            help.visibility = View.VISIBLE
        } else {
            help.visibility = View.GONE
        }
        // The listener is set even when help is hidden; a null tipUrl is passed on as an empty
        // string.
        help.setOnThrottledClickListener(300L) {
            onClickHelp?.invoke(control.tipUrl.orEmpty())
        }
    }

    fun resetError(control: BankInfoFormItemControl?, title: TextView, underline: View, error: TextView) {
        title.isSelected = false
        underline.isSelected = false
        val inputTip = control?.inputTip
        // The downTip is neutral helper text shown in black; without one the view is GONE.
        if (inputTip != null && !TextUtils.isEmpty(inputTip.downTip)) {
            error.visibility = View.VISIBLE
            error.setTextColor(ColorResolver.resolve(CommonResources.Colors.f_black))
            error.text = inputTip.downTip
        } else {
            error.visibility = View.GONE
        }
    }
}
