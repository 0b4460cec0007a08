/*
 * Shows a full-screen country picker whose list, sidebar letters and selected id live in a
 * ContentBundle taken from the activity-scoped AddAddressViewModel, so reopening the dialog reuses
 * an already loaded list instead of fetching again. onCreate builds the cache and adapters,
 * onViewCreated wires the views, and onActivityCreated either loads through the repository or
 * shows the cached entries. Search filters the cached entries through the repository, and touching
 * the sidebar scrolls to a letter. Picking a country rewrites the view model's current address,
 * dismisses the dialog and reports to the listener whether the region changed.
 */
package com.fd.mod.address.country

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.add.dialog.AddressRegionRepository
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.ui.trade.model.address.LocalDivisions
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import unnamed.ContentBundle
import unnamed.AddressRegionAdapter
import unnamed.DialogSelectCountryBinding
import unnamed.RegionItem
import unnamed.SystemBarsHelper

/**
 * CountryAdapter calls back into onDistrictSelected through the DistrictSelectListener interface
 * when a row is tapped.
 */
class SelectCountryDialog : DialogFragment(), CountryAdapter.DistrictSelectListener {

    interface OnCountrySelectedListener {
        /**
         * @param configChange 是否国家配置更改了
         */
        fun onCountryChanged(configChange: Boolean)
    }

    /**
     * Resolved in onAttach; stays null when neither the host activity nor the parent fragment
     * implements the interface, and then a selection only dismisses.
     */
    private var listener: OnCountrySelectedListener? = null
    private val repository = AddressRegionRepository()
    /**
     * Both jobs are kept so that a new load or search cancels the previous one before its late
     * result can overwrite newer list contents.
     */
    private var loadJob: Job? = null
    private var searchJob: Job? = null

    private lateinit var binding: DialogSelectCountryBinding
    lateinit var viewModel: AddAddressViewModel
    private lateinit var adapter: CountryAdapter
    private lateinit var cache: ContentBundle
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var sidebarAdapter: AddressRegionAdapter

