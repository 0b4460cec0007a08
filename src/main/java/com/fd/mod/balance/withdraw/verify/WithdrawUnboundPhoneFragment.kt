/*
 * Displays content text taken from a view model shared with the host activity, plus a clickable
 * label that opens the sign route. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated styles the texts, wires the click and fills the content once.
 */
package com.fd.mod.balance.withdraw.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import unnamed.BaseFragment
import unnamed.FragmentWithdrawUnboundPhoneBinding
import unnamed.RouteRegistry
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class WithdrawUnboundPhoneFragment : BaseFragment() {

    @JvmField
    var binding: FragmentWithdrawUnboundPhoneBinding? = null
    override fun getPageName(): String = "withdraw_verify_phone_unbound"


    /**
     * Activity-scoped, so fragments of the same activity share this instance and its
     * phoneBindState.
     */
    private val viewModelLazy by activityViewModels<WithdrawVerifyPhoneViewModel>()

    private val viewModel: WithdrawVerifyPhoneViewModel
        get() = viewModelLazy

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    fun requireBinding(): FragmentWithdrawUnboundPhoneBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawUnboundPhoneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            tvTitle.setTextWeight(600, true)
            tvBindPhone.setTextWeight(500, false)
            tvBindPhone.setOnThrottledClickListener(1000L) {
                openSignPage()
            }
            updateTipText()
        }
    }

    /**
     * Reads the state once. Unless it is already Success, nothing changes, and later state updates
     * are not observed here.
     */
    fun updateTipText() {
        val state = viewModel.phoneBindState.value
        if (state is PhoneBindResult.Success) {
            val text: CharSequence = state.content ?: ""
            requireBinding().tvContent.setText(text)
            // Null content becomes "", so the view is hidden.
            requireBinding().tvContent.isVisible = text.isNotEmpty()
        }
    }

    private fun openSignPage(){
        val route = RouteRegistry.resolvePath("zenvolia://sign?only_phone=1")
        route.open(requireContext())
    }
}
