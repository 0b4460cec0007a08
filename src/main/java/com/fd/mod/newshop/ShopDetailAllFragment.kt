/*
 * Shows a shop's items in a staggered grid and, when the type argument is 0, a sort panel whose
 * chosen key drives reloads. onViewCreated reads the TYPE and QUERY arguments, wires the sort
 * views, builds a WallHelper around the inner page loader and then refreshes it. The loader calls
 * ShopApi with the shop id from the activity-scoped ShopViewModel, the current sort key, the page,
 * a cursor parameter and the parsed query. On a successful first page it posts the sort options
 * and a default selection. Three LiveData values (sort list, selected key, expanded flag) are
 * shared by the loader, the observers and the click handlers.
 */
package com.fd.mod.newshop

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.fd.common.wall.LoadState2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.newshop.interfaces.ShopApi
import com.fd.mod.newshop.models.ItemShopDocsData
import com.fd.mod.newshop.models.ItemSortDTO
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.CtmTracker2
import androidx.databinding.DataBindingUtil
import unnamed.FeedPageLoader
import unnamed.FragmentViewUtils
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.SortAdapter
import unnamed.ShopFragmentBinding
import unnamed.TextViewStyles
import unnamed.ViewUtils3

class ShopDetailAllFragment : BaseFragment() {
    /**
     * Suspending, so it can only run inside a coroutine; the 100 ms pause comes before the scroll
     * call.
     */
    private suspend fun wallDelayFirst() {
        delay(100L)
        scrollToTopOf(true)
    }

    private suspend fun wallDelaySecond() {
        delay(100L)
        scrollToTopOf(true)
    }

    /**
     * Adapts a lambda to Observer; equals and hashCode go by the wrapped function, so two wrappers
     * of the same lambda compare equal.
     */
    class ShopDetailAllFragmentChangeObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(t: Any?) {
            function(t)
        }

        @Suppress("EqualsOrHashCode")
        override fun equals(other: Any?): Boolean {
            // Equality needs the other object to be both an Observer and a FunctionAdapter;
            // anything else is unequal.
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }

    /**
     * Supplies the host activity's ViewModelStore, so view models share the activity's scope;
     * requireActivity throws if the fragment is detached.
     */
    class ViewModelStoreProducer(private val fragment: Fragment) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }

    }

    class ViewModelExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Caller-supplied extras win; the activity's default extras are used only when no
            // producer was given or it returned null.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    class ViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

    }

    private lateinit var viewbinding: ShopFragmentBinding

    /**
     * 0 shows the sort panel and uses the selected key; 1 hides all sort views and always loads
     * with NEW_TYPE.
     */
    private var type: Int = 0

    private var wallHelper: WallHelper? = null

    private var midSortItem: ItemSortDTO? = null

    private val viewModel: ShopViewModel by activityViewModels()

    /**
     * Raw "key=value&key=value" text from the QUERY argument, parsed per request by queryMapOf.
     */
    private var query = ""

    /**
     * For type 0 an empty or null selection falls back to "pop", e.g. selection "" gives "pop" and
     * "price" gives "price"; any other type gives "new".
     */
    private fun getSortKey(): String {
        if (type == 0) {
            val s = selectedParamLiveData.value
            return if (!s.isNullOrEmpty()) {
                s
            } else {
                POP_TYPE
            }
        }
        return NEW_TYPE
    }

    private var sortListLiveData = MutableLiveData<List<ItemSortDTO>>()

    /**
     * Starts empty, meaning nothing chosen yet, which makes getSortKey fall back to POP_TYPE.
     */
    private val selectedParamLiveData = MutableLiveData("")

    /**
     * Per the observer below, true keeps sortGroup hidden and false shows it; it starts true, so
     * the panel starts closed.
     */
    private val expandedLiveData = MutableLiveData(true)

    /**
     * View tag key under which midSortText keeps its ItemSortDTO, read later by the selection
     * observer and the click handler.
     */
    private var sortTagKey = ItemDetailResources.id.tag_sort_item

    /**
     * Items are filled by the sort list observer; a click stores the item's param and refreshes
     * the wall.
     */
    private val adapter = SortAdapter().apply {
        setOnItemClick {
            selectedParamLiveData.value = it.getParamField()
            reloadWall()
        }
    }

    fun findStaggeredLayoutManager(): StaggeredGridLayoutManager? {
        return viewbinding.wallRecycler.layoutManager as? StaggeredGridLayoutManager
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards only once a view exists and the binding is set, since config changes can arrive
        // before onCreateView.
        if (view != null && ::viewbinding.isInitialized) {
            wallHelper?.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewbinding = DataBindingUtil.inflate(
            inflater, ItemDetailResources.layout.shop_fragment_all,
            container, false
        )
        return viewbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before setupSortViews and the loader run, because both branch on type and
        // query.
        type = arguments?.getInt("TYPE") ?: 0
        query = arguments?.getString("QUERY") ?: ""
        viewbinding.wallRecycler.setHasFixedSize(true)
        viewbinding.wallRecycler.setItemAnimator(null)
        viewbinding.wallRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = findStaggeredLayoutManager() ?: return
                // The back-to-top button stays hidden while the maximum of this array is below 9,
                // e.g. 8 hides it and 9 shows it.
                val max = lm.x(IntArray(lm.I())).max()
                viewbinding.backToTop.visibility = if (max < 9) View.GONE else View.VISIBLE
            }
        })
        viewbinding.backToTop.setOnClickListener { scrollToTop() }

        // The visibility checks keep the arrow animation from rerunning when the panel already
        // matches the state: hidden with arrow at 0 degrees, shown at 180.
        expandedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (viewbinding.sortGroup.visibility == View.VISIBLE) {
                    ViewUtils3.gone(viewbinding.sortGroup)
                    viewbinding.sortArrow.animate().rotation(0f)
                }
            } else {
                if (viewbinding.sortGroup.visibility != View.VISIBLE) {
                    ViewUtils3.visible(viewbinding.sortGroup)
                    viewbinding.sortArrow.animate().rotation(180f)
                }
            }
        }
        setupSortViews()

        // The helper must exist before reloadWall, otherwise the refresh is a silent no-op.
        initWallFacade()
        reloadWall()
    }

    fun setupSortViews() {
        // Type 1 returns before any observer, back callback or click handler is set, so the sort
        // values the loader posts go unobserved.
        if (type == 1) {
            ViewUtils3.gone(viewbinding.sortText)
            ViewUtils3.gone(viewbinding.midSortText)
            ViewUtils3.gone(viewbinding.sortGroup)
            return
        }
        // Back is consumed only to close an open sort panel; otherwise false lets normal back
        // handling proceed.
        FragmentViewUtils.addBackPressCallback(this) {
            val view = viewbinding.sortGroup
            if (view.visibility == View.VISIBLE) {
                expandedLiveData.value = true
                return@addBackPressCallback true
            }
            false
        }
        // A null list leaves adapter items untouched, while null or empty hides the sort label and
        // arrow.
        sortListLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.items.clear()
                adapter.items.addAll(it)
            }
            if (it.isNullOrEmpty()) {
                ViewUtils3.gone(viewbinding.sortText)
                ViewUtils3.gone(viewbinding.sortArrow)
            } else {
                ViewUtils3.visible(viewbinding.sortText)
                ViewUtils3.visible(viewbinding.sortArrow)
            }

            // Picks the first option whose position is "mid", or null; the tag is cleared along
            // with it, which disables the mid-text styling and click.
            midSortItem = it?.firstOrNull { item -> item.position == "mid" }
            viewbinding.midSortText.setTag(sortTagKey, midSortItem)
            ViewUtils3.setTextOrHide(viewbinding.midSortText, midSortItem?.label)
        }
        // The mid text gets the selected style exactly when its param equals the selection and
        // sortText gets the opposite; the adapter highlights the matching option, and an open
        // panel closes.
        selectedParamLiveData.observe(viewLifecycleOwner) {
            val t = viewbinding.midSortText.getTag(sortTagKey)
            if (t != null) {
                val selected = (t as ItemSortDTO).paramField == it
                TextViewStyles.setSelectedStyle(viewbinding.midSortText, selected)
                TextViewStyles.setSelectedStyle(viewbinding.sortText, !selected)
            }
            adapter.setSelected(sortListLiveData.value?.firstOrNull { item -> item.paramField == it })
            adapter.notifyDataSetChanged()
            val view = viewbinding.sortGroup
            if (view.visibility == View.VISIBLE) {
                expandedLiveData.value = true
            }
        }

        viewbinding.sortRecycler.layoutManager = LinearLayoutManager(activity)
        viewbinding.sortRecycler.adapter = adapter
        viewbinding.midSortText.setOnClickListener {
            val t = viewbinding.midSortText.getTag(sortTagKey) as? ItemSortDTO
            if (t != null) {
                val old = selectedParamLiveData.value
                // Tapping the already-selected mid option does nothing, avoiding a redundant
                // reload.
                if (old != t.paramField) {
                    selectedParamLiveData.value = t.paramField
                    reloadWall()
                }
            }
        }
        viewbinding.sortText.setOnClickListener {
            val i = expandedLiveData
            // Toggles open/closed; a null value would stay null.
            i.value = i.value?.not()
        }
        viewbinding.sortMask.setOnClickListener {
            // Tapping the mask behaves like tapping the sort label, so it toggles the panel.
            viewbinding.sortText.performClick()
        }
    }

    private fun initWallFacade() {
        val viewLifecycleOwner = viewLifecycleOwner
        val wallData = WallState()
        val wallRepository = ShopWallLoader()
        val ctmExposer = CtmTracker2(this)
        val view = viewbinding.wallRecycler

        wallHelper = WallHelper(
            this,
            viewLifecycleOwner,
            this,
            wallData,
            wallRepository,
            ctmExposer,
            view,
            autoLoad = true
        )

        // Only Idle and End states flagged as a refresh scroll to top with a layout refresh;
        // loading and error states are ignored.
        wallHelper?.ctmExposer?.getLoadState()?.observe(viewLifecycleOwner, { loadState ->
            when (loadState) {
                is LoadState2.ErrorState, is LoadState2.LoadingState -> {
                }
                is LoadState2.IdleState -> {
                    if (!loadState.isRefreshFlag()) {
                        return@observe
                    }
                    lifecycleScope.launch {
                        scrollToTop(true)
                    }
                }
                is LoadState2.EndState -> {
                    if (!loadState.isRefreshFlag()) {
                        return@observe
                    }
                    lifecycleScope.launch {
                        scrollToTop(true)
                    }
                }
            }
        })
    }

    /**
     * Inner so each page request reads the fragment's current sort key, query and view model.
     */
    inner class ShopWallLoader : FeedPageLoader {

        override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> {

            val shopResource =
                ServiceProvider.createService(ShopApi::class.java)

            val sPage = getSortKey()
            val shopWall = shopResource.shopWallDetail(
                viewModel.shopId ?: "",
                sPage,
                page,
                cparam ?: "",
                queryMapOf(query)
            )
            // Only a successful first page updates sort data; the first entry of sortList is
            // itself the option list.
            if (shopWall.isSuccess && page == 1) {
                sortListLiveData.postValue((shopWall.data as ItemShopDocsData?)?.sortList?.firstOrNull())
                // Seeds the selection with the key just used, e.g. "pop" for type 0, so the
                // matching option is highlighted.
                if (selectedParamLiveData.value.isNullOrEmpty()) {
                    selectedParamLiveData.postValue(sPage)
                }
            }

            return shopWall
        }
    }

    /**
     * Splits pairs on "&" and "="; only exact two-part pairs are kept, e.g. "a=1&b=2&c&d=e=f"
     * gives {a=1, b=2}; null or "" gives an empty map.
     */
    private fun queryMapOf(query: String?): Map<String, String> {
        val map = hashMapOf<String, String>()
        query?.split("&")?.toTypedArray()?.let { flags ->
            for (i in flags) {
                val s = i.split("=").toTypedArray()
                if (s.size == 2) {
                    map[s[0]] = s[1]
                }
            }
        }
        return map
    }

    private fun reloadWall() {
        // No-op until initWallFacade has created the helper.
        wallHelper?.refresh()
    }

    /**
     * Moves to item 0 with no offset; with refresh it also redraws item decorations. Exceptions
     * are printed, never rethrown.
     */
    fun scrollToTop(refresh: Boolean = false) {
        try {
            val lm = findStaggeredLayoutManager()
            lm?.scrollToPositionWithOffset(0, 0)
            if (refresh) {
                lm?.L()
                viewbinding.wallRecycler.invalidateItemDecorations()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Only TYPE and QUERY are read back in onViewCreated; a missing TYPE becomes 0 and a
         * missing QUERY becomes "".
         */
        fun newInstance(shopId: String?, type: Int, query: String?) = ShopDetailAllFragment().apply {
            arguments = Bundle().apply {
                putString("ID", shopId)
                putInt("TYPE", type)
                putString("QUERY", query)
            }
        }

        const val POP_TYPE = "pop"
        const val NEW_TYPE = "new"
    }

}