    companion object {
        const val TAG = "SelectCountryDialog"

        /**
         * Returns early when a SelectCountryDialog is already registered under TAG, so repeated
         * calls never stack two pickers; any exception from show is printed and swallowed rather
         * than passed to the caller.
         */
        fun show(fm: FragmentManager) {
            val tag = TAG
            val fragment = fm.findFragmentByTag(tag)
            if (fragment is SelectCountryDialog) {
                return
            }
            val bundle = Bundle()
            val dialog = SelectCountryDialog()
            dialog.arguments = bundle
            try {
                dialog.show(fm, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On an error or a null bundle the cache is left untouched and the retry view is shown. On
     * success entries and names are refilled in place, which matters because sidebarAdapter was
     * built around the cache.names list itself, so notifyDataSetChanged is enough to refresh it.
     */
    private fun loadData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launchWhenStarted {
            val result = repository.getCountryViewItemList()
            val bundle = result.res
            val err = result.err
            if (err != null || bundle == null) {
                binding.loadingView.showRetry()
                Toaster.showError(err)
                return@launchWhenStarted
            }

            cache.entries.clear()
            cache.entries.addAll(bundle.entries)
            binding.loadingView.visibility = View.GONE
            adapter.setItems(cache.entries)

            cache.names.clear()
            cache.names.addAll(bundle.names)
            sidebarAdapter.notifyDataSetChanged()

            scrollToSelectedRegion()
        }
    }

    /**
     * Scans adapter.itemList linearly and counts every row, so the offset is the adapter position;
     * the first RegionItem with a matching letter is scrolled to the top, and no match leaves the
     * list where it is.
     */
    private fun scrollToLetter(indexStr: String) {
        var offset = 0
        for (item in adapter.itemList) {
            if (item is RegionItem && item.letter == indexStr) {
                layoutManager.scrollToPositionWithOffset(offset, 0)
                break
            }
            offset++
        }
    }

    /**
     * 数据加载完成后，滚动到当前选中的地区
     */
    private fun scrollToSelectedRegion() {
        // Leaves the selected country four rows below the top edge: a match at index 10 scrolls to
        // position 6, while a match at index 2 is clamped to 0.
        var offset = 0
        for (region in adapter.itemList) {
            if (region is RegionItem && region.district.id == cache.title) {
                layoutManager.scrollToPositionWithOffset(Math.max(offset - 4, 0), 0)
                break
            }
            offset++
        }
    }

    /**
     * A blank query shows the sidebar again and restores the full cached list. Any other query
     * hides the sidebar, because its letters map to positions in the full list, not in search
     * results. A failed search keeps the previous items on screen.
     */
    private fun searchRegions(word: String) {
        searchJob?.cancel()
        if (TextUtils.isEmpty(word)) {
            binding.sidebarList.visibility = View.VISIBLE
            adapter.setItems(cache.entries)
            return
        }
        binding.sidebarList.visibility = View.GONE
        searchJob = lifecycleScope.launchWhenStarted {
            val result = repository.search(word, cache.entries)
            val items = result.res
            val err = result.err
            if (err != null || items == null) {
                Toaster.showError(err)
                return@launchWhenStarted
            }

            adapter.setItems(items)
        }
    }

    /**
     * The window is sized here, after the dialog has created it. An empty cache triggers a load
     * with the waiting view, and a filled cache is shown at once.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            SystemBarsHelper.setSystemBarColorsAndAppearance(it)
        }

        if (cache.entries.isEmpty()) {
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingView.showWaiting()
            loadData()
        } else {
            adapter.setItems(cache.entries)
            scrollToSelectedRegion()
        }
    }

    /**
     * cache.title is updated first so that the adapter state and later scrolling follow the new
     * pick. Re-picking the current country dismisses with false and leaves the address untouched.
     */
    override fun onDistrictSelected(district: District) {
        cache.title = district.id
        if (district.id == viewModel.currentAddress?.countryId) {
            // 未改变 Country
            this.dismissAllowingStateLoss()
            listener?.onCountryChanged(false)
            return
        }

        // After a country change only the state may be required, and only when the chosen country
        // has child divisions.
        viewModel.isDistrictRequired = false
        viewModel.isCityRequired = false
        viewModel.isStateRequired = district.haveChild

        // Zipcode, coordinates and every subdivision belong to the old country and are cleared;
        // localDivisions is created first when missing so that the safe-call assignments below
        // actually store the localized country.
        viewModel.currentAddress?.apply {
            zipcode = null
            if (localDivisions == null)
                localDivisions = LocalDivisions()

            this.district = null
            districtId = null
            localDivisions?.localDistrict = null
            city = null
            cityId = null
            localDivisions?.localCity = null
            state = null
            stateId = null
            localDivisions?.localState = null


            country = district.value
            countryId = district.id

            callingCode = district.callingCode
            callingCodeRegion = district.region
            localDivisions?.localCountry = district.localValue

            region = district.region
            latitude = null
            longitude = null

        }

        // selectRegion reports whether the region changed; only then are the street line and the
        // view model's parent cache cleared, and the same flag is passed to the listener.
        val changeRegion = viewModel.selectRegion(district.region)

        if (changeRegion) {
            //街道清空
            viewModel.currentAddress?.address1 = ""
            viewModel.parentCache.clear()
        }

        this.dismissAllowingStateLoss()
        listener?.onCountryChanged(changeRegion)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes precedence over the parent fragment as the listener.
        listener = if (context is OnCountrySelectedListener) {
            context
        } else {
            parentFragment as? OnCountrySelectedListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        viewModel = ViewModelProvider(requireActivity())
            .get(AddAddressViewModel::class.java)

        // The same activity-scoped view model supplies the cache, so the list and the selected id
        // survive after this dialog is dismissed.
        cache =
            ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java).getParentCache("0")
        cache.title = viewModel.currentAddress?.countryId
        layoutManager = LinearLayoutManager(requireContext())
        adapter = CountryAdapter(cache.title, this)
        sidebarAdapter = AddressRegionAdapter(cache.names)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view stays hidden until onActivityCreated decides whether a load is needed.
        binding.loadingView.visibility = View.GONE

        binding.contentLayout.setOnClickListener {
            // 只是拦截了底下点击事件
        }
        binding.closeButton.setOnClickListener {
            dialog?.let {
                it.cancel()
            }
        }

        binding.countryList.layoutManager = layoutManager
        binding.countryList.setHasFixedSize(true)
        binding.countryList.itemAnimator = null
        binding.countryList.adapter = adapter

        binding.loadingView.setOnRetryListener {
            loadData()
        }

        binding.sidebarList.layoutManager = LinearLayoutManager(requireContext())
        binding.sidebarList.setHasFixedSize(false)
        binding.sidebarList.itemAnimator = null
        binding.sidebarList.adapter = sidebarAdapter
        // Every touch event, including moves, maps the row under the finger to the letter at that
        // row's adapter position. Returning true consumes the gesture, so dragging along the
        // sidebar jumps through letters instead of scrolling the sidebar.
        binding.sidebarList.setOnTouchListener { v, event ->
            val childViewUnder = binding.sidebarList.findChildViewUnder(event.x, event.y)
            childViewUnder?.let {
                val childViewHolder = binding.sidebarList.getChildViewHolder(it)
                childViewHolder?.let {
                    if (cache.names.isNotEmpty()) {
                        scrollToLetter(cache.names[childViewHolder.adapterPosition])
                    }
                }
            }
            true
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button follows the untrimmed text while the search gets the trimmed
                // word, so input made only of spaces shows the clear button but restores the full
                // list.
                val word = binding.searchInput.text.toString()
                binding.clearButton.visibility = if (TextUtils.isEmpty(word)) View.GONE else View.VISIBLE
                searchRegions(word.trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Setting empty text fires afterTextChanged, which hides this button and restores the full
        // list and the sidebar.
        binding.clearButton.setOnClickListener {
            binding.searchInput.setText("")
        }

    }
}
