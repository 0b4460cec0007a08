/*
 * Shows a customer's email verification reward screen. onCreateView inflates the binding and
 * subscribes to profile updates for the lifetime of the view. Each emitted profile goes to
 * bindProfile, which fills the money and email labels, rebuilds the list of tip rows and sets an
 * optional verification hint.
 */
package com.fd.mod.login.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fd.mod.login.R
import com.fd.models.customer.CustomerProfileInfo
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.ColorResolver
import unnamed.ProfileRefreshEvent
import unnamed.VerificationFragmentBinding

class VerificationFragment : BaseFragment() {

    companion object {
        fun newInstance(): VerificationFragment {
            val fragment = VerificationFragment()
            val args = Bundle()
            // The attached bundle carries no keys, and this class never reads its arguments.
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: VerificationFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerificationFragmentBinding.inflate(inflater, container, false)
        // Observation is tied to the view's lifecycle, and the inflater captured here is reused by
        // bindProfile to inflate tip rows on every emission.
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).profileInfo().observe(viewLifecycleOwner) {
            bindProfile(inflater, it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun bindProfile(inflater: LayoutInflater, profile: CustomerProfileInfo) {

        // If bindingMailTips or money is null, the label gets null text.
        binding.tvMoney.text = profile.bindingMailTips?.money?.displayWithCur
        binding.tvEmail.text = profile.email

        // Each emission rebuilds the whole list, so it is cleared first to stop rows from piling
        // up; a null tipsLine leaves it empty.
        binding.llTips.removeAllViews()
        profile.bindingMailTips?.tipsLine?.forEach { tips ->
            val tipsRoot = inflater.inflate(R.layout.sign_text_tips, binding.llTips, false)
            val tipsText = tipsRoot.findViewById<TextView>(R.id.tv)!!
            val tipsIcon = tipsRoot.findViewById<ImageView>(R.id.iv)!!
            // Status 1 gives red text, and status 2 gives grey text with the already-get icon; any
            // other value, e.g. 0, gives black text with email_verify_success_get.
            val color = when (tips.status) {
                1 -> ColorResolver.getColor(R.color.base_red)
                2 -> ColorResolver.getColor(R.color.base_txt_grey_secondary)
                else -> ColorResolver.getColor(R.color.base_txt_black_main)
            }
            tipsText.text = tips.text
            tipsText.setTextColor(color)
            tipsIcon.setImageResource(if (tips.status == 2) R.drawable.email_verify_success_already_get else R.drawable.email_verify_success_get)
            binding.llTips.addView(tipsRoot)
        }

        // Only a non-null verifyTips overwrites the label, so a later profile without it keeps the
        // previous hint.
        profile.bindingMailTips?.verifyTips?.let {
            binding.tvVerifyTips.text = it
        }
    }
}
