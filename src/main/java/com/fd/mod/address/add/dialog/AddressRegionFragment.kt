/*
 * Shows a scrollable list of regions under one parent, with a letter index sidebar, a sticky
 * section header and a search box. onCreate reads the arguments and takes a shared cache for the
 * parent from the activity-scoped view model. It also builds both adapters. onViewCreated wires
 * the views, and onActivityCreated either shows the cached entries or loads them from the
 * repository. The lateinit fields set in onCreate must exist before the view callbacks use them.
 * Picking a district stores its id in cache.title and reports it to the parent fragment.
 */
package com.fd.mod.address.add.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.add.AddAddressViewModel
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import unnamed.AddressRegionAdapter
import unnamed.BaseFragment
import unnamed.ContentBundle
import unnamed.FragmentAddressRegionBinding
import unnamed.RegionItem
import unnamed.TitleItem

class AddressRegionFragment : BaseFragment(){
    /**
     * The parent fragment must implement this, because onCreate casts parentFragment to it and the
     * cast throws otherwise.
     */
    interface RegionSelectCallback{
        fun onRegionSelected(level: String, district: District)
    }

    private lateinit var binding: FragmentAddressRegionBinding
    private val repository = AddressRegionRepository()
    private lateinit var adapter: RegionAdapter
    private lateinit var sidebarAdapter: AddressRegionAdapter
    private lateinit var callback: RegionSelectCallback
    private lateinit var args: AddressRegionFragmentArgs
    /**
     * The view model keeps one cache per parent id, so entries, index names and the selected id
     * (held in title) outlive this fragment.
     */
    private lateinit var cache: ContentBundle
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Both jobs are kept so that starting a new load or search first cancels the one still
     * running.
     */
    private var loadJob: Job? = null
    private var searchJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyView.visibility = View.GONE

        // list
        binding.regionList.layoutManager = layoutManager
        binding.regionList.setHasFixedSize(true)
        binding.regionList.itemAnimator = null
        binding.regionList.adapter = adapter
        binding.emptyView.setOnRetryListener {
            loadData()
        }

        binding.rootLayout.visibility = if (args.showSearch) View.VISIBLE else View.GONE
        binding.searchInput.hint = args.searchHint

        binding.cityList.layoutManager = LinearLayoutManager(requireContext())
        binding.cityList.setHasFixedSize(false)
        binding.cityList.itemAnimator = null
        binding.cityList.adapter = sidebarAdapter
        // jump to the section of the index entry under the finger
        binding.cityList.setOnTouchListener { _, event ->
            binding.cityList.findChildViewUnder(event.x, event.y)?.also {
                binding.cityList.getChildViewHolder(it)?.also { vh ->
                    if(cache.names.isNotEmpty()){
                        scrollToRegion(cache.names[vh.adapterPosition])
                    }
                }
            }
            return@setOnTouchListener true
        }

