/*
 * Shows a centered, untitled dialog whose layout is data-bound to an ArrivalReminderViewModel
 * shared with the host activity. onCreate sets the style, onCreateView inflates the binding and
 * attaches the click listener, and onActivityCreated sizes the window once the dialog exists.
 * Clicks open the region picker for the country code, or call submit on the view model, and each
 * click is then traced.
 */
package com.brimeto.android.ui.item

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel
import unnamed.ArrivalReminderViewModelFactory
import unnamed.BaseDialogFragment
import unnamed.FixedWidthHelper
import unnamed.ItemDetailComponentArrivalReminderBinding
import unnamed.RouteRegistry
import unnamed.addTraceEventFromTag

class ArrivalReminderPhoneEditDialog : BaseDialogFragment() {

    /**
     * Scoped to the activity, so this dialog and the activity read the same instance. The factory
     * is only used if none exists yet. A missing ITEM extra becomes an empty string, while SKU_ID
     * may stay null.
     */
    private val viewModel: ArrivalReminderViewModel by activityViewModels {
        ArrivalReminderViewModelFactory(
            activity?.intent?.getStringExtra("ITEM").orEmpty(),
            activity?.intent?.getStringExtra("SKU_ID")
        )
    }
    private var binding: ItemDetailComponentArrivalReminderBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        val window = dialog.window!!
        val attributes = window.attributes
        // -1 is MATCH_PARENT, so the window starts full size. applyWidth then gets the attributes
        // before they are written back, so its changes take effect.
        attributes.width = -1
        attributes.height = -1
        window.setGravity(Gravity.CENTER)
        FixedWidthHelper.applyWidth(window.context, attributes)
        window.attributes = attributes
    }

    override fun getLayoutResId(): Int = ItemDetailResources.layout.dialog_arrival_reminder_phone_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            ItemDetailResources.style.DialogFromBottom
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ItemDetailComponentArrivalReminderBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.clickListener = ArrivalReminderClickListener()
        this.binding = binding
        return binding.root
    }

    inner class ArrivalReminderClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                ItemDetailResources.id.tv_country_code, ItemDetailResources.id.iv_arrow -> {
                    // Opens the region picker to choose the phone country code
                    activity?.let {
                        RouteRegistry.resolvePath("region").withExtras(
                            Bundle().apply {
                                // The current region name is passed as ITEM, or an empty string
                                // when no region is set yet.
                                putBoolean("IS_RADIO", true)
                                putString(
                                    "ITEM",
                                    viewModel.region.value?.name.orEmpty()
                                )
                            }
                        ).withResultCode(
                            100
                        ).open(it)
                    }
                }
                ItemDetailResources.id.tv_confirm -> {
                    // Always passes true, since this branch only runs for tv_confirm. The dialog
                    // is not dismissed here.
                    viewModel.submit(v.id == ItemDetailResources.id.tv_confirm)
                }
                ItemDetailResources.id.tv_refuse -> {
                    // Always passes false here, because the id is tv_refuse.
                    viewModel.submit(v.id == ItemDetailResources.id.tv_confirm)
                    dismissAllowingStateLoss()
                }
            }
            // Runs after every click, including ids that no branch matches.
            v.addTraceEventFromTag()
        }
    }

}
