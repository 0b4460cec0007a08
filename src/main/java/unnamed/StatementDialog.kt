/*
 * Shows a centered statement dialog from a view binding, and lets callers show or dismiss it
 * through a FragmentManager under one tag. onCreate sets a no-title style, onCreateView inflates
 * the binding, onViewCreated wires the clicks, and onActivityCreated sizes the window once the
 * dialog exists. The companion methods look the fragment up by TAG, so show adds nothing when one
 * is already there, and both print and swallow exceptions from the transaction.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brimeto.android.R

class StatementDialog : DialogFragment() {

    lateinit var binding: YepStatementBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press may cancel the dialog, but touches outside the window do not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window ?: return
        val attributes = window.attributes
        // Width is 77 percent of the screen width from DensityUtils2, so 1080 px gives 831 px;
        // FixedWidthHelper.applyWidth then gets the attributes before they are written back.
        attributes.width = (DensityUtils2.getScreenWidth() * 0.77f).toInt()
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        FixedWidthHelper.applyWidth(window.context, attributes)
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = YepStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.confirmText.setTextWeight(600, true)
        binding.titleText.setTextWeight(600, true)
        // The icon and the title both dismiss, using the state-loss variant so a click after state
        // is saved does not throw.
        binding.iconView.setOnClickListener { dismissAllowingStateLoss() }
        binding.titleText.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        const val TAG = "YepStatementDialog"

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(TAG)
            if (fragment is StatementDialog) {
                try {
                    fragment.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Shows the dialog unless one is already attached under [TAG].
         */
        @JvmStatic
        fun show(fm: FragmentManager) {
            val yepStatementDialog = fm.findFragmentByTag(TAG)
            if (yepStatementDialog is StatementDialog) {
                return
            }

            val dialog = StatementDialog()
            try {
                dialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
