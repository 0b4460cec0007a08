/*
 * Shows a centered dialog fragment with no title, offering a close action and a go-setting action,
 * reporting the choice to a listener and announcing every dismissal. The companion's show stores
 * needGoSetting and fromHome in the arguments and tags the fragment, so a second call is ignored
 * while one exists. onAttach takes the listener from the host activity or else from the parent
 * fragment, and onViewCreated wires both taps. The go-setting tap dismisses the dialog and passes
 * the stored flag to the listener. onDismiss then sends a local broadcast carrying fromHome.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources

class HomeGuideOpenLocationDialog : DialogFragment() {

    private var callback: LocationSettingListener? = null
    private lateinit var binding: DialogGuideBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val lp = attributes
            // Width is 77% of the screen width, truncated, so a 1080-pixel screen gives 831.
            // FixedWidthHelper.applyWidth gets the params before they are written back.
            val width = (DensityUtils.screenWidth() * 0.77f).toInt()
            lp.width = width
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(context, lp)
            attributes = lp
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins if both implement the interface. When neither does, callback stays
        // null and the go-setting tap only dismisses.
        callback = context as? LocationSettingListener ?: (parentFragment as? LocationSettingListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, CommonResources.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the close tap and back press, so listeners hear
        // each one. A missing argument bundle reports fromHome as false.
        val fromHome = arguments?.getBoolean(KEY_FROM_HOME) ?: false
        val intent = Intent("HOME_GUIDE_OPEN_LOCATION_DIALOG_DISMISS")
            .putExtra("FROM_HOME", fromHome)
        LocalBroadcaster.getInstance().send(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.run {
            setTextWeight(titleText, 500, true)
            setTextWeight(goSettingText, 600, true)
            closeButton.setOnThrottledClickListener(1000L) {
                dismissOnClick()
            }
            goSettingText.setOnThrottledClickListener(1000L) {
                onGoSettingClicked()
            }
        }
    }

    private fun onGoSettingClicked() {
        dismissAllowingStateLoss()
        // A missing bundle or key makes needGoSetting default to true, unlike fromHome, which
        // defaults to false.
        val needGoSetting = arguments?.getBoolean(KEY_NEED_GO_SETTING, true) ?: true
        callback?.onGoSettingChosen(needGoSetting)
    }

    private fun dismissOnClick() {
        dismissAllowingStateLoss()
    }

    interface LocationSettingListener {

        fun onGoSettingChosen(needGoSetting: Boolean)
    }

    companion object {

        const val TAG_DIALOG = "HomeGuideOpenLocationDialog"
        const val KEY_NEED_GO_SETTING = "need_go_setting"
        const val KEY_FROM_HOME = "from_home"

        /**
         * Any exception from showing, such as one thrown after the host's state is saved, is
         * printed and swallowed, so callers never see a failure.
         */
        @JvmStatic
        fun show(fm: FragmentManager, needGoSetting: Boolean, fromHome: Boolean = false) {
            // Only one instance of the dialog is shown at a time
            if ((fm.findFragmentByTag(TAG_DIALOG) as? HomeGuideOpenLocationDialog) != null) {
                return
            }
            val dialog = HomeGuideOpenLocationDialog()
            dialog.arguments = Bundle().apply {
                putBoolean(KEY_NEED_GO_SETTING, needGoSetting)
                putBoolean(KEY_FROM_HOME, fromHome)
            }
            try {
                dialog.show(fm, TAG_DIALOG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * This does nothing when no fragment has the tag or it is another type. Exceptions from
         * dismissing are printed, not thrown.
         */
        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            val dialog = fm.findFragmentByTag(TAG_DIALOG) as? HomeGuideOpenLocationDialog
            if (dialog != null) {
                try {
                    dialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
