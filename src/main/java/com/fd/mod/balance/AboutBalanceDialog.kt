/*
 * A bottom sheet that shows help text about the user's balance, using the TransactionListViewModel
 * owned by its parent fragment. onCreate gets that shared model and builds the adapter, whose link
 * taps open app routes. onViewCreated sets up the list, shows a waiting state, picks the heading
 * from the model's balanceType, then observes accountHelp. Each result either replaces the list
 * contents or shows a retry state with an error toast.
 */
package com.fd.mod.balance

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.wallet.WalletResources
import com.fd.mod.wallet.ui.wallet.list.AccountHelpResult
import com.fd.mod.wallet.ui.wallet.list.TransactionListViewModel
import com.brimeto.android.view.Toaster
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.DialogAboutBalanceBinding
import unnamed.RouteRegistry
import unnamed.SystemBarsHelper
import androidx.core.view.WindowCompat
import unnamed.dp
import unnamed.getColor

class AboutBalanceDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogAboutBalanceBinding

    private lateinit var model: TransactionListViewModel

    private lateinit var adapter: AboutBalanceAdapter

    companion object {

        const val TAG = "AboutBalanceDialog"

        @JvmStatic
        fun newInstance(): AboutBalanceDialog {
            return AboutBalanceDialog().apply {
                arguments = Bundle()
            }
        }
    }

    private val decoration = DividerDecoration2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, WalletResources.style.BottomSheetDialogStyle)
        // Scoped to the parent fragment, so this dialog shares the parent's model and its
        // accountHelp data; requireParentFragment throws if the dialog is shown without a parent
        // fragment.
        model = ViewModelProvider(requireParentFragment()).get(TransactionListViewModel::class.java)
        adapter = AboutBalanceAdapter(callback = object : AboutBalanceAdapter.UrlCallback {
            override fun onClickUrl(url: String) {
                // Link taps in the help text are resolved as in-app route paths and opened with
                // this dialog's context.
                RouteRegistry.resolvePath(url).open(requireContext())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogAboutBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        SystemBarsHelper.applyBottomInsets(view)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(decoration)
            itemAnimator = null
            adapter = this@AboutBalanceDialog.adapter
        }
        with(binding) {
            // The waiting state stays until the first accountHelp result arrives. Retry asks the
            // model to reload, and the new result comes back through the observer registered
            // below.
            stateView.showWaiting()
            stateView.setOnRetryListener { model.loadAccountsHelpText() }
            closeButton.setOnClickListener { this@AboutBalanceDialog.dismiss() }
        }
        // Only these two balance types set the heading; any other value leaves the text from the
        // layout.
        when (model.balanceType) {
            "user_balance" -> binding.balanceKey.text = getString(WalletResources.string.aboutBalance_balanceKey)
            "user_voucher" -> binding.balanceKey.text = getString(WalletResources.string.aboutVoucher_balanceKey)
        }
        // Tied to viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
        model.accountHelp.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun setupWindow() {
        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                window.navigationBarColor = Color.WHITE
            }
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true
        }
    }

    private fun handleState(result: AccountHelpResult) {
        when (result) {
            is AccountHelpResult.Success -> {
                binding.stateView.hide()
                // The list is cleared and refilled on each success rather than appended to, so a
                // second result after a retry does not duplicate rows.
                adapter.data.clear()
                adapter.data.addAll(result.list)
                adapter.notifyDataSetChanged()
            }
            is AccountHelpResult.Error -> {
                // On error the current list is left as it is; only the retry state and a toast are
                // shown.
                binding.stateView.showRetry()
                Toaster.showError(result.err)
            }
        }
    }

    // Draws a thin divider above every item except the first one.
    class DividerDecoration2 : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply {
            color = WalletResources.color.divider.getColor()
        }
        private val horizontalInset = 12f.dp
        private val dividerHeight = 0.5f.dp

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val lp = child.layoutParams as RecyclerView.LayoutParams
                // Uses the adapter position from the layout params rather than the child index.
                // After scrolling, the top visible child still gets a divider unless it is item 0.
                if (lp.viewLayoutPosition <= 0)
                    continue
                // Draws in the gap just above the child, from dividerHeight above its top down to
                // the top. Example: child.top 100 and a 1px divider give a rect from 99 to 100.
                // The left edge is the fixed inset rather than child.left.
                c.drawRect(
                    horizontalInset.toFloat(),
                    (child.top - dividerHeight).toFloat(),
                    (child.right - horizontalInset).toFloat(),
                    child.top.toFloat(),
                    paint
                )
            }
        }
    }
}
