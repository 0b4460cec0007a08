/*
 * Fills the search filter menu with category and property sections and runs the selection flows
 * behind them. Each section is rebuilt into its container as a list of inflated cells, and each
 * cell gets its own grid list of values. Inline value clicks change a value's selected flag
 * directly. A long value list ends in a "more" cell that opens the rvAllProp picker, where clicks
 * only change tempSelected. tempSelected is copied from selected when the picker opens and written
 * back on tvConfirm. Committed changes trigger fetchCountTag, and changes, fold toggles and limit
 * overruns are sent as trace events when the fragment's activity is a FordealBaseActivity.
 */
package unnamed

import android.graphics.Rect
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.fd.mod.search.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterProp
import com.brimeto.android.model.category.PropsValue
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.search.SearchViewModel

import com.drabebex.android.base.netclient.util.GsonHolder

import kotlin.math.min

/**
 * Rebuilds the category section. Each category with children gets one cell and its own
 * FilterPropValueAdapter. All these adapters share the view model's selectedCat and fetchCountTag.
 */
fun SearchFilterMenuBinding.bindFilterCats(
    lifecycleOwner: Fragment,
    searchResultViewModel: SearchViewModel,
    filterCatList: List<FilterCat>
) {
    val context = root.context
    // Clearing first keeps repeated calls from stacking duplicate category cells.
    catContainer.removeAllViews()

    //过滤出有值的option
    val validOption = filterCatList.filter { it.children.isNotEmpty() }

    validOption?.forEach { optionCat ->
        val cellBinding = SearchCatFilterCellBinding.inflate(LayoutInflater.from(context))
        cellBinding.filterCat = optionCat

        val adapter = FilterPropValueAdapter(
            lifecycleOwner,
            searchResultViewModel.selectedCat,
            searchResultViewModel.fetchCountTag
        )
        // A folded category lists only its first min(2, size) children. For example, 5 children
        // show 2, and a single child shows 1.
        adapter.submitList(
            if (optionCat.fold) optionCat.children.subList(0, min(2, optionCat.children.size))
            else optionCat.children
        )
        cellBinding.valueList.adapter = adapter
        // The spacing decoration follows the layout direction, so gaps land on the correct side in
        // right-to-left layouts.
        cellBinding.valueList.addItemDecoration(
            GridSpacingDecoration3(
                rtl = context?.isRtlLayout() == true,
                padding = 6f,
                borderRectDp = Rect(0, 0, 0, 0)
            )
        )

        cellBinding.foldButton.setOnClickListener { view ->
            val cat = cellBinding.filterCat
            if (cat != null) {
                // The fold flag lives on the FilterCat itself, so it persists as long as the same
                // model object is reused on a later rebuild.
                cat.fold = !cat.fold
                adapter.submitList(
                    if (cat.fold) {
                        cat.children.subList(0, min(2, cat.children.size))
                    } else cat.children
                )

                // After the list is resubmitted, the cell's own bindings are re-evaluated so views
                // bound to filterCat show the new fold state. The trace then reports close or open
                // with the catId.
                cellBinding.invalidateAll()

                (lifecycleOwner.activity as? FordealBaseActivity)
                    ?.addTraceEvent(
                        "filter_attr_click",
                        GsonHolder.getGson().toJson(
                            searchResultViewModel.buildCategoryParams(
                                if (cat.fold) {
                                    "close"
                                } else "open",
                                cat.catId
                            )
                        )
                    )
            }
        }
        catContainer.addView(cellBinding.root)

    }
}
/**
 * Props with no values are dropped. Each cell's value list is capped, and its last cell opens the
 * full picker in rvAllProp.
 */
