/*
 * Shows a bottom sheet that loads the bank list through ConfirmBankNameViewModel and builds a
 * WithdrawBankAdapter from it. The bank name and code passed to show() are handed to the adapter
 * for the initial choice. Tapping the confirm text reads the adapter's bankName and bankNameCode.
 * It then reports them to whichever of the parent fragment or the activity implements
 * OnConfirmListener, and closes. A failed load shows a retry view that runs the load again.
 */
package com.fd.mod.balance.withdraw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeto.android.view.Toaster
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import unnamed.DialogConfirmBankNameBinding

/**
 * Lets the user pick the bank of a withdrawal from the server's list, or type another bank's
 * name. The choice goes to the parent fragment or the activity, whichever is the listener.
 */
class ConfirmBankNameDialog : BottomSheetDialogFragment() {

    interface OnConfirmListener {
        fun onConfirm(bankName: String?, bankNameCode: String?)
    }

    companion object {
        private const val TAG = "ConfirmBankNameDialog"
        private const val ARG_BANK_NAME = "bank_name"
        private const val ARG_BANK_NAME_CODE = "bank_name_code"

        @JvmStatic
        fun show(fm: FragmentManager, bankName: String?, bankNameCode: String?) {
            // A second show while one is already added under TAG does nothing, so double taps open
            // one sheet.
            if (fm.findFragmentByTag(TAG) != null) return
            ConfirmBankNameDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_BANK_NAME, bankName)
                    putString(ARG_BANK_NAME_CODE, bankNameCode)
                }
            }.show(fm, TAG)
        }
    }

    private lateinit var binding: DialogConfirmBankNameBinding
    private lateinit var model: ConfirmBankNameViewModel
    private var adapter: WithdrawBankAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this dialog, so the list lives as long as the dialog does.
        model = ViewModelProvider(this).get(ConfirmBankNameViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmBankNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.headerImage.setOnClickListener { dismiss() }
        binding.contentText.setOnClickListener { onConfirmClick() }
        binding.emptyView.setOnRetryListener { loadBanks() }
        loadBanks()
    }

    private fun loadBanks() {
        binding.emptyView.showWaiting()
        // Uses the view's lifecycle scope, so the load is cancelled when the sheet's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = model.getWithdrawBankList()
            val items = result.res
            // A null res counts as failure: the retry view is shown along with the error, and the
            // adapter stays as it was.
            if (items == null) {
                binding.emptyView.showRetry()
                Toaster.showError(result.err)
                return@launch
            }
            binding.emptyView.hide()
            // Replaces the list, so a retry does not leave duplicates.
            model.items.clear()
            model.items.addAll(items)
            val args = arguments
            // A new adapter is made on every successful load, with the name and code passed to
            // show() as the initial choice.
            adapter = WithdrawBankAdapter(model.items, args?.getString(ARG_BANK_NAME), args?.getString(ARG_BANK_NAME_CODE)).also {
                it.setupOtherBankName(binding.recyclerView)
                binding.recyclerView.adapter = it
            }
        }
    }

    private fun onConfirmClick() {
        // Before a successful load, the tap is ignored and the sheet stays open.
        val adapter = adapter ?: return
        // The parent fragment wins over the activity. If neither is a listener, the sheet just
        // closes.
        val listener = parentFragment as? OnConfirmListener ?: activity as? OnConfirmListener
        listener?.onConfirm(adapter.bankName, adapter.bankNameCode)
        dismiss()
    }
}
