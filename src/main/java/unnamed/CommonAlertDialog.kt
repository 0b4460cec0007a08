/*
 * Shows a two-button alert dialog configured by a serializable params object, and reports clicks
 * through the fragment result API. The key is the dialog's tag. getOrShow stores the params in the
 * fragment arguments and onAttach reads them back. initView then fills the texts, visibility and
 * click listeners, and onActivityCreated sizes the window. A caller learns which button was
 * pressed by listening on the same FragmentManager with the tag as request key, then reading
 * RESULT_KEY, which holds KEY_ON_CLICK_LEFT or KEY_ON_CLICK_RIGHT.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.brimeto.android.dialog.CommonAlertDialogParams

class CommonAlertDialog : DialogFragment() {

    companion object {
        const val RESULT_KEY = "result_key"
        const val KEY_PARAMS = "params"
        const val KEY_ON_CLICK_LEFT = "on_click_left_btn"
        const val KEY_ON_CLICK_RIGHT = "on_click_right_btn"

        @JvmStatic
        fun getOrShow(
            fm: FragmentManager,
            tag: String,
            params: CommonAlertDialogParams
        ): CommonAlertDialog {
            // If a dialog with this tag is already attached, it is returned as is and the new
            // params are ignored.
            val dialog = fm.findFragmentByTag(tag) as? CommonAlertDialog
            if (dialog != null) {
                return dialog
            }
            val args = Bundle().apply {
                putSerializable(KEY_PARAMS, params)
            }
            val newDialog = CommonAlertDialog().apply {
                arguments = args
            }
            // show can throw, for example once the manager has saved its state. The exception is
            // only printed and the unshown instance is still returned.
            try {
                newDialog.show(fm, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return newDialog
        }

        /**
         * Does nothing when no CommonAlertDialog has this tag. dismissAllowingStateLoss lets this
         * run even after state is saved.
         */
        @JvmStatic
        fun dismiss(fm: FragmentManager, tag: String) {
            val target = fm.findFragmentByTag(tag) as? CommonAlertDialog
            if (target != null) {
                try {
                    target.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private lateinit var binding: DialogCommonAlert2Binding
    /**
     * Stays null when the arguments are missing or hold another type; then no texts, listeners or
     * window sizing are applied.
     */
    private var dialogParams: CommonAlertDialogParams? = null
    /**
     * Invoked only for the right button, after the result is posted. As a plain field, it is not
     * restored if the fragment is recreated.
     */
    var rightClickCallback: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so the params are ready before onCreateView and onViewCreated run.
        dialogParams = arguments?.getSerializable(KEY_PARAMS) as? CommonAlertDialogParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonAlert2Binding.inflateWithAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogParams?.let {
            dialog?.setCancelable(it.cancelable)
            dialog?.setCanceledOnTouchOutside(it.canceledOnTouchOutside)
            // Leaving here skips only the window sizing; the cancel settings above are already
            // applied.
            val window = dialog?.window ?: return
            val wlp = window.attributes
            // Width is the screen width times widthPercent, for example 1080 px times 0.8 gives
            // 864 px; the height wraps the content.
            wlp.width = (((DensityUtils2.getScreenWidth() * it.widthPercent).toInt()))
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(window.context, wlp)
            window.attributes = wlp
        }
    }

    private fun initView(): Unit = binding.run {
        rootLayout.clipToRoundRect(8f)
        textView2.run {
            setTextWeight(600, true)
        }
        textView3.run {
            setTextWeight(600, true)
        }

        dialogParams?.apply {
            textView2.text = msg
            textView1.text = leftBtnText
            textView3.text = rightBtnText
            textView1.visibility = if (hideLeftBtn) View.GONE else View.VISIBLE
            textView3.visibility = if (hideRightBtn) View.GONE else View.VISIBLE

            // Without a tag no listeners are set, because each result is keyed by the tag.
            val tag = this@CommonAlertDialog.tag ?: return

            textView1.setOnThrottledClickListener(1000L) {
                onLeftClick(tag, this)
            }
            textView3.setOnThrottledClickListener(1000L) {
                onRightClick(tag, this)
            }
        }

    }

    private fun onLeftClick(tag: String, params: CommonAlertDialogParams) {
        // The result is posted whether or not the dialog then dismisses itself.
        parentFragmentManager.setFragmentResult(tag, createResultBundle(KEY_ON_CLICK_LEFT))
        if (params.dismissOnClickLeftBtn) {
            dismissAllowingStateLoss()
        }
    }

    private fun onRightClick(tag: String, params: CommonAlertDialogParams) {
        parentFragmentManager.setFragmentResult(tag, createResultBundle(KEY_ON_CLICK_RIGHT))
        if (params.dismissOnClickRightBtn) {
            dismissAllowingStateLoss()
        }
        rightClickCallback?.invoke()
    }

    /**
     * Wraps the clicked button's key under RESULT_KEY as the fragment result payload.
     */
    fun createResultBundle(value: String): Bundle {
        return Bundle().apply {
            putString(RESULT_KEY, value)
        }
    }
}
