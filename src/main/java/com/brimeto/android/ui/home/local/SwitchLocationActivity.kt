/*
 * Lets the user pick a location by switching fl_container between a default fragment and a
 * search-result fragment, driven by viewModel.tabIndex (1 shows results, any other value shows the
 * default). Typing in searchInputTv moves to tab 1 and schedules a debounced text search, while
 * emptying it returns to tab 0 unless the text was cleared by a country change. A chosen
 * InternalAddress comes either straight from a fragment or from the view model after it resolves a
 * LocationAddress through recognizedAddressState. It is returned as the "ITEM" extra with
 * RESULT_OK. onCreate must create the view model before initView and bindViewModel use it.
 */
package com.brimeto.android.ui.home.local

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.location.SourceType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.UiState
import com.brimeto.android.postnote.data.LocationAddress
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import unnamed.ActivitySwitchLocationBinding
import androidx.databinding.DataBindingUtil
import unnamed.FragmentUtils
import unnamed.KeyboardUtils2
import unnamed.lifecycleScope

class SwitchLocationActivity : FordealBaseActivity(),
    SwitchLocationDefaultFragment.OnAddressSelectedListener,
    SearchLocationResultFragment.SearchResultListener {

    private lateinit var binding: ActivitySwitchLocationBinding
    private lateinit var viewModel: SwitchLocationViewModel

    // Set when the search text is cleared because the country changed, so the tab is not reset
    private var countryChanged = false

    /**
     * Holds only the pending debounced search, so clearing all its callbacks cancels just that
     * search.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SwitchLocationViewModel::class.java]
        (intent.getSerializableExtra("ITEM") as? InternalAddress)?.let {
            viewModel.selectedAddress = it
            if (HomeLocalHelper.hasLocationPermission(this)) {
                val externalSource = it.externalSource
                val addressName = it.homepageLocalDisplayAddressName
                if ((externalSource == SourceType.ANDROID_SYSTEM.type || externalSource == SourceType.GOOGLE_API.type) &&
                    !addressName.isNullOrEmpty()
                ) {
                    viewModel.locationAddressResult.value = it
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_location)

        initView()
        bindViewModel()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.searchInputTv.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onSearchFocusChanged(
                v,
                hasFocus
            )
        }
        binding.searchInputTv.setOnClickListener { onSearchClicked(it) }
        binding.searchInputTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including programmatic setText(""), so clearing the text also
            // schedules a search, for the empty keyword.
            override fun afterTextChanged(s: Editable) {
                val isEmpty = TextUtils.isEmpty(binding.searchInputTv.text.toString())
                if (isEmpty) {
                    binding.buttonClear.visibility = View.GONE
                    if (countryChanged) {
                        countryChanged = false
                    } else {
                        viewModel.tabIndex.value = 0
                    }
                } else {
                    binding.buttonClear.visibility = View.VISIBLE
                    // Setting tabIndex only when it differs avoids triggering onModeChanged on
                    // each keystroke, which would reset the results and region info again.
                    if (viewModel.tabIndex.value != 1)
                        viewModel.tabIndex.value = 1
                }
                requestSearch()
            }
        })
        binding.buttonClear.setOnClickListener { onClearClicked(it) }
    }

    private fun bindViewModel() {
        viewModel.tabIndex.observe(this) { onModeChanged(it) }
        viewModel.recognizedAddressState.observe(this) { onResultStateChanged(it) }
    }

    override fun onLocationAddressSelected(address: LocationAddress) {
        viewModel.recognizedAddress(address)
    }

    override fun onAddressSelected(address: InternalAddress) {
        finishWithAddress(address)
    }

    /**
     * The keyboard is reopened 100 ms later, and only while the activity is at least started. The
     * text is cleared only if the region really changed.
     */
    override fun onRegionResult(changed: Boolean) {
        lifecycleScope.launchWhenStarted {
            delay(100)
            KeyboardUtils2.showKeyboard(binding.searchInputTv)
        }
        if (changed) {
            countryChanged = true
            binding.searchInputTv.setText("")
        }
    }

    override fun onRetry() {
        requestSearch()
    }

    fun requestSearch() {
        debounceSearch()
    }

    private fun debounceSearch() {
        // Each call cancels the previous pending search, so typing "a" then "b" within 300 ms runs
        // one search, for "ab". The keyword is read and trimmed when the search runs, not when it
        // was scheduled, and only once the activity is resumed.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            lifecycleScope.launchWhenResumed {
                val keyword: String =
                    binding.searchInputTv.text.toString().trim()
                viewModel.textSearchAddress(keyword)
            }
        }, 300)
    }

    private fun onSearchClicked(v: View) {
        if (binding.searchInputTv.hasFocus() && viewModel.tabIndex.value != 1) {
            viewModel.tabIndex.value = 1
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && viewModel.tabIndex.value != 1)
            viewModel.tabIndex.value = 1
    }

    private fun onClearClicked(v: View) {
        binding.searchInputTv.setText("")
    }

    private fun onBackClicked(v: View) {
        finish()
    }


    /**
     * On each tab switch the text results are reset to an empty list with false, regionInfo is
     * cleared and region info is requested again for currentRegion. Only then is the matching
     * fragment shown.
     */
    private fun onModeChanged(position: Int) {
        viewModel.apply {
            textSearchResult.value = UiState.Data(Pair(ArrayList(), false))
            regionInfo.value = null
            getRegionInfo(currentRegion)
        }
        showFragmentForPosition(position)
    }

    /**
     * The consumed flag makes each Error or Data state act only once, even if the same state
     * object reaches the observer again. Other states are ignored.
     */
    private fun onResultStateChanged(state: UiState<*>) {
        if (state is UiState.Error) {
            if (state.consumed.not()) {
                state.consumed = true
                Toaster.showError(state.error)
            }
        } else if (state is UiState.Data<*>) {
            if (state.consumed.not()) {
                state.consumed = true
                finishWithAddress(state.data as InternalAddress?)
            }
        }
    }

    /**
     * Focus is cleared and the keyboard hidden before finishing. The result is RESULT_OK even when
     * address is null.
     */
    fun finishWithAddress(address: InternalAddress?) {
        binding.searchInputTv.clearFocus()
        KeyboardUtils2.hideKeyboard(binding.searchInputTv)
        val data = Intent();
        data.putExtra("ITEM", address)
        setResult(Activity.RESULT_OK, data);
        finish()
    }


    private val TAG_DEFAULT = "SwitchLocationDefaultFragment"
    private val TAG_RESULT = "SearchLocationResultFragment"
    /**
     * Position 1 shows the search results. Any other value, including 0, shows the default
     * fragment, and each fragment is created only when addOrShowFragment needs a new one.
     */
    fun showFragmentForPosition(position: Int) {
        // Both tags are hidden first so that at most one of the two fragments shows in
        // fl_container.
        FragmentUtils.hideFragment(supportFragmentManager, TAG_DEFAULT)
        FragmentUtils.hideFragment(supportFragmentManager, TAG_RESULT)
        if (position == 1) {
            FragmentUtils.addOrShowFragment(
                supportFragmentManager,
                TAG_RESULT,
                R.id.fl_container
            ) { createResultFragment() }
        } else {
            FragmentUtils.addOrShowFragment(
                supportFragmentManager,
                TAG_DEFAULT,
                R.id.fl_container
            ) { createDefaultFragment() }
        }
    }

    private fun createDefaultFragment() = SwitchLocationDefaultFragment()
    private fun createResultFragment() = SearchLocationResultFragment()


}
