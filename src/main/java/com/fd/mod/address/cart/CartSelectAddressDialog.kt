/*
 * Shows a bottom dialog that lists the user's addresses and hands the tapped address to the parent
 * fragment. onCreate reads the preselected id into the view model, builds the adapter over the
 * model's address list and registers a local broadcast receiver. onActivityCreated sizes the
 * window and starts loadAddresses, which fetches the list through the repository and then either
 * fills the model and refreshes the adapter or shows a retry state. An "ADDRESS_NEW_OR_EDIT"
 * broadcast triggers a reload until onDestroy unregisters the receiver. loadAddresses writes to
 * the binding, so it must not run before onCreateView has inflated it.
 */
package com.fd.mod.address.cart

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.common.R
import com.fd.mod.address.add.AddAddressRepository
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import unnamed.AddressAdapter
import unnamed.AddressErrorDialogHelper
import unnamed.AddressLocateTipDialog
import unnamed.AddressSelectionState
import unnamed.BridgeRegistry
import unnamed.AddressListBindingBase
import unnamed.LocalBroadcaster
import unnamed.RouteRegistry
import unnamed.WindowSizeHelper
import unnamed.SystemBarsHelper
import unnamed.launchTask

class CartSelectAddressDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, and read by the loading coroutine through binding.emptyView.
     */
    private lateinit var binding: AddressListBindingBase

    /**
     * Scoped to this fragment; its addresses list is handed to the adapter and refilled by
     * loadAddresses before each adapter refresh.
     */
    private lateinit var model: AddressSelectionState

    private val addressRepository = AddAddressRepository()

    private lateinit var adapter: AddressAdapter

    /**
     * Holds the load in progress, so a new loadAddresses call can cancel it and a slower earlier
     * response cannot overwrite a newer one.
     */
    private var addressJob: Job? = null

    /**
     * Non-null only when the parent fragment implements the Listener; otherwise a tapped address
     * only dismisses the dialog.
     */
    private var listener: AddressErrorDialogHelper.Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? AddressErrorDialogHelper.Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottomEdgeToEdge)

        model = ViewModelProvider(this).get(AddressSelectionState::class.java)
        // Falls back to -1 both when the arguments bundle is absent and when the key is missing.
        model.selectedId = arguments?.getLong(KEY_SELECTED_ADDRESS_ID, -1L) ?: -1L

        // Built here rather than in onViewCreated so that it exists before the view is attached.
        adapter = AddressAdapter(requireContext(), model.addresses).apply {
            selectMode = false
            editable = true
            selectedId = model.selectedId
        }

        // The receiver is a property initialised at construction, so it is ready here, and
        // onDestroy unregisters it.
        LocalBroadcaster.getInstance().register(receiver, "ADDRESS_NEW_OR_EDIT")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let { SystemBarsHelper.setSystemBarColorsAndAppearance(it, isLightStatusBar = true, isLightNavigationBar = true) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cart_select_address, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 底部弹窗，高度为窗口高度的 72%
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Taking the second value of the window size as its height, a 2000 px window gives a
            // 1440 px dialog.
            lp.height = (with(WindowSizeHelper) { requireActivity().getWindowSize() }.second.toFloat() * 0.72f).toInt()
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }

        // True only on a fresh open and false after a state restore, so the "show" trace event is
        // sent once per real opening.
        loadAddresses(savedInstanceState == null)
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcaster.getInstance().unregister(receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 适配底部手势区域
        SystemBarsHelper.applyBottomInsets(binding.root)

        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.addItemDecoration(AddressItemSpacingDecoration())

        binding.rv.adapter = adapter

        // 关闭
        binding.ivClose.setOnClickListener { onCloseClick(it) }

        // 初始空态：加载中
        binding.emptyView.showWaiting()

        // 切换地址：跳转到地址列表页
        binding.tvManage.setOnClickListener { onSwitchAddressClick(it) }

        // 添加地址
        binding.tvAdd.setOnClickListener { onAddAddressClick(it) }

        // Only item clicks act; edit, delete and set-default are left empty in this dialog.
        adapter.setActionListener(object : AddressAdapter.AddressActionListener {
            override fun onEdit(data: Address?) { }

            override fun onDelete(data: Address?) { }

            override fun onSetDefault(data: Address?) { }

            override fun onItemClick(data: Address?) {
                data ?: return

                // The trace is sent only when a different address is tapped, but the pick is
                // reported even when the same address is tapped again.
                if (data.id != model.selectedId) {
                    (requireActivity() as? BaseActivity)?.addTraceEvent("switch_address_pop_click", "0")
                }
                dismissAllowingStateLoss()
                listener?.onAddressPicked(data)
            }
        })
    }

    /**
     * Reloads are flagged fromBroadcast so that an empty list after an add or edit elsewhere
     * closes the dialog.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return

            when (action) {
                "ADDRESS_NEW_OR_EDIT" -> {
                    loadAddresses(fromBroadcast = true)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSwitchAddressClick(view: View) {
        // The dialog stays open; changes made on the list page come back through the broadcast
        // reload.
        RouteRegistry.resolvePath("addresslist").open(requireContext())

        (requireActivity() as? BaseActivity)?.addTraceEvent("switch_address_pop_click", "1")
    }

    private fun onAddAddressClick(view: View) {
        // Passes whether the list is currently empty along with the host activity.
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).showAddressErrorDialog(
            model.addresses.isEmpty(),
            requireActivity(),
        )

        (requireActivity() as? BaseActivity)?.addTraceEvent("switch_address_pop_click", "2")
    }

    fun loadAddresses(newInstance: Boolean = false, fromBroadcast: Boolean = false) {
        addressJob?.cancel()

        addressJob = lifecycleScope.launchTask {
            val result = addressRepository.getAddressList()
            val list = result.res
            val err = result.err

            // A null list or any error counts as a failure.
            if (list == null || err != null) {
                binding.emptyView.showRetry()
                binding.emptyView.setOnRetryListener {
                    // The retry passes the same newInstance but drops fromBroadcast, so a retried
                    // broadcast reload does not close the dialog when the list comes back empty.
                    loadAddresses(newInstance)
                }
                Toaster.showError(err)

                return@launchTask
            }

            binding.emptyView.hide()
            with(model) {
                addresses.clear()
                addresses.addAll(list)
            }
            // The full refresh is needed because the whole list is replaced in place.
            adapter.notifyDataSetChanged()

            if (newInstance) {
                (requireActivity() as? BaseActivity)?.addTraceEvent("switch_address_pop_show", if (model.addresses.isEmpty()) "0" else "1")
            }

            if (fromBroadcast && model.addresses.isEmpty()) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "CartSelectAddressDialog"

        const val KEY_SELECTED_ADDRESS_ID = "selectedAddressId"

        fun show(fm: FragmentManager, selectedAddressId: Long) {
            // A dialog that is already added under TAG blocks a second one.
            val existing = fm.findFragmentByTag(TAG) as? CartSelectAddressDialog
            if (existing?.isAdded == true) {
                return
            }

            // An existing instance that has not been added is shown again with the arguments it
            // already carries.
            val dialog = existing ?: CartSelectAddressDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_SELECTED_ADDRESS_ID, selectedAddressId)
                }
            }
            dialog.show(fm, TAG)
        }

        /**
         * Dismisses the locate-tip dialog found under its own tag, if there is one; it does
         * nothing otherwise.
         */
        fun dismissLocateTipDialog(fm: FragmentManager) {
            (fm.findFragmentByTag("AddressLocateTipDialog") as? AddressLocateTipDialog)?.dismissAllowingStateLoss()
        }
    }
}
