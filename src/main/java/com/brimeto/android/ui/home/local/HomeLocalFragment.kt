/*
 * Shows the address that the home's local items use and lets the user change it. The view model's
 * internalAddress is the only source of the shown text. It is filled from the cache when the view
 * is created and from the address that SwitchLocationActivity returns, and the location button
 * hands the activity to the model. Error states from the model show as a toast.
 */
package com.brimeto.android.ui.home.local

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.brimeto.android.R
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.UiState
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.view.Toaster
import unnamed.BaseFragment

/**
 * The home's "local" category page: the address that local items are shown for, which the user
 * can change in SwitchLocationActivity or take from the device's location.
 */
class HomeLocalFragment : BaseFragment() {

    private val viewModel: HomeLocalViewModel by viewModels()

    private lateinit var addressView: TextView

    // SwitchLocationActivity hands the chosen address back under the same "ITEM" key.
    private val switchLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (result.data?.getSerializableExtra("ITEM") as? InternalAddress)?.let {
            viewModel.internalAddress.value = it
            viewModel.saveCachedInternalAddress(it, true)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home_local

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressView = ViewCompat.requireViewById(view, R.id.tv_address)
        ViewCompat.requireViewById<View>(view, R.id.tv_change_address).setOnClickListener {
            switchLocation.launch(Intent(requireContext(), SwitchLocationActivity::class.java)
                .putExtra("ITEM", viewModel.internalAddress.value))
        }
        ViewCompat.requireViewById<View>(view, R.id.tv_location).setOnClickListener {
            viewModel.getLocationInternalAddress(mActivity)
        }
        viewModel.internalAddress.observe(viewLifecycleOwner) {
            // Prefers the home display name and falls back to addressLine. A null address sets
            // null text.
            addressView.text = it?.homepageLocalDisplayAddressName ?: it?.addressLine
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            // Only Error states show a toast.
            if (it is UiState.Error) {
                Toaster.showError(it.error)
            }
        }
        // Called after the observers are registered, so the cached address reaches the text view.
        viewModel.getCachedInternalAddress()
    }

    companion object {
        fun newInstance(category: SaraHomeCategory): HomeLocalFragment {
            return HomeLocalFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("info", category)
                }
            }
        }
    }
}