        // sticky section title
        binding.regionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The header text comes from the first visible item, a section title or the letter
                // of a region row.
                val firstIndex = layoutManager.findFirstVisibleItemPosition()
                if (firstIndex >= 0) {
                    val tv = binding.contentViewModel.divider
                    when (val item = adapter.items[firstIndex]) {
                        is TitleItem -> {
                            tv.text = item.title
                        }
                        is RegionItem -> {
                            tv.text = item.letter
                        }
                    }
                    // This finds the row just below the header's bottom edge. If that row is a
                    // section title still partly below the top, the header is pushed up. For
                    // example, a header 40 high over a title whose top is 25 gets translationY
                    // -15, so the next section appears to push it out.
                    recyclerView.findChildViewUnder((tv.width / 2).toFloat(), tv.height + 1f)?.run {
                        when (adapter.items[recyclerView.getChildAdapterPosition(this)]) {
                            is TitleItem -> {
                                if (top > 0) {
                                    tv.translationY = (top - tv.height).toFloat()
                                } else {
                                    tv.translationY = 0f
                                }
                            }
                            else -> tv.translationY = 0f
                        }
                    }

                }
            }
        })

        // search
        binding.searchInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The clear button follows the raw text, but the search gets trimmed text. Input
                // of only spaces shows the button while the full list is restored.
                val text = binding.searchInput.text.toString()
                binding.backButton.visibility = if (TextUtils.isEmpty(text)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                searchRegion(text.trim())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int){

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.backButton.setOnClickListener {
            binding.searchInput.setText("")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // An empty cache means this parent has not loaded yet, so the waiting state shows until
        // loadData finishes. Otherwise the cached rows are reused without a request.
        if(cache.entries.isEmpty()){
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.showWaiting()
            loadData()
        }else{
            adapter.submitList(cache.entries)
            scrollToSelectedItem()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // args is set only when arguments exist, as newInstance ensures. Without them the next
        // lines fail on the uninitialized lateinit.
        arguments?.let {
            args = it.getSerializable(ARGS_KEY) as AddressRegionFragmentArgs
        }

        val vm = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
        // A null parent id maps to the cache key "0", but loadData still passes the raw, possibly
        // null, id to the repository.
        cache = vm.getParentCache(args.parentId ?: "0")
        // Each creation resets the selection to the id passed in the arguments.
        cache.title = args.selectedId
        callback = parentFragment as RegionSelectCallback
        layoutManager = LinearLayoutManager(requireContext())
        adapter = RegionAdapter(args.level, args.selectedId, object : RegionAdapter.OnDistrictSelectedListener {
            override fun onDistrictSelected(level: String, district: District) {
                // This records the pick in the shared cache, so scrollToSelectedItem finds it when
                // the fragment is rebuilt from the cache.
                cache.title = district.id
                callback.onRegionSelected(level, district)
            }
        })
        sidebarAdapter = AddressRegionAdapter(cache.names)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddressRegionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun loadData(){
        loadJob?.cancel()
        loadJob = lifecycleScope.launch{
            val parent = args.parentId

            // The repository returns a data and error pair. A missing result or an error leaves
            // the retry view showing.
            val (data, err) = repository.getViewItemList(parent, args.cartIds)
            if(err != null || data == null){
                binding.emptyView.showRetry()
                Toaster.showError(err)
            }else{
                // The cached list is refilled in place rather than replaced, since the cache
                // object is shared through the view model.
                cache.entries.apply {
                    clear()
                    addAll(data.entries)
                }
                binding.emptyView.visibility = View.GONE
                adapter.submitList(cache.entries)
                // The sidebar adapter holds this same names list, so it only needs a full refresh
                // after the refill.
                cache.names.apply {
                    clear()
                    addAll(data.names)
                }
                sidebarAdapter.notifyDataSetChanged()
                scrollToSelectedItem()
            }
        }
    }

    /**
     * The scan stops at the first section title equal to r and puts it at the top. If none
     * matches, nothing scrolls.
     */
    private fun scrollToRegion(r: String) {
        adapter.items.forEachIndexed { i, item ->
            if (item is TitleItem) {
                if (item.title == r) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    return
                }
            }
        }
    }

    private fun scrollToSelectedItem() {
        adapter.items.forEachIndexed { index, regionViewItem ->
            if (regionViewItem is RegionItem) {
                val id = regionViewItem.district.id
                if (id == cache.title) {
                    // leave a few rows above the selected one in view
                    layoutManager.scrollToPositionWithOffset(max(index - 4, 0), 0)
                    return
                }
            }
        }
    }

    private fun searchRegion(word: String){
        searchJob?.cancel()
        // An empty query restores the full cached list, the header and the sidebar. A search
        // running at that point is already cancelled, so it cannot overwrite the list.
        if(TextUtils.isEmpty(word)){
            binding.contentViewModel.divider.visibility = View.VISIBLE
            binding.cityList.visibility = View.VISIBLE
            adapter.submitList(cache.entries)
            return
        }
        // The header and sidebar hide during a search because they describe the sections of the
        // full list.
        binding.contentViewModel.divider.visibility = View.GONE
        binding.cityList.visibility = View.GONE
        searchJob = lifecycleScope.launch{
            // The search filters the cached entries, so it only finds regions already loaded for
            // this parent.
            val (list, err) = repository.search(word, cache.entries)
            if(err != null || list == null){
                Toaster.showError(err)
            }else{
                adapter.submitList(list)
            }
        }
    }

    companion object {
        const val ARGS_KEY = "ARGS"

        /**
         * The arguments travel as a Serializable in the bundle, which onCreate reads back under
         * ARGS_KEY.
         */
        fun newInstance(args: AddressRegionFragmentArgs): AddressRegionFragment{
            val fragment = AddressRegionFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGS_KEY, args)
            fragment.arguments = bundle

            return fragment
        }
    }
}
