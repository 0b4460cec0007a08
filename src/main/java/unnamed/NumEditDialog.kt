/*
 * A centered dialog for editing a cart quantity. It fills a stepper input from the SELECT_NUM
 * argument and keeps the minus button enabled only while the parsed number is above 1. Minus and
 * plus rewrite the text. On confirm, leading zeros are stripped and the text is reported to the
 * listener. The binding is inflated in onCreateView and used from onActivityCreated onward, so
 * number must not be read before the view exists. newInstance supplies the starting value.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fd.mod.trade.TradeResIds

class NumEditDialog : BaseDialogFragment() {
    lateinit var binding: DialogEditCartNumBinding
    var listener: OnNumSelectedListener? = null


    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setWindowParam(Gravity.CENTER)
        val selectNum = arguments?.getString(ARG_SELECT_NUM)
        binding.stepperLayout.numInput.apply {
            // The cursor is placed at the end so typing appends. A missing argument leaves the
            // field empty, and number then reads 1.
            setText(selectNum)
            setSelection(text?.length ?: 0)
        }.bindAfterTextChanged {
            //输入了内容
            binding.stepperLayout.minusButton.isEnabled = this.number > 1
        }

        // This sets the initial state once; after that, the text-change callback keeps the button
        // in sync.
        binding.stepperLayout.apply {
            minusButton.isEnabled = this@NumEditDialog.number > 1
        }

        binding.titleText.setOnClickListener {
            cancel()
        }
        binding.confirmText.setOnClickListener {
            val numText = binding.stepperLayout.numInput.text.toString()
            // Empty input is ignored and the dialog stays open. "007" is sent as "7", while "000"
            // is sent as an empty string.
            if (numText.isNotEmpty()) {
                val targetText = stripLeadingZeros(numText)
                dismiss()
                listener?.onNumSelected(targetText)
            }

        }

        binding.stepperLayout.apply {
            //点击事件
            minusButton.setOnClickListener {
                //数量-1
                val num = this@NumEditDialog.number.coerceAtLeast(1L)
                // Empty, unparsable, zero or negative input counts as 1 here, so it is written
                // back as 0. For example, "-5" parses to -5, is raised to 1 and becomes "0".
                binding.stepperLayout.numInput.apply {
                    setText("${num - 1}")
                    setSelection(text?.length ?: 0)
                }
            }

            plusButton.setOnClickListener {
                //数量+1
                val num = this@NumEditDialog.number
                // No upper limit is applied here. Empty or unparsable input counts as 1 and
                // becomes "2".
                binding.stepperLayout.numInput.apply {
                    setText("${num + 1}")
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

    override fun getLayoutResId() = TradeResIds.LayoutRes.dialog_edit_cart_num
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the one passed in. The
        // stored binding is what onActivityCreated and number rely on.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE, TradeResIds.StyleRes.CommonDialog)
    }


    interface OnNumSelectedListener {
        fun onNumSelected(num: String)
    }

    companion object {
        const val ARG_SELECT_NUM = "SELECT_NUM"
        fun newInstance(selectNum: String): NumEditDialog {
            val dialog = NumEditDialog()
            val args = Bundle()
            args.putString(ARG_SELECT_NUM, selectNum)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * 当前输入的数量，无法解析时为 1
     */
    val number: Long
        get() {
            // Examples: "" gives 1, "0012" gives 12, "000" gives 1 because stripping leaves blank
            // text, and "abc" gives 1.
            val text = binding.stepperLayout.numInput.text.toString()
            if (text.isEmpty()) {
                return 1
            }
            //处理0开头
            val numText = stripLeadingZeros(text)
            if (numText.isBlank()) {
                return 1
            }
            return numText.toLongOrNull() ?: 1
        }

    /**[numTxt]去掉数字开头的0
     *
     * */
    fun stripLeadingZeros(numTxt: String): String {
        // Removes only the leading run of zeros, so "0100" becomes "100" and "0" becomes empty.
        return numTxt.replace("^(0+)".toRegex(), "")
    }


}
