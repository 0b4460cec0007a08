/*
 * A confirmation dialog that the user cannot cancel; it asks whether a payment is finished and
 * reports a confirm tap to its host. The companion show reuses any dialog already registered under
 * TAG, or creates one with the tips text in its arguments, which initView reads back later. The
 * host context must implement Listener to receive onConfirm2, which is wired up in onAttach.
 * Cancel dismisses the dialog, while confirm only notifies the listener and does not close it; the
 * companion dismiss can close it.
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
import com.fd.mod.trade.TradeResIds

class PixPayConfirmDialog : DialogFragment() {
    companion object {
        const val TAG = "PixPayConfirmDialog"

        const val CONFIRM_TIPS_KEY = "confirmTips"

        @JvmStatic
        fun show(fm: FragmentManager, confirmTips: String?): PixPayConfirmDialog {
            val oldFragment = fm.findFragmentByTag(TAG)
            if (oldFragment is PixPayConfirmDialog) return oldFragment
            val bundle = Bundle().apply {
                putString(CONFIRM_TIPS_KEY, confirmTips)
            }
            val result = PixPayConfirmDialog().apply {
                arguments = bundle
            }
            try {
                result.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            val oldFragment = fm.findFragmentByTag(TAG)
            if (oldFragment is PixPayConfirmDialog) {
                try {
                    oldFragment.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private lateinit var binding: DialogPixPayConfirmBinding

    private var listener: Listener? = null

    interface Listener {
        fun onConfirm2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, TradeResIds.s.CommonDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement Listener leaves listener null, and confirm taps then
        // do nothing.
        listener = context as? Listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back presses and outside touches cannot close the dialog; only the buttons can.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val params = window.attributes
            // Width is 75% of DensityUtils2.screenWidthPixels(): a value of 1080 gives 810, before
            // FixedWidthHelper adjusts params.
            params.width = (DensityUtils2.screenWidthPixels() * 0.75f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(window.context, params)
            window.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPixPayConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.contentLayout.clipToRoundRect(8.0f)
        binding.titleText.setTextWeight(600, true)
        binding.confirmButton.setTextWeight(600, true)

        // A missing or empty tips string falls back to the built-in default message.
        arguments?.getString(CONFIRM_TIPS_KEY)?.let { tips ->
            if (tips.isNotEmpty()) {
                binding.messageText.text = tips
            } else {
                binding.messageText.text = "Have you finished the payment?\nPlease let us know so we can check the result."
            }
        } ?: let {
            binding.messageText.text = "Have you finished the payment?\nPlease let us know so we can check the result."
        }

        // Both buttons are throttled with a value of 1000, so quick repeated taps do not fire
        // repeatedly.
        binding.cancelButton.setOnThrottledClickListener(1000) {
            onCancelClicked(it)
        }

        binding.confirmButton.setOnThrottledClickListener(1000) {
            onConfirmClicked(it)
        }
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm2()
    }

}
