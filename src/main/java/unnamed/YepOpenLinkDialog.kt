/*
 * Shows a centered dialog with close and open-link buttons. The open-link button reports back to
 * the caller through a fragment result keyed by FRAGMENT_TAG, carrying RESULT_KEY_NAME set to
 * ON_CLICK_OPEN_VALUE. Close dismisses without sending any result. The companion's show and
 * dismiss find the dialog by the same tag, so only one instance is added at a time.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.brimeto.android.R

class YepOpenLinkDialog :  DialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    lateinit var binding: DialogYepOpenLinkBinding

    private fun initView(){
        binding.openLink.setTextWeight(600, true)
        binding.close.setOnClickListener(::onCloseClicked)
        binding.openLink.setOnThrottledClickListener(1000L, ::onOpenLinkClicked)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press cancels the dialog, but a tap outside does not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val params = this.attributes
            // The width is 77% of the screen width, truncated. A 1080 px screen gives 831 px,
            // before FixedWidthHelper is applied to the same params.
            params.width = (0.77f * DensityUtils2.screenWidthPx()).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(context, params)
            this.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogYepOpenLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun onCloseClicked(v: View){
        dismissAllowingStateLoss()
    }

    private fun onOpenLinkClicked(v: View){
        val bundle = Bundle().apply {
            putString(RESULT_KEY_NAME, ON_CLICK_OPEN_VALUE)
        }
        // Only a listener registered with FRAGMENT_TAG as its request key receives this bundle.
        setFragmentResult(FRAGMENT_TAG, bundle)
        dismissAllowingStateLoss()
    }

    companion object{
        const val FRAGMENT_TAG = "YepOpenLinkDialog"
        const val RESULT_KEY_NAME = "RESULT_KEY"
        const val ON_CLICK_OPEN_VALUE = "on_click_open"

        @JvmStatic
        fun show(fm: FragmentManager) {
            // Returns early if a dialog with this tag is already added, which avoids stacking
            // duplicates.
            val dialog = fm.findFragmentByTag(FRAGMENT_TAG) as? YepOpenLinkDialog?
            if (dialog != null) {
                return
            }
            // show can throw, for example after the manager has saved its state. The exception is
            // printed and no dialog appears.
            try {
                YepOpenLinkDialog().show(fm, FRAGMENT_TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            // Does nothing when no dialog with the tag is found.
            val dialog = fm.findFragmentByTag(FRAGMENT_TAG) as? YepOpenLinkDialog?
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
