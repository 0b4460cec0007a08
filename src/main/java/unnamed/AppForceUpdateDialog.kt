/*
 * Shows an update prompt as a dialog fragment built from an AppUpdateInfo passed through its
 * arguments. newInstance, or create, puts the info in the argument bundle. onCreate copies it into
 * the companion-level pendingInfo and makes the dialog non-cancelable. onActivityCreated then
 * sizes the window, fills the texts and wires the buttons from that field. Because pendingInfo
 * lives in the companion object, every instance shares it, so each dialog reads whatever value the
 * most recent onCreate stored.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.brimeto.android.R
import com.brimeto.android.model.AppUpdateInfo
import com.brimeto.android.util.WindowUtils

class AppForceUpdateDialog : BaseViewBindingFragment<DialogAppUpdateBinding>() {

    internal fun onUpdateClick(view: View) {
        Router.open(mActivity)
    }

    internal fun onCloseClick(view: View) {
        // Unlike dismiss, this still closes the dialog after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_app_update
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val info = pendingInfo
        // If onCreate found no info in the arguments, the dialog closes itself before touching its
        // window.
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        //set window layout
        val window = dialog?.window
        WindowUtils.setupWindow(window)
        window!!.setGravity(Gravity.CENTER)
        val wlp = window.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width is first set to full width and the height to wrap content. FixedWidthHelper
        // may then change the width before the attributes are written back to the window.
        FixedWidthHelper.applyWidth(window.context, wlp)
        window.attributes = wlp

        //set dialog data
        viewBinding.titleText.text = info.subtitle
        viewBinding.contentText.text = info.title
        viewBinding.confirmButton.text = info.updateMsg

        // A cancelable value of 0 hides the close icon, which leaves the update button as the only
        // control. Any other value shows the icon and wires it to dismiss the dialog.
        if (pendingInfo?.isCancelable == 0) {
            viewBinding.iconImage.visibility = View.GONE
        } else {
            viewBinding.iconImage.visibility = View.VISIBLE
            viewBinding.iconImage.setOnClickListener { v -> onCloseClick(v) }
        }
        viewBinding.confirmButton.setOnClickListener {v-> onUpdateClick(v)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        pendingInfo = arguments?.getParcelable(ARG_KEY_INFO)
        // Back presses and outside taps cannot dismiss the dialog. Only the close icon, or an
        // explicit dismiss, closes it.
        setCancelable(false)
    }

    companion object {
        private const val ARG_KEY_INFO = "KEY_INFO"
        private const val TAG = "AppForceUpdateDialog"
        private var pendingInfo: AppUpdateInfo? = null

        fun newInstance(updateInfo: AppUpdateInfo): AppForceUpdateDialog {
            val bundle = Bundle()
            bundle.putParcelable(ARG_KEY_INFO, updateInfo)
            val fragment = AppForceUpdateDialog()
            fragment.arguments = bundle
            return fragment
        }

        fun create(updateInfo: AppUpdateInfo): AppForceUpdateDialog = newInstance(updateInfo)
    }
}
