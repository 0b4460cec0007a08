/*
 * Bottom sheet that asks the user to confirm a remote pickup point, built from the pickup
 * inspection and address held by the activity-scoped OrderCheckoutVM. onCreate snapshots both
 * values, onCreateView inflates the binding, and onViewCreated configures the sheet and window
 * before filling the views. The change and time buttons dismiss the sheet and then call the
 * PickupPointListener found in onAttach; the close button only dismisses. show() adds the sheet
 * under TAG unless one is already present.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.brimeto.android.R
import com.fd.mod.trade.model.pay.PickupInspection
import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import com.brimeto.android.ui.trade.model.address.Address
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 偏远地区自提网点确认的 dialog
 */
class ConfirmRemotePickupPointDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogConfirmRemotePickupPointBinding
    private lateinit var checkoutVM: OrderCheckoutVM

    /**
     * Snapshot taken in onCreate; later changes in checkoutVM do not reach the sheet.
     */
    private var pickupInspection: PickupInspection? = null
    private var address: Address? = null

    /**
     * Null when neither host implements PickupPointListener, in which case the buttons only
     * dismiss.
     */
    private var listener: PickupPointListener? = null

    interface PickupPointListener {
        fun onChangeAddress()
        fun onTimeClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is tried first, so it wins when both the activity and the parent
        // fragment implement the interface.
        listener = context as? PickupPointListener
            ?: parentFragment as? PickupPointListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.DialogFromBottomEdgeToEdge
        )
        // Scoped to the activity, so the sheet reads the same OrderCheckoutVM instance as the
        // other screens of that activity.
        this.checkoutVM =
            ViewModelProvider(requireActivity()).get(
                OrderCheckoutVM::class.java
            )
        this.pickupInspection = checkoutVM.checkoutInfo?.pickupInspection
        this.address = checkoutVM.checkoutInfo?.address
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DialogConfirmRemotePickupPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.run {
            // The sheet is fixed fully expanded and cannot be dragged, so it is never half shown
            // or swiped away.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (Build.VERSION.SDK_INT < 29) {
            dialog?.window?.setNavigationBarColor(Color.WHITE)
        }

        dialog?.window?.apply {
            // Light status bar appearance, so the status bar icons are drawn dark.
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
        }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The 16 is added in raw pixels: a navigation bar inset of 48 gives a bottom padding
            // of 64. The insets are returned unconsumed.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navBar.bottom + 16)
            insets
        }

        // bindPickupInspection runs first because it wires the buttons, while bindAddress returns
        // early when the address is null.
        bindPickupInspection()
        bindAddress()
    }

    private fun onChangeClicked(view: View) {
        // dismissAllowingStateLoss avoids a throw when the state is already saved; the listener is
        // called only after the dismiss has been requested.
        dismissAllowingStateLoss()
        listener?.onChangeAddress()
    }

    private fun onDismissClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onTimeClicked(view: View) {
        dismissAllowingStateLoss()
        listener?.onTimeClicked()
    }

    @SuppressLint("SetTextI18n")
    private fun bindAddress() {
        val addr = this.address ?: return
        // Type 1 is treated as a home address; it changes the text from buildPickupAddress and
        // decides whether the email is shown.
        val isHomeAddress = addr.type == 1

        setTextWeight(
            binding.tvAddress,
            600,
            true
        )
        binding.tvAddress.text =
            buildPickupAddress(
                requireContext(),
                isHomeAddress,
                addr.formattedStr ?: ""
            )
        // Trimming removes the space left by a missing part: firstname "A" with a null lastname
        // gives "A".
        binding.tvName.text =
            "${addr.firstname ?: ""} ${addr.lastname ?: ""}".trim()
        // The parts are joined with no separator: calling code "+9" and phone "123" show as
        // "+9123".
        binding.tvPhone.text =
            "${addr.callingCode ?: ""}${addr.phone ?: ""}"
        if (isHomeAddress && !addr.email.isNullOrEmpty()) {
            binding.tvEmail.visibility = View.VISIBLE
            binding.tvEmail.text = addr.email
        } else {
            binding.tvEmail.visibility = View.GONE
        }
    }

    private fun bindPickupInspection() {
        setTextWeight(
            binding.tvTips,
            600,
            true
        )
        setTextWeight(
            binding.tvChange,
            600,
            true
        )
        setTextWeight(
            binding.tvTime,
            600,
            true
        )
        binding.tvTips.text = this.pickupInspection?.remotePointTips ?: ""
        binding.ivAddressLine.run {
            // Corner radii are given as top-left, top-right, bottom-right, bottom-left, so only
            // the bottom corners are rounded.
            Glide.with(this)
                .load(
                    ContextColorCompat.getDrawable(
                        requireContext(),
                        R.drawable.trade_checkout_address_line
                    )
                )
                .transform(
                    GranularRoundedCorners(
                        0f,
                        0f,
                        DensityUtils2.dp2px(8f).toFloat(),
                        DensityUtils2.dp2px(8f).toFloat()
                    )
                )
                .into(binding.ivAddressLine)
        }
        binding.ivClose.setOnThrottledClickListener(1000L) {
            onDismissClicked(it)
        }
        binding.tvChange.setOnThrottledClickListener(1000L) {
            onChangeClicked(it)
        }
        binding.tvTime.setOnThrottledClickListener(1000L) {
            onTimeClicked(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Taps outside the sheet do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {

        const val TAG = "ConfirmRemotePickupPointDialog"

        @JvmStatic
        fun show(manager: FragmentManager) {
            // Returns early when a sheet with TAG is already in the manager, so repeated calls do
            // not stack sheets.
            val dialog = manager.findFragmentByTag(ConfirmRemotePickupPointDialog.TAG)
            if (dialog is ConfirmRemotePickupPointDialog) {
                return
            }
            try {
                ConfirmRemotePickupPointDialog().show(
                    manager,
                    ConfirmRemotePickupPointDialog.TAG
                )
            } catch (e: Exception) {
                // Exceptions from show, such as an IllegalStateException after the manager's state
                // is saved, are printed and not rethrown.
                e.printStackTrace()
            }
        }
    }

}
