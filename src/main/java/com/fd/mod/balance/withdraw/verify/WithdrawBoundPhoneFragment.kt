/*
 * Shows the bound phone number for a withdrawal check, lets the user request an SMS code, and lets
 * them submit a 4-character code; on success it opens BalanceWithdrawActivity and finishes the
 * host activity. All work goes through an activity-scoped WithdrawVerifyPhoneViewModel. Clicks
 * call sendCaptcha or verifyCaptcha, and LiveData observers registered in onViewCreated drive the
 * waiting dialog, the error toasts and the send button's countdown label. Each result object
 * carries a consumed or isHandled flag that is set on first handling, so a value re-delivered to a
 * new observer does not toast or navigate a second time.
 */
package com.fd.mod.balance.withdraw.verify

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fd.mod.balance.withdraw.BalanceWithdrawActivity
import com.fd.mod.wallet.WalletResources
import com.brimeto.android.view.Toaster
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.GifWaitingDialog
import unnamed.WithdrawBoundPhoneBinding
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class WithdrawBoundPhoneFragment : BaseFragment() {

    private var _binding: WithdrawBoundPhoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    
    // 使用 Activity 作用域的 ViewModel
    private val viewModel: WithdrawVerifyPhoneViewModel by activityViewModels()


    /**
     * One lazily created instance is reused by every show and dismiss; it is not cancelable, so
     * the user cannot close it while a send is running.
     */
    private val dialogPop by lazy {
        GifWaitingDialog().apply {
            this.isCancelable = false
        }
    }

    private fun dismissDialog() {
        try {
            // Dismissing a dialog that was never added is skipped; allowing state loss lets this
            // run after state is saved, as it can from onDestroyView.
            if (dialogPop.isAdded) {
                dialogPop.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showWaitingDialog() {
        try {
            // Any earlier fragment under the same tag is removed first, so repeated sends do not
            // stack dialogs.
            val oldDialog = parentFragmentManager.findFragmentByTag("GifWaittingDialog")
            if (oldDialog != null) {
                parentFragmentManager.beginTransaction()
                    .remove(oldDialog)
                    .commit()
            }
            dialogPop.showSafely(parentFragmentManager, "GifWaittingDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPageName(): String = "withdraw_verify_phone_bound"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WithdrawBoundPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissed before the binding is cleared, so the dialog never outlives the view.
        dismissDialog()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Reads phoneBindState once rather than observing it, so a later change to it is not shown
        // on this screen.
        updatePhoneInfo()
    }

    private fun setupViews() {
        binding.tvVerify.setTextWeight(500, false)

        // 验证码输入框
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 验证码输入满4位时，验证按钮才可用
                binding.tvVerify.isEnabled = (s?.length == 4)
            }
        })
        
        // 发送验证码按钮
        binding.tvSend.setOnThrottledClickListener(1000) {
            viewModel.sendCaptcha()
        }
        
        // 验证按钮
        binding.tvVerify.setOnThrottledClickListener(1000) {
            // Falls back to an empty string, though the button is enabled only when the field
            // holds exactly 4 characters.
            val code = binding.etCode.text?.toString() ?: ""
            viewModel.verifyCaptcha(code)
        }
    }

    private fun observeViewModel() {
        // 监听发送验证码结果
        viewModel.sendCodeResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is VerifyResult.Error -> {
                    if (!result.consumed) {
                        result.consumed = true
                        Toaster.showError(result.e)
                    }
                }
                else -> {}
            }
        })

        // 监听验证验证码结果
        viewModel.captchaResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is VerifyResult2.Success -> {
                    if (!result.isHandled) {
                        result.isHandled = true
                        requireActivity().apply {
                            // Forwards the view model's accountData; finishing afterwards takes
                            // this verification screen off the back stack.
                            BalanceWithdrawActivity.start(this, viewModel.accountData)
                            finish()
                        }
                    }
                }
                is VerifyResult2.Error -> {
                    if (!result.isHandled) {
                        result.isHandled = true
                        Toaster.showError(result.e)
                    }
                }
                else -> {}
            }
        })

        // Both the countdown and countdownActive observers call the same method, which reads both
        // values, so the button matches the latest pair whichever one changed.
        viewModel.countdown.observe(viewLifecycleOwner, Observer {
            updateCountdownButton()
        })

        viewModel.countdownActive.observe(viewLifecycleOwner, Observer {
            updateCountdownButton()
        })

        viewModel.sending.observe(viewLifecycleOwner, Observer { sending ->
            if (sending == true) {
                showWaitingDialog()
            } else {
                dismissDialog()
            }
        })
    }

    fun updatePhoneInfo() {
        (viewModel.phoneBindState.value as? PhoneBindResult.Success)?.let { data ->
            binding.tvPhone.text = data.phone ?: ""
            val tipText = data.tips ?: ""
            binding.tvTip.text = tipText
            // A null or empty tips value hides the tip row entirely.
            binding.tvTip.visibility = if (tipText.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun updateCountdownButton() {
        // A missing countdown value counts as 0.
        val countdown = viewModel.countdown.value ?: 0
        val isActive = viewModel.countdownActive.value == true

        val context = requireContext()
        // For example, countdown 42 shows "42s" and disables the button; countdown 0 with
        // countdownActive true shows the resend text; countdown 0 with countdownActive false shows
        // the initial send text.
        if (countdown > 0) {
            binding.tvSend.text = "${countdown}s"
            binding.tvSend.setTextColor(ContextColorCompat.getColor(context, WalletResources.color.wallet_verify_countdown))
            binding.tvSend.isEnabled = false
        } else if (isActive) {
            binding.tvSend.setText(WalletResources.string.sign_resend)
            binding.tvSend.setTextColor(ContextColorCompat.getColor(context, WalletResources.color.wallet_verify_link))
            binding.tvSend.isEnabled = true
        } else {
            binding.tvSend.setText(WalletResources.string.send)
            binding.tvSend.setTextColor(ContextColorCompat.getColor(context, WalletResources.color.wallet_verify_link))
            binding.tvSend.isEnabled = true
        }
    }
}
