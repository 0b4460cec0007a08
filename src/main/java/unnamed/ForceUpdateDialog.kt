/*
 * Non-cancelable dialog that shows update info passed as a parcelable argument and sends the user
 * to the update screen from its button. newInstance packs the info under KEY_INFO_ARG.
 * onActivityCreated reads it back and dismisses if it is absent. Otherwise it makes the window
 * full width, wrap height and centered, then fills the title, subtitle, tip and button text.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.brimeto.android.R
import com.brimeto.android.model.ForceUpdateInfo
import com.brimeto.android.util.WindowUtils

class ForceUpdateDialog : BaseViewBindingFragment<DialogForceUpdateBinding>() {
    companion object {
        const val KEY_INFO_ARG = "KEY_INFO"
        const val TAG = "AppForceUpdateDialog"
        fun newInstance(forceUpdateInfo: ForceUpdateInfo): ForceUpdateDialog {
            val args = Bundle()
            args.putParcelable(KEY_INFO_ARG, forceUpdateInfo)
            val dialog = ForceUpdateDialog()
            dialog.arguments = args
            return dialog
        }
    }
    
    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.dialog_force_update
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        // Back presses and outside touches cannot dismiss it; the button closes it.
        isCancelable = false
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument dismisses the dialog at once, before any window setup or text
        // binding.
        val forceUpdateInfo = arguments?.get(KEY_INFO_ARG) as ForceUpdateInfo?
        if (forceUpdateInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        val window = getDialog()?.window
        WindowUtils.setup(window)
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Called after MATCH_PARENT is set, so the helper receives the full-width request; the
        // attributes are written back to the window on the next line.
        FixedWidthHelper.applyWidth(window.context, params)
        window.attributes = params
        viewBinding.tvSubtitle.text = forceUpdateInfo.subtitle
        viewBinding.tvTitle.text = forceUpdateInfo.title
        viewBinding.tvUpdateMsgTip.text = forceUpdateInfo.update_msg_tip
        viewBinding.btnUpdate.text = forceUpdateInfo.update_btn_text
        viewBinding.btnUpdate.setOnClickListener {
            // The dialog is dismissed before navigation starts.
            dismissAllowingStateLoss()
            Router.goToUpdate(mActivity)
        }
    }
}
