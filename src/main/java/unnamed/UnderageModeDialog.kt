package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.R
import com.fd.mod.account.setting.UnderageModeActivity

/**
 * A dialog offering to enter underage mode. onCreate sets a no-title style, onCreateView inflates
 * the binding, onViewCreated wires the buttons, and onActivityCreated sizes the window. Cancel
 * only dismisses, while confirm dismisses and then launches UnderageModeActivity. The companion
 * methods find the dialog by TAG, so show adds none while one is already registered.
 */
internal class UnderageModeDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so setupViews works only once that has run.
     */
    private lateinit var binding: DialogUnderageModeBinding

    private fun setupViews() {
        binding.titleText.setTextWeight(500, true)
        binding.cancelButton.setTextWeight(600, true)
        binding.confirmButton.setTextWeight(600, true)

        // Both buttons ignore repeat taps within 1000 ms, which keeps confirm from launching the
        // activity twice.
        binding.cancelButton.setOnThrottledClickListener(1000L) { v ->
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnThrottledClickListener(1000L) { v ->
            dismissAllowingStateLoss()
            UnderageModeActivity.launch(requireContext())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back dismisses the dialog, but a touch outside it does not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        // Without a dialog or window the sizing is skipped and the default size stays.
        val window = dialog?.window ?: return
        val attributes = window.attributes

        // The width is 77% of the screen. For example, 1080 px gives 831 after truncation.
        attributes.width = (DensityUtils.getScreenWidth() * 0.77f).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER

        FixedWidthHelper.applyWidth(window.context, attributes)

        // Assigning the attributes back is what applies the edited width, height and gravity to
        // the window.
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUnderageModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        const val TAG = "UnderageModeDialog"

        @JvmStatic
        fun show(manager: FragmentManager) {
            val dialog = manager.findFragmentByTag(TAG)
            // An existing UnderageModeDialog under TAG makes this call a no-op.
            if (dialog is UnderageModeDialog) {
                return
            } else {
                val myDialog = UnderageModeDialog()
                // show commits a fragment transaction, which can throw IllegalStateException once
                // the host has saved its state. Such errors are printed and no dialog appears.
                try {
                    myDialog.show(manager, TAG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun dismissDialog(fm: FragmentManager) {
            // Does nothing when no fragment has TAG or the one found is another type.
            val dialog = fm.findFragmentByTag(TAG)
            dialog?.let {
                if (dialog is UnderageModeDialog) {
                    try {
                        dialog.dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
