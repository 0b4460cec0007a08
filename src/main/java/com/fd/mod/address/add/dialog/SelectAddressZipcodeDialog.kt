/*
 * Shows a bottom dialog that lists the zip codes of one region and reports the one the user taps.
 * The companion's show() puts the region id and current zip code into the arguments. onCreate
 * copies them into a SelectionState that it shares with the adapter, and finds the receiver.
 * onViewCreated sets up the views and calls loadData, which fills the shared state and then
 * refreshes the list or offers a retry.
 */
package com.fd.mod.address.add.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.address.R
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseBottomDialog
import unnamed.DialogSelectAddressZipcodeBinding
import unnamed.SelectionState

class SelectAddressZipcodeDialog : BaseBottomDialog<DialogSelectAddressZipcodeBinding>() {

    private var listener: ZipcodeSelectionListener? = null

    override fun getTitle(): String {
        return ""
    }

    /**
     * The adapter holds this same instance, so loadData changes its items in place and must then
     * notify the adapter.
     */
    private val selectionState = SelectionState()

    private lateinit var adapter: ZipcodeAdapter

    private val repository = SelectAddressZipcodeRepository()

    /**
     * Holds the running load so that a retry can cancel the earlier request and two responses
     * never both write the items.
     */
    private var loadJob: Job? = null

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_select_address_zipcode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When no arguments are set, regionId and zipcode keep the values SelectionState starts
        // with.
        arguments?.let {
            selectionState.regionId = it.getString(ARG_REGION_ID)
            selectionState.zipcode = it.getString(ARG_ZIPCODE)
        }

        // The host activity takes precedence over the parent fragment as selection receiver
        listener = requireActivity() as? ZipcodeSelectionListener
            ?: parentFragment as? ZipcodeSelectionListener

        adapter = ZipcodeAdapter(
            selectionState,
            object : ZipcodeAdapter.OnZipcodeSelectedListener {
                override fun onZipcodeSelected(zipcode: String) {
                    listener?.onZipcodeSelected(zipcode)
                    // The dialog closes only after the receiver has the zip code; if no receiver
                    // was found, a tap just closes it.
                    dialog?.cancel()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogSelectAddressZipcodeBinding>(
            inflater, getContentLayoutId(), container, false
        )
        dataBinding = binding
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the root layout or on the close button cancels the dialog without any
        // selection.
        dataBindingChecked.rootLayout.setOnClickListener {
            onCancelClick(it)
        }

        dataBindingChecked.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        // The waiting state stays visible until a load succeeds; only the success branch hides it.
        dataBindingChecked.emptyView.visibility = View.VISIBLE
        dataBindingChecked.emptyView.showWaiting()
        dataBindingChecked.zipcodeList.layoutManager = LinearLayoutManager(requireContext())
        dataBindingChecked.zipcodeList.setHasFixedSize(true)
        dataBindingChecked.zipcodeList.itemAnimator = null
        dataBindingChecked.zipcodeList.adapter = adapter

        dataBindingChecked.emptyView.setOnRetryListener {
            onRetryClick(it)
        }

        loadData()
    }

    private fun onCancelClick(view: View) {
        dialog?.cancel()
    }

    private fun onCloseClick(view: View) {
        dialog?.cancel()
    }

    private fun onRetryClick(view: View) {
        loadData()
    }

    private fun loadData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // A null region id is sent as an empty string, so the request is still made.
            val result = repository.getZipcodeList(selectionState.regionId ?: "")
            val list = result.res
            val error = result.err
            // Both conditions must hold: an error with a list, or a null error with a null list,
            // goes to retry. An empty list still counts as success and leaves the list blank.
            if (error == null && list != null) {
                // Clearing first makes a retry replace the earlier results instead of adding to
                // them.
                selectionState.items.clear()
                selectionState.items.addAll(list)
                dataBindingChecked.emptyView.visibility = View.GONE
                adapter.notifyDataSetChanged()
            } else {
                dataBindingChecked.emptyView.showRetry()
                Toaster.showError(error)
            }
        }
    }

    interface ZipcodeSelectionListener {
        fun onZipcodeSelected(zipcode: String)
    }

    companion object {
        const val TAG = "SelectAddressZipcodeDialog"
        const val ARG_REGION_ID = "REGION_ID"
        const val ARG_ZIPCODE = "ZIPCODE"

        fun show(fm: FragmentManager, regionId: String?, zipcode: String?) {
            // Looking up by TAG keeps repeated calls from stacking a second copy of the dialog.
            val fragment = fm.findFragmentByTag(TAG)
            // Skip if the dialog is already showing
            if ((fragment as? SelectAddressZipcodeDialog) != null) {
                return
            }

            val bundle = Bundle()
            bundle.putString(ARG_REGION_ID, regionId)
            bundle.putString(ARG_ZIPCODE, zipcode)

            val dialog = SelectAddressZipcodeDialog()
            dialog.arguments = bundle
            // Any exception from show() is printed and swallowed, so the caller gets no error and
            // no dialog appears.
            try {
                dialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
