/*
 * Shows an alert dialog with up to two buttons, taking its message, button labels and visibility,
 * cancel behavior and width from a serializable params object stored in the arguments. show() adds
 * it under a tag unless a dialog of this type already holds that tag. The tag also serves as the
 * fragment-result key: each button click posts a bundle under RESULT_KEY, holding the left or
 * right click constant, to the parent fragment manager, then dismisses if the params ask for it.
 * Params are read in onAttach so later callbacks can use them; when they are absent, only the
 * styling is applied and no listeners are set.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.brimeto.android.dialog.CommonAlertDialogParams

class CommonAlertDialogFragment : DialogFragment() {
    @JvmField
    var params: CommonAlertDialogParams? = null
    lateinit var binding: CommonAlertDialogBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here, before onCreate and view creation, so initView and onActivityCreated can both
        // use it; a value of another type becomes null through the safe cast.
        params = arguments?.getSerializable(PARAMS_KEY) as? CommonAlertDialogParams
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommonAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    
    private fun initView() {
        binding.clContent.clipToRoundRect(12f)
        binding.tvMsg.setTextWeight(600, true)
        // Without params the texts stay unset and no click listener is attached.
        val params = params ?: return
        binding.tvMsg.text = params.msg
        binding.tvLeftBtn.text = params.leftBtnText
        binding.tvRightBtn.text = params.rightBtnText
        binding.tvLeftBtn.isVisible = !params.hideLeftBtn
        binding.tvRightBtn.isVisible = !params.hideRightBtn
        
        // The fragment tag is the result key, so a dialog added without a tag shows buttons that
        // post nothing.
        val tag = this.tag ?: return
        
        binding.tvLeftBtn.setOnThrottledClickListener(1000L) {
            // Listeners registered on the parent manager under the same tag receive the bundle;
            // the result is posted before any dismissal.
            parentFragmentManager.setFragmentResult(tag, buildResultBundle(ON_CLICK_LEFT_BTN_KEY))
            if (params.dismissOnClickLeftBtn) dismissAllowingStateLoss()
        }
        
        binding.tvRightBtn.setOnThrottledClickListener(1000L) {
            parentFragmentManager.setFragmentResult(tag, buildResultBundle(ON_CLICK_RIGHT_BTN_KEY))
            if (params.dismissOnClickRightBtn) dismissAllowingStateLoss()
        }
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val params = params ?: return
        dialog?.setCancelable(params.cancelable)
        dialog?.setCanceledOnTouchOutside(params.canceledOnTouchOutside)
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                // Width is a fraction of the display width, for example 1080 px × 0.8 = 864 px,
                // then passed with these attributes to FixedWidthHelper.applyWidth.
                width = (DensityUtils2.getDisplayWidthInPx() * params.widthPercent).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                FixedWidthHelper.applyWidth(it.context, this)
            }
        }
    }
    
    private fun buildResultBundle(result: String) = Bundle().apply { putString(RESULT_KEY, result) }
    
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, tag: String, params: CommonAlertDialogParams) {
            // A repeated show with the same tag is ignored while this dialog type is registered
            // there; a fragment of another type under that tag does not block it.
            fm.findFragmentByTag(tag)?.let {
                if (it is CommonAlertDialogFragment) return
            }
            val args = Bundle()
            args.putSerializable(PARAMS_KEY, params)
            // show() commits a transaction and can throw, for example after state is saved; the
            // exception is printed and swallowed.
            try {
                CommonAlertDialogFragment().apply { arguments = args }.show(fm, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        @JvmStatic
        fun dismiss(fm: FragmentManager, tag: String) {
            (fm.findFragmentByTag(tag) as? CommonAlertDialogFragment)?.apply {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        
        const val RESULT_KEY = "result_key"
        const val ON_CLICK_LEFT_BTN_KEY = "on_click_left_btn"
        const val ON_CLICK_RIGHT_BTN_KEY = "on_click_right_btn"
        const val PARAMS_KEY = "params"
    }
}
