/*
 * Shows a centered dialog whose texts and button listeners come from a DialogParam. create parcels
 * the param into the arguments under "param" and copies its listeners into fields. onCreateView
 * then inflates the binding, and onActivityCreated reads the param back, fills or hides views, and
 * wires both buttons. A button with no listener falls back to a default action: dismiss for
 * positive, cancel for negative.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fd.lib.common.CommonResources
import com.fd.lib.widget.DialogParam

class SimpleDialogFragment : BaseDialogFragment() {

    private lateinit var viewBinding: CommonDialogSimpleBinding

    /**
     * Overwritten in onActivityCreated with what the arguments hold, which is null when no param
     * was stored.
     */
    var dialogParam: DialogParam? = null

    /**
     * Plain fields, not saved in the arguments. After the system recreates the fragment they are
     * null unless set again, and the buttons use their default actions.
     */
    private var negativeClickListener: View.OnClickListener? = null

    private var positiveClickListener: View.OnClickListener? = null

    override fun getLayoutResId(): Int = CommonResources.layout.common_dialog_simple

    fun setNegativeClickListener(listener: View.OnClickListener) {
        negativeClickListener = listener
    }

    fun setPositiveClickListener(listener: View.OnClickListener) {
        positiveClickListener = listener
    }

    /**
     * Relies on viewBinding, which onCreateView sets earlier in the fragment lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowParam(Gravity.CENTER)
        // With no "param" entry this is null, so the text setup is skipped but the click listeners
        // below are still attached.
        dialogParam = arguments?.getParcelable("param")
        dialogParam?.let {
            viewBinding.tvTitle.text = it.title
            viewBinding.tvMessage.text = it.message
            viewBinding.tvNegative.text = it.negativeText
            viewBinding.tvPositive.text = it.positiveText
            // Title, message and negative button are hidden when null or empty. The positive
            // button always stays visible, and vSpace copies the negative button's visibility so
            // the gap goes away with it.
            viewBinding.tvTitle.visibility = if (it.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvMessage.visibility = if (it.message.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvNegative.visibility = if (it.negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.vSpace.visibility = viewBinding.tvNegative.visibility
        }
        viewBinding.tvNegative.setOnClickListener {
            onNegativeClick(it)
        }
        viewBinding.tvPositive.setOnClickListener {
            onPositiveClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, CommonResources.style.CommonDialog)
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = CommonDialogSimpleBinding.inflate(inflater)
        return viewBinding.root
    }

    /**
     * A supplied listener replaces the dismissal, so the dialog stays open unless that listener
     * closes it. The fallback is dismissAllowingStateLoss, which does not throw after state is
     * saved.
     */
    private fun onPositiveClick(view: View) {
        val onPositiveClickListener: View.OnClickListener? = positiveClickListener
        if (onPositiveClickListener != null) {
            onPositiveClickListener.onClick(view)
        } else {
            this.dismissAllowingStateLoss()
        }
    }

    /**
     * As with positive, a listener replaces the default. Without one, cancel() is called.
     */
    private fun onNegativeClick(view: View) {
        val onNegativeClickListener: View.OnClickListener? = negativeClickListener
        if (onNegativeClickListener != null) {
            onNegativeClickListener.onClick(view)
        } else {
            this.cancel()
        }
    }

    companion object {
        @JvmStatic
        fun create(dialogParam: DialogParam): SimpleDialogFragment {
            val args = Bundle()
            // Texts travel in the arguments bundle. The listeners are set directly on the new
            // instance because they are not put in the bundle.
            args.putParcelable("param", dialogParam)
            val fragment = SimpleDialogFragment()
            fragment.negativeClickListener = dialogParam.negativeClickListener
            fragment.positiveClickListener = dialogParam.positiveClickListener
            fragment.arguments = args
            return fragment
        }

        /**
         * Same result as create.
         */
        @JvmStatic
        fun newInstance(dialogParam: DialogParam): SimpleDialogFragment = create(dialogParam)
    }

}