fun SearchFilterMenuBinding.bindFilterProps(
    lifecycleOwner: Fragment,
    searchResultViewModel: SearchViewModel,
    list: List<FilterProp>
) {
    // Clearing first keeps repeated calls from stacking duplicate property cells.
    propContainer.removeAllViews()

    val context = root.context

    //过滤出有值的option
    val validProps = list.filter { it.propsValue.isNotEmpty() }

    validProps.forEach { prop ->
        val cellBinding = SearchPropFilterCellBinding.inflate(LayoutInflater.from(context))
        cellBinding.filterProp = prop

        // This is the renderer for view type 0, the plain value cells. Their clicks are bound to
        // this cellBinding.
        val clickAction = createPropValueDelegate(lifecycleOwner, searchResultViewModel, cellBinding)
        val items = prop.propsValue

        // at most 29 values are shown, followed by a "more" cell
        val initItems = if (items.size > 30) {
            // With more than 30 values, the first 29 become type-0 items and the prop itself is
            // appended as a type-1 item. For example, 31 values give 30 items. With exactly 30
            // values, all 30 are shown and there is no "more" cell.
            items.subList(0, 29).map { DataItem(0, it) }.toMutableList<DataItem<*>>().apply {
                add(DataItem(1, prop))
            }
        } else {
            // Up to 30 values map one to one onto type-0 items.
            items.map { DataItem(0, it) }
        }

        // The "more" cell opens the full picker for this prop. It keeps this cellBinding so that
        // confirm can refresh this cell later.
        val moreBinderFactory = AdapterFactory.createBinder { _, _ ->
            onMoreClick(this@bindFilterProps, lifecycleOwner, searchResultViewModel, cellBinding)
        }
        // The type numbers 0 and 1 given to the renderers must match the DataItem types used in
        // initItems.
        val adapter = AdapterFactory.createFragmentAdapterFromArray(
            lifecycleOwner,
            clickAction,
            RenderedItemBuilder(
                1,
                PropMoreCellFactory(R.layout.item_search_filter_prop_more, moreBinderFactory),
                BindingHelpers.itemBinderDefault()
            )
        )
        adapter.submitList(initItems)
        // With no item animator, the notifyItemChanged calls from value clicks rebind cells
        // without change animations.
        cellBinding.propValues.itemAnimator = null
        cellBinding.propValues.adapter = adapter
        cellBinding.propValues.addItemDecoration(
            GridSpacingDecoration3(
                rtl = context?.isRtlLayout() == true,
                padding = 6f,
                borderRectDp = Rect(0, 0, 0, 0)
            )
        )

        //更多点击
        cellBinding.foldButton.setOnClickListener { view ->

            val currProp = cellBinding.filterProp
            if (currProp != null) {
                // Unlike the category cells, the value list is not resubmitted here. Only the fold
                // flag changes, and invalidateAll re-runs the cell's binding expressions.
                currProp.fold = !currProp.fold

                cellBinding.invalidateAll()

                val activity = lifecycleOwner.activity as? FordealBaseActivity
                activity?.addTraceEvent(
                    "filter_attr_click",
                    GsonHolder.getGson().toJson(
                        searchResultViewModel.buildPropertyParams(if (currProp.fold) {
                            "close"
                        } else {
                            "open"
                        }, currProp.id)
                    )
                )
            }

        }
        propContainer.addView(cellBinding.root)
    }
}
/**
 * Opens the full value picker for prop in rvAllProp. Edits made there stay in tempSelected until
 * tvConfirm commits them into the inline cell given by cellBinding.
 */
