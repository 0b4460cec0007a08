/*
 * Data binding for an add-on search filter bar: it copies an AddOnSearchViewModel2's LiveData
 * values (sort param, selected price, sort-panel-open, filter-expanded, sort type, folded state,
 * list mode) into the bar's layouts, icons and texts, and routes their clicks back to the view
 * model. Each observed LiveData has a local field id from 0 to 6 and a dirty bit from 0x1 to 0x40.
 * The view model is bit 0x80 and a full invalidate is bit 0x100. setViewModel and onFieldChange
 * only set bits and ask for a rebind; executeBindings then reads the bits, re-registers observers
 * and updates only the views those bits reach. The list mode icon is two-way, because
 * checkListener writes its selected state back into isListView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.search.R;
import com.brimeto.android.model.category.PriceRangeParamItem;
import com.brimeto.android.model.category.SearchSortParam;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;
import com.brimeto.android.viewmodel.search.BaseSearchViewModel;
import com.brimeto.android.viewmodel.search.SortParamType;
import androidx.databinding.DataBindingComponent;

/**
 * ClickHandler is implemented so that the click callback set on filterLayout ends in onClick(int,
 * View) at the bottom of this class.
 */
public class AddOnSearchFilterBinding extends BaseAddOnSearchFilterBinding implements ClickCallbackListener.ClickHandler {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the Space is found by id here. It fills slot 11, the one Space argument passed to
        // the base constructor, while slots 0 to 10 hold the other views.
        sViewsWithIds.put(R.id.s_t, 11);
    }
    // cached listener stubs, created on first bind
    public SortClickListener sortClickListener;
    public ApplyClickListener applyClickListener;
    public ResetClickListener resetClickListener;
    // writes the selected state of the list mode icon back into the view model
    public InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The icon's selected state is stored only when both the view model and its isListView
            // LiveData exist; otherwise the change is dropped. mViewModel is read when the change
            // fires, so it always follows the view model set last.
            boolean callbackArg_0 = BindingAdapters.getSelected(listModeIcon);
            AddOnSearchViewModel2 viewModel = mViewModel;

            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> isListView = viewModel.isListView();

                if (isListView != null) {

                    isListView.setValue(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    public long mDirtyFlags = -1L;

    public AddOnSearchFilterBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 12 view slots, indices 0 to 11, which mapBindings fills before the
        // three-argument constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    public AddOnSearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching onFieldChange cases 0 to 6 and
        // the registration ids used in executeBindings.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (Space) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Each bound view's layout tag is cleared once mapping is done, so no view keeps a
        // leftover tag.
        this.filterLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.sortTypeLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.filterIcon.setTag(null);
        this.priceIcon.setTag(null);
        this.sortTypeIcon.setTag(null);
        this.listModeIcon.setTag(null);
        this.filterText.setTag(null);
        this.priceText.setTag(null);
        this.sortTypeText.setTag(null);
        setRootTag(root);
        // Created once with this binding as handler and source id 1; it is set on filterLayout
        // during the first full bind.
        mCallback = new ClickCallbackListener(this, 1);
        // Sets the full-invalidate bit, replacing the initial -1, so the first executeBindings
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of OR-ing it loses nothing, because 0x100 lies inside every
            // mask that executeBindings tests.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any dirty bit is set, that is, until executeBindings has consumed
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not stored.
        if (BR.viewModel == variableId) {
            setViewModel((AddOnSearchViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable2 AddOnSearchViewModel2 viewModel) {
        // Bit 0x80 falls inside masks 384 through 448 but not 256. Everything that reads the view
        // model is rebuilt, but the filterLayout callback and the inverse listener are not set
        // again.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to the dirty bit of the LiveData registered under that id in
        // executeBindings: 0 sort param, 1 selected price, 2 sort-panel-open, 3 filter-expanded, 4
        // sort type, 5 folded state, 6 list mode. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeSortParam((androidx.lifecycle.LiveData<SearchSortParam>) object, fieldId);
            case 1:
                return onChangePriceRange((androidx.lifecycle.LiveData<PriceRangeParamItem>) object, fieldId);
            case 2:
                return onChangeIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeFilterBadge((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSortType((androidx.lifecycle.LiveData<SortParamType>) object, fieldId);
            case 5:
                return onChangeHasPending((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeIsChecked((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSortParam(androidx.lifecycle.LiveData<SearchSortParam> SortParamLive, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id is ignored and
        // returns false. Every handler below follows this same pattern.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceRange(androidx.lifecycle.LiveData<PriceRangeParamItem> PriceRangeLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, which executeBindings registers with getSortPanelOpenLive, and sets
     * bit 0x4.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<Boolean> IsListView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, registered with getFilterExpanded, and sets bit 0x8.
     */
    private boolean onChangeFilterBadge(androidx.lifecycle.LiveData<Boolean> filterBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSortType(androidx.lifecycle.LiveData<SortParamType> sortTypeLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 5, registered with getFoldedFlow, and sets bit 0x20.
     */
    public final boolean onChangeHasPending(androidx.lifecycle.LiveData<Boolean> HasPendingLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 6, registered with isListView, and sets bit 0x40.
     */
    public final boolean onChangeIsChecked(androidx.lifecycle.LiveData<Boolean> isChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddOnSearchViewModel2 viewModel = mViewModel;
        boolean hasPriceRange;
        boolean priceTextMissing;
        Boolean filterBadge;
        boolean sortTextMissing;
        AnalyticsEvent2 priceClickEvent;
        Boolean filterEnabled;
        AnalyticsEvent2 listModeClickEvent;
        String sortParamText;
        Boolean hasPending;
        ResetClickListener resetListener;
        ApplyClickListener applyListener;
        SortClickListener sortListener;
        AnalyticsEvent2 sortTypeClickEvent;
        boolean isFieldSort;
        boolean hasSortParam;
        String priceRangeText;
        Boolean isListView;
        // 511 covers bits 0x1 through 0x100. When none is set, every value keeps the null or false
        // default from the else branch.
        if ((dirtyFlags & 511) != 0) {
            // 385 is 0x1 | 0x80 | 0x100, so the sort param is re-read when it changed, when the
            // view model changed, or on a full invalidate. Example: if only the sort param
            // LiveData fires, dirtyFlags is 0x1, so this block runs and the 384, 386, 388, 392,
            // 400, 416 and 448 blocks all skip.
            long sortParamFlags = dirtyFlags & 385;
            if (sortParamFlags != 0) {
                androidx.lifecycle.LiveData<SearchSortParam> sortParamLive = null;
                if (viewModel != null) {
                    sortParamLive = viewModel.getFrontSortParamLive();
                }
                // Registers local field 0 on the current LiveData in place of any earlier one; a
                // null LiveData just removes the observer.
                updateLiveDataRegistration(0, sortParamLive);

                SearchSortParam sortParam = null;
                if (sortParamLive != null) {
                    sortParam = sortParamLive.getValue();
                }
                // hasSortParam controls whether filterLayout is visible, and sortTextMissing later
                // chooses the R.string.filter default text.
                hasSortParam = sortParam != null;
                if (sortParam != null) {
                    sortParamText = sortParam.getText();
                } else {
                    sortParamText = null;
                }
                sortTextMissing = sortParamText == null;
                if (sortParamFlags != 0) {
                    if (sortTextMissing) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                hasSortParam = false;
                sortTextMissing = false;
                sortParamText = null;
            }
            // The listeners and click events depend only on the view model, so they are rebuilt on
            // 0x80 or 0x100. With a null view model they all stay null, and the layouts get null
            // click listeners.
            if ((dirtyFlags & 384) != 0 && viewModel != null) {
                if (sortClickListener == null) {
                    sortClickListener = new SortClickListener();
                }
                // init points the cached stub at this view model and returns it; it would return
                // null for a null model, which this branch excludes.
                sortListener = sortClickListener.init(viewModel);
                if (applyClickListener == null) {
                    applyClickListener = new ApplyClickListener();
                }
                applyListener = applyClickListener.init(viewModel);
                listModeClickEvent = viewModel.getItemListSwitchAction();
                sortTypeClickEvent = viewModel.getSortAction();
                if (resetClickListener == null) {
                    resetClickListener = new ResetClickListener();
                }
                resetListener = resetClickListener.init(viewModel);
                priceClickEvent = viewModel.getPriceSelectAction();
            } else {
                applyListener = null;
                sortListener = null;
                resetListener = null;
                priceClickEvent = null;
                listModeClickEvent = null;
                sortTypeClickEvent = null;
            }
            // 386 is 0x2 | 0x80 | 0x100, for the selected price range.
            long priceRangeFlags = dirtyFlags & 386;
            if (priceRangeFlags != 0) {
                androidx.lifecycle.LiveData<PriceRangeParamItem> priceRangeLive = null;
                if (viewModel != null) {
                    priceRangeLive = viewModel.getSelectedPriceLive();
                }
                updateLiveDataRegistration(1, priceRangeLive);

                PriceRangeParamItem priceRange = null;
                if (priceRangeLive != null) {
                    priceRange = priceRangeLive.getValue();
                }
                hasPriceRange = priceRange != null;
                if (priceRange != null) {
                    priceRangeText = priceRange.getText();
                } else {
                    priceRangeText = null;
                }
                priceTextMissing = priceRangeText == null;
                if (priceRangeFlags != 0) {
                    if (priceTextMissing) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            } else {
                priceRangeText = null;
                hasPriceRange = false;
                priceTextMissing = false;
            }
            // 388 is 0x4 | 0x80 | 0x100, for the sort-panel-open state, which later sets
            // sortTypeIcon's selected state.
            if ((dirtyFlags & 388) != 0) {
                androidx.lifecycle.LiveData<Boolean> hasPendingLive = null;
                if (viewModel != null) {
                    hasPendingLive = viewModel.getSortPanelOpenLive();
                }
                updateLiveDataRegistration(2, hasPendingLive);

                if (hasPendingLive != null) {
                    hasPending = hasPendingLive.getValue();
                } else {
                    hasPending = null;
                }
            } else {
                hasPending = null;
            }
            // 392 adds 0x8, the filter-expanded state, which later sets priceIcon's selected
            // state.
            if ((dirtyFlags & 392) != 0) {
                androidx.lifecycle.LiveData<Boolean> filterBadgeLive = null;
                if (viewModel != null) {
                    filterBadgeLive = viewModel.getFilterExpanded();
                }
                updateLiveDataRegistration(3, filterBadgeLive);

                if (filterBadgeLive != null) {
                    filterBadge = filterBadgeLive.getValue();
                } else {
                    filterBadge = null;
                }
            } else {
                filterBadge = null;
            }
            // 400 adds 0x10, the sort type. Only SortParamType.FIELD makes isFieldSort true; a
            // null LiveData or a null value counts as not FIELD.
            if ((dirtyFlags & 400) != 0) {
                androidx.lifecycle.LiveData<SortParamType> sortTypeLive = null;
                if (viewModel != null) {
                    sortTypeLive = viewModel.getSortTypeLive();
                }
                updateLiveDataRegistration(4, sortTypeLive);

                SortParamType sortType = null;
                if (sortTypeLive != null) {
                    sortType = sortTypeLive.getValue();
                }
                isFieldSort = sortType == SortParamType.FIELD;
            } else {
                isFieldSort = false;
            }
            // 416 adds 0x20, the getFoldedFlow value, which later goes to filterIcon and
            // filterText.
            if ((dirtyFlags & 416) != 0) {
                androidx.lifecycle.LiveData<Boolean> filterEnabledLive = null;
                if (viewModel != null) {
                    filterEnabledLive = viewModel.getFoldedFlow();
                }
                updateLiveDataRegistration(5, filterEnabledLive);

                if (filterEnabledLive != null) {
                    filterEnabled = filterEnabledLive.getValue();
                } else {
                    filterEnabled = null;
                }
            } else {
                filterEnabled = null;
            }
            // 448 adds 0x40, the list mode, which is shown on listModeIcon.
            if ((dirtyFlags & 448) != 0) {
                androidx.lifecycle.LiveData<Boolean> isListViewLive = null;
                if (viewModel != null) {
                    isListViewLive = viewModel.isListView();
                }
                updateLiveDataRegistration(6, isListViewLive);

                if (isListViewLive != null) {
                    isListView = isListViewLive.getValue();
                } else {
                    isListView = null;
                }
            } else {
                isListView = null;
            }
        } else {
            isListView = null;
            filterEnabled = null;
            listModeClickEvent = null;
            sortTypeClickEvent = null;
            applyListener = null;
            isFieldSort = false;
            hasPending = null;
            hasSortParam = false;
            sortListener = null;
            sortParamText = null;
            resetListener = null;
            hasPriceRange = false;
            priceClickEvent = null;
            priceRangeText = null;
            filterBadge = null;
            sortTextMissing = false;
            priceTextMissing = false;
        }
        // fall back to the default texts when the params carry none
        long sortParamFlags = dirtyFlags & 385;
        // The default text is looked up only when the text will be applied. A param whose text is
        // null shows R.string.filter. A null param also ends here, but then filterLayout is
        // hidden.
        if (sortParamFlags != 0) {
            if (sortTextMissing) {
                sortParamText = filterText.getResources().getString(R.string.filter);
            }
        } else {
            sortParamText = null;
        }
        long priceRangeFlags = dirtyFlags & 386;
        // A null price range, or one with null text, shows R.string.price_range_default_tip, while
        // priceIcon and priceText stay inactive and unselected.
        if (priceRangeFlags != 0) {
            if (priceTextMissing) {
                priceRangeText = priceText.getResources().getString(R.string.price_range_default_tip);
            }
        } else {
            priceRangeText = null;
        }
        if (sortParamFlags != 0) {
            BindingAdapters.bindVisibleGone(this.filterLayout, hasSortParam);
            TextBindingAdapter.setText(this.filterText, sortParamText);
        }
        // Only bit 0x100 reaches this block, because both mCallback and checkListener read
        // mViewModel when they fire and so need no rebinding when the view model changes.
        if ((dirtyFlags & 256) != 0) {
            this.filterLayout.setOnClickListener(mCallback);
            BindingAdapters.bindSelectedAttrChanged(this.listModeIcon, checkListener);
        }
        // Through the stubs, priceLayout clicks call resetPriceFilter, sortTypeLayout clicks call
        // toggleSortPanel and rootLayout clicks call toggleFilterExpanded. Each of these views
        // also gets its event object through bindClickDot.
        if ((dirtyFlags & 384) != 0) {
            BindingAdapters.bindClickDot(this.priceLayout, priceClickEvent);
            this.priceLayout.setOnClickListener(resetListener);
            BindingAdapters.bindClickDot(this.sortTypeLayout, sortTypeClickEvent);
            this.sortTypeLayout.setOnClickListener(sortListener);
            this.rootLayout.setOnClickListener(applyListener);
            BindingAdapters.bindClickDot(this.listModeIcon, listModeClickEvent);
        }
        if ((dirtyFlags & 416) != 0) {
            BindingAdapters.bindSelected(this.filterIcon, filterEnabled);
            BindingAdapters.bindSelected(this.filterText, filterEnabled);
        }
        if (priceRangeFlags != 0) {
            BindingAdapters.bindActive(this.priceIcon, hasPriceRange);
            this.priceText.setSelected(hasPriceRange);
            TextBindingAdapter.setText(this.priceText, priceRangeText);
        }
        // priceIcon is updated by two separate blocks: bindActive from the price range and
        // bindSelected from the filter-expanded state, each run by its own bits.
        if ((dirtyFlags & 392) != 0) {
            BindingAdapters.bindSelected(this.priceIcon, filterBadge);
        }
        if ((dirtyFlags & 400) != 0) {
            BindingAdapters.bindActive(this.sortTypeIcon, isFieldSort);
            this.sortTypeText.setSelected(isFieldSort);
        }
        // sortTypeIcon is likewise active for a FIELD sort and selected from the sort-panel-open
        // state.
        if ((dirtyFlags & 388) != 0) {
            BindingAdapters.bindSelected(this.sortTypeIcon, hasPending);
        }
        if ((dirtyFlags & 448) != 0) {
            BindingAdapters.bindSelected(this.listModeIcon, isListView);
        }
    }
    // Listener Stub Implementations
    public static class SortClickListener implements android.view.View.OnClickListener{
        public AddOnSearchViewModel2 value;

        /**
         * init returns null for a null model, and executeBindings sets that null as the listener,
         * so onClick never runs with a null value. The same holds for the other two stubs.
         */
        public SortClickListener init(AddOnSearchViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This stub is attached to sortTypeLayout.
            this.value.toggleSortPanel(arg0);
        }
    }
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        public AddOnSearchViewModel2 value;

        public ApplyClickListener init(AddOnSearchViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This stub is attached to rootLayout.
            this.value.toggleFilterExpanded(arg0);
        }
    }
    public static class ResetClickListener implements android.view.View.OnClickListener{
        public AddOnSearchViewModel2 value;

        public ResetClickListener init(AddOnSearchViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This stub is attached to priceLayout.
            this.value.resetPriceFilter(arg0);
        }
    }
    // Listeners
    @Nullable2
    public final View.OnClickListener mCallback;

    @Override
    public final void onClick(int sourceView, android.view.View callbackArg_0) {

        // mViewModel is read at click time, and a click with no view model set is ignored.
        // sourceView is not checked, because filterLayout is the only view given mCallback.
        BaseSearchViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onFilterClick(callbackArg_0);
        }
    }
}
