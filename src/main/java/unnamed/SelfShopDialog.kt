/*
 * Shows a full-screen, cancelable dialog that carries one icon URL passed through arguments. The
 * close icon or a tap outside the content card dismisses it. newInstance stores the URL, and
 * onCreate sets the style. onCreateView inflates the layout and wires the taps, and
 * onActivityCreated then sizes the window.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.fd.mod.itemdetail.R

class SelfShopDialog : BaseDialogFragment() {
    lateinit var binding: DialogSelfShopDialogBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_self_shop_dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws a null-pointer error if the dialog has no window at this point.
        val window = dialog?.window!!
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.CENTER)
        // The helper receives the MATCH_PARENT attributes before they are written back to the
        // window.
        FixedWidthHelper.applyWidth(window.context, wl)
        window.attributes = wl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFromBottom)
        isCancelable = true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DialogSelfShopDialogBinding.inflate(layoutInflater)
        binding.ivClose.setOnClickListener { dismiss() }
        // Taps on the dimmed area around the card dismiss the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
        // Consumes taps on the card so they never reach root and dismiss the dialog.
        binding.content.setOnClickListener {
            // do nothing
        }
        // A null or missing argument binds an empty URL.
        binding.setSelfIconUrl(arguments?.getString(ARG_SELF_ICON_URL) ?: "")

        return binding.root
    }

    companion object {

        const val ARG_SELF_ICON_URL = "self_icon_url"

        @JvmStatic
        fun newInstance(
            selfIcon: String?,
        ): SelfShopDialog {

            val args = Bundle()
            // A null icon is stored as null and read back as an empty string.
            args.putSerializable(ARG_SELF_ICON_URL, selfIcon)

            val fragment = SelfShopDialog()
            fragment.arguments = args
            return fragment
        }

    }
}