fun SearchFilterMenuBinding.bindPropValues(
    lifecycleOwner: Fragment,
    searchResultViewModel: SearchViewModel,
    cellBinding: SearchPropFilterCellBinding,
    prop: FilterProp
) {
    searchResultViewModel.moreExpanded.value = true
    // onTempPropValueClick reads this prop for its limit and values, so it must be set before any
    // click in the picker.
    searchResultViewModel.filterPropFlow.value = prop

    rvAllProp.itemAnimator = null
    // The adapter and its decoration are created once and reused for later props. Adding the
    // decoration on every opening would stack extra spacing.
    if(rvAllProp.adapter == null) {
        val clickAction = AdapterFactory.createBinder { _, _ ->
            onTempPropValueClick(searchResultViewModel, lifecycleOwner)
        }

        val tempAdapter = AdapterFactory.createFragmentAdapterFromArray(
            lifecycleOwner,
            RenderedItemBuilder(
                0,
                TempPropValueCellFactory(R.layout.item_search_filter_prop_temp, clickAction),
                BindingHelpers.itemBinderDefault()
            )
        )
        rvAllProp.addItemDecoration(
            GridSpacingDecoration3(
                rtl = root.context?.isRtlLayout() == true,
                padding = 6f,
                borderRectDp = Rect(0, 6, 0, 0)
            )
        )
        rvAllProp.adapter = tempAdapter
    }

    (rvAllProp.adapter as? MetaDataAdapter)?.submitList(prop.propsValue.map { value ->
        value.tempSelected = value.selected
        DataItem(0, value)
    })

    // The listener is replaced on every opening, so confirm always writes into the cell that
    // opened the picker last.
    tvConfirm.setOnClickListener { view ->
        val currProp = cellBinding.filterProp
        if (currProp != null) {
            currProp.propsValue.forEach { value ->
                if (value.tempSelected != value.selected) {
                    val activity = lifecycleOwner.activity as? FordealBaseActivity
                    activity?.addTraceEvent(
                        "filter_attr_detail_click",
                        GsonHolder.getGson().toJson(
                            searchResultViewModel.buildPropertyParams(if (value.tempSelected) {
                                "select"
                            } else {
                                "unselect"
                            }, "${currProp.id}:${value.id}")
                        )
                    )
                }
                value.selected = value.tempSelected
            }
        }
        // The whole inline list is rebound because any number of values may have changed.
        cellBinding.propValues.adapter?.notifyDataSetChanged()
        cellBinding.invalidateAll()

        // The count refresh is triggered before the menu collapses.
        searchResultViewModel.fetchCountTag.trigger()

        searchResultViewModel.collapseMenu()
    }
}
/**
 * Returns the view type 0 renderer for one property cell's inline values. Each holder gets its own
 * binder, built from onPropValueClick for that cell.
 */
fun createPropValueDelegate(
    lifecycleOwner: Fragment,
    searchResultViewModel: SearchViewModel,
    cellBinding: SearchPropFilterCellBinding
): RenderedItemBuilder<PropValueCellBinding, PropsValue>  {
    val binderFactory = AdapterFactory.createBinder { _, _ ->
        onPropValueClick(cellBinding, searchResultViewModel, lifecycleOwner)
    }

    return RenderedItemBuilder(
        0,
        PropValueCellFactory(R.layout.item_search_filter_prop, binderFactory),
        BindingHelpers.itemBinderDefault()
    )
}
/**
 * Toggles a value's committed selected flag from the inline list. Deselecting is always allowed.
 * Selecting is refused when the prop already has propsLimit selected values. Each accepted change
 * rebinds the clicked item and the enclosing cell, triggers fetchCountTag and traces select or
 * unselect.
 */
