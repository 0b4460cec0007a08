/*
 * Shows a coupon dialog filled from a serializable DTO in its arguments, and reports copy-button
 * clicks to the parent fragment through Callback. The companion's show reuses a dialog already
 * registered under TAG and does nothing if that dialog is already added; otherwise it creates a
 * new dialog with the DTO in its arguments. Lifecycle order matters: onAttach sets the callback,
 * onCreateView inflates the binding, and onActivityCreated sizes the window and only then binds
 * the data, which needs the binding.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.account.coupon.model.CouponDialogResourceDTO
import com.fd.mod.usersettings.UserSettingsRes

class CouponReceiveDialog : DialogFragment() {
    private lateinit var binding: DialogCouponBinding
    private lateinit var callback: Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, UserSettingsRes.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        val window = dialog?.window
        if (window != null) {
            val wl = window.attributes
            // Width is the screen width minus 70dp, split across both sides when centered; for
            // example, a 1080px screen at density 3 gives 1080 - 210 = 870px before
            // FixedWidthHelper.applyWidth receives the attributes.
            wl.width = DensityUtils2.getScreenWidth() - DensityUtils2.dp2px(70f)
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wl.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(window.context, wl)
            window.attributes = wl
        }

        bindDialogData()
    }

    private fun bindDialogData() {
        // Returns without binding anything if the argument is missing or is not a
        // CouponDialogResourceDTO.
        val dto = arguments?.getSerializable(ARG_DTO) as? CouponDialogResourceDTO ?: return
        binding.tvTitle.text = dto.title
        binding.tvSubTitle.text = dto.subTitle
        binding.tvPrice.text = dto.couponPrice
        binding.tvAlert.text = dto.couponAlert
        binding.tvCode.text = getString(UserSettingsRes.string.coupon_code) + ": " + dto.code
        // A click does nothing when the DTO has no code.
        binding.btnCopy.setOnClickListener { view ->
            val couponCode = dto.code ?: return@setOnClickListener
            callback.onCouponCodeCopied(couponCode)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement Callback; any other parent, or no parent fragment at
        // all, makes this cast throw.
        callback = parentFragment as Callback
    }

    interface Callback {
        fun onCouponCodeCopied(couponCode: String)
    }

    companion object {
        const val TAG = "CouponReceiveDialog"
        const val ARG_DTO = "dto"

        fun show(fm: FragmentManager, dto: CouponDialogResourceDTO) {
            val existedDialog = fm.findFragmentByTag(TAG) as? CouponReceiveDialog
            if (existedDialog?.isAdded == true) {
                return
            }

            // A dialog that already exists but is not added keeps its original arguments, so the
            // dto passed to this call is not used for it.
            val dlg = existedDialog ?: run {
                val args = Bundle()
                args.putSerializable(ARG_DTO, dto)
                CouponReceiveDialog().apply {
                    arguments = args
                }
            }
            dlg.show(fm, TAG)
        }

        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? CouponReceiveDialog)?.let {
                if (it.isAdded) {
                    // Dismissing with state loss allowed lets this run even after the host has
                    // saved its state.
                    it.dismissAllowingStateLoss()
                }
            }
        }
    }
}
