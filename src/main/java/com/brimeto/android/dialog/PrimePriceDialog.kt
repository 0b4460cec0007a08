/*
 * Shows the current item's prime price activity info in a bottom dialog, reading it from the view
 * model it shares with the host activity. onCreateView inflates the binding, stores it in
 * dataBinding and fills it. onViewCreated then wires each clickable view to a static handler in
 * the companion object, passing in the dialog itself. onActivityCreated stretches the content to
 * full height.
 */
package com.brimeto.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.fd.mod.itemdetail.R
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import unnamed.BaseBottomDialog
import unnamed.DialogDetailPrimePriceBinding
import unnamed.RouteRegistry

class PrimePriceDialog : BaseBottomDialog<DialogDetailPrimePriceBinding>() {
    /**
     * Scoped to the host activity, so it reads the item detail the activity has already loaded
     * rather than fetching its own.
     */
    private val viewModel: ItemDetailActivityViewModel by activityViewModels()

    override fun getContentLayoutId() = R.layout.dialog_detail_prime_price

    override fun getTitle() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogDetailPrimePriceBinding.inflate(inflater, container, false)
        // dataBindingChecked is read on the very next line, so dataBinding has to be assigned
        // first.
        dataBinding = binding
        // This is null when there is no current item detail, and openTipsLink then does nothing.
        dataBindingChecked.detailActInfo = viewModel.getCurrentItemDetail()?.itemDetail?.itemActivityInfo
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the root dismisses the dialog, while taps on emptyArea are swallowed by its own
        // empty listener.
        dataBindingChecked.root.setOnClickListener { onRootClick(this, it) }
        dataBindingChecked.emptyArea.setOnClickListener { onEmptyClick(it) }
        dataBindingChecked.closeButton.setOnClickListener { onCloseClick(this, it) }
        dataBindingChecked.tipsLink.setOnClickListener { openTipsLink(this, it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretch the dialog content to the full height of its container
        val params = view?.layoutParams as? FrameLayout.LayoutParams
        params?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The params are assigned back so the new height takes effect, and nothing changes when
        // the cast to FrameLayout params fails.
        if (params != null) {
            view?.layoutParams = params
        }
    }

    companion object {
        // Consumes the click so it does not reach the root's dismiss handler
        @JvmStatic
        fun onEmptyClick(view: View) {}

        @JvmStatic
        fun openTipsLink(dialog: PrimePriceDialog, view: View) {
            // The link comes from docConfig.tipsBackLink, which may be null. Dismissing with state
            // loss allowed means it won't throw if the state was already saved while the route
            // opened.
            dialog.dataBindingChecked.detailActInfo?.let {
                val to = RouteRegistry.resolvePath(it.docConfig?.tipsBackLink)
                to.open(dialog.requireContext())
                dialog.dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun onCloseClick(dialog: PrimePriceDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onRootClick(dialog: PrimePriceDialog, view: View) {
            dialog.dismiss()
        }
    }
}