private fun onPropValueClick(
    cellBinding: SearchPropFilterCellBinding,
    viewModel: SearchViewModel,
    fragment: Fragment
) = ClickActionHolder<PropValueCellBinding> { binder, view ->
    val prop = cellBinding.filterProp
    if (prop != null) {
        val value = (binder.holder.binding as PropValueCellBinding).propsValue
        if (value != null) {
            if (value.selected) {
                value.selected = false

                // adapterPosition rebinds only the clicked cell, not the whole list.
                binder.adapter.notifyItemChanged(binder.holder.adapterPosition)

                cellBinding.invalidateAll()

                viewModel.fetchCountTag.trigger()
                val activity = fragment.activity as? FordealBaseActivity
                activity?.addTraceEvent(
                    "filter_attr_detail_click",
                    GsonHolder.getGson().toJson(viewModel.buildPropertyParams("unselect", "${prop.id}:${value.id}"))
                )
            } else {
                //超过限制
                val selectedCount = prop.propsValue.count { it.selected }
                // For example, with propsLimit 3 and 3 values already selected, a fourth is
                // refused with a toast and a filter_attr_size_over trace. With propsLimit 0, every
                // selection is refused.
                if (selectedCount >= prop.propsLimit) {
                    Toaster.show(
                        (binder.holder.binding as PropValueCellBinding).root.context.getString(
                            R.string.search_max_prop_selected_tip,
                            prop.propsLimit.toString()
                        )
                    )
                    val activity = fragment.activity as? FordealBaseActivity
                    activity?.addTraceEvent(
                        "filter_attr_size_over",
                        GsonHolder.getGson().toJson(mapOf("id" to "${prop.id}:${value.id}", "limit" to prop.propsLimit))
                    )
                } else {
                    value.selected = true

                    binder.adapter.notifyItemChanged(binder.holder.adapterPosition)

                    cellBinding.invalidateAll()

                    viewModel.fetchCountTag.trigger()
                    val activity = fragment.activity as? FordealBaseActivity
                    activity?.addTraceEvent(
                        "filter_attr_detail_click",
                        GsonHolder.getGson().toJson(viewModel.buildPropertyParams("select", "${prop.id}:${value.id}"))
                    )

                }

            }

        }
    }
}
/**
 * Reads the prop from the clicked "more" cell's binding and opens the picker for it. The click is
 * then traced as "more" with the prop id. Nothing happens when the binding holds no prop.
 */
private fun onMoreClick(
    binding: SearchFilterMenuBinding,
    fragment: Fragment,
    viewModel: SearchViewModel,
    cellBinding: SearchPropFilterCellBinding
) = ClickActionHolder<ItemSearchFilterPropMoreBinding> { binder, view ->

    val currProp = (binder.holder.binding as ItemSearchFilterPropMoreBinding).filterProp
    if (currProp != null) {
        binding.bindPropValues(fragment, viewModel, cellBinding, currProp)
        val activity = fragment.activity as? FordealBaseActivity
        activity?.addTraceEvent(
            "filter_attr_detail_click",
            GsonHolder.getGson().toJson(viewModel.buildPropertyParams("more", currProp.id))
        )
    }
}
/**
 * Picker counterpart of onPropValueClick that works on tempSelected only. The limit is counted
 * against the prop held in filterPropFlow. Selections neither trigger fetchCountTag nor send a
 * select trace, since confirm does both.
 */
private fun onTempPropValueClick(
    viewModel: SearchViewModel,
    fragment: Fragment
) = ClickActionHolder<SearchFilterPropBinding> { binder, view ->
    val prop = viewModel.filterPropFlow.value
    if (prop != null) {
        val value = (binder.holder.binding as SearchFilterPropBinding).propsValue
        if (value != null) {
            if (value.tempSelected) {
                value.tempSelected = false

                binder.adapter.notifyItemChanged(binder.holder.adapterPosition)
            } else {
                //超过限制
                val selectedCount = prop.propsValue.count { it.tempSelected }
                // The limit counts temporary picks, so with propsLimit 2 and two values ticked in
                // the picker, a third is refused even if none are committed yet.
                if (selectedCount >= prop.propsLimit) {
                    Toaster.show(
                        (binder.holder.binding as SearchFilterPropBinding).root.context.getString(
                            R.string.search_max_prop_selected_tip,
                            prop.propsLimit.toString()
                        )
                    )
                    val activity = fragment.activity as? FordealBaseActivity
                    activity?.addTraceEvent(
                        "filter_attr_size_over",
                        GsonHolder.getGson().toJson(mapOf("id" to "${prop.id}:${value.id}", "limit" to prop.propsLimit))
                    )
                } else {
                    value.tempSelected = true

                    binder.adapter.notifyItemChanged(binder.holder.adapterPosition)
                }

            }

        }
    }
}
