/*
 * Binds a price-range popup's views to an AddOnSearchViewModel2. Four LiveData values from the
 * view model fill the range title, the min and max price inputs and the visibility of the expanded
 * filter view. Two click listeners and two inverse listeners send taps and typed prices back to
 * the view model. A new view model, an observed LiveData change or a full invalidation only sets
 * bits in mDirtyFlags under the instance lock. executeBindings later takes and clears those bits
 * and touches only the views whose bits are set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.R;
import com.brimeto.android.model.category.PriceRangeDTO;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

public class AddOnSearchBinding extends PopAddOnPriceRangeBinding {
    @MaybeNull
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @MaybeNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public CancelClickListener mCancelClickListener;
    /**
     * Starts at -1 so every bit counts as pending until invalidateAll in the constructor replaces
     * it with 32.
     */
    public long mDirtyFlags = -1L;
    public SearchClickListener mSearchClickListener;
    /**
     * Both watchers are attached to the two price inputs only on a pass that has bit 5 (0x20) set.
     */
    public InverseBindingListener mMaxPriceWatcher;
    public InverseBindingListener mPriceWatcher;

    public AddOnSearchBinding(@MaybeNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine views under root into an array indexed 0 to 8, which the second
        // constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AddOnSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed field slots, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (EditText) bindings[3], (EditText) bindings[2], (Guideline) bindings[7], (Guideline) bindings[6], (RecyclerView) bindings[8], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        this.mMaxPriceWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the typed max price into the view model's max-price LiveData. If no view
                // model or LiveData exists yet, the text is dropped and not sent later.
                String s = TextBindingAdapters.getTextString(AddOnSearchBinding.this.maxPriceInput);
                AddOnSearchViewModel2 model = AddOnSearchBinding.this.mViewModel;
                if (model != null) {
                    MutableLiveData<String> q = model.getMaxPriceInput();
                    if (q != null) {
                        q.setValue(s);
                    }
                }
            }
        };
        this.mPriceWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same path as the max-price watcher, but for the min-price input and
                // getMinPriceInput.
                String s = TextBindingAdapters.getTextString(AddOnSearchBinding.this.minPriceInput);
                AddOnSearchViewModel2 model = AddOnSearchBinding.this.mViewModel;
                if (model != null) {
                    MutableLiveData<String> q = model.getMinPriceInput();
                    if (q != null) {
                        q.setValue(s);
                    }
                }
            }
        };
        // Clears the tags on the bound views once the views have been mapped.
        this.filterExpandedView.setTag(null);
        this.maxPriceInput.setTag(null);
        this.minPriceInput.setTag(null);
        this.searchButton.setTag(null);
        this.priceRangeText.setTag(null);
        this.cancelButton.setTag(null);
        this.setRootTag(root);
        // Must run last, after every field is set, because the pass it requests reads the
        // listeners and views assigned above.
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.gl_s, 6);
        sViewsWithIds.put(R.id.gl_e, 7);
        sViewsWithIds.put(R.id.rv_price_range_menu, 8);
    }

    /**
     * Handles slot 2, the filter-expanded LiveData. On BR._all it sets bit value 4 so filter
     * visibility is re-read; any other id returns false and marks nothing dirty.
     */
    private boolean onChangeSelectedLiveData(MutableLiveData<Boolean> view, int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, @MaybeNull Object o) {
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == n) {
            this.setViewModel((AddOnSearchViewModel2) o);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@MaybeNull AddOnSearchViewModel2 addOnSearchViewModel2) {
        this.mViewModel = addOnSearchViewModel2;
        synchronized (this) {
            // Bit 0x10 is in every section mask of executeBindings, so the next pass re-reads all
            // four LiveData and rebuilds both click listeners. The text watchers stay as they are,
            // because attaching them needs 0x20.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handles slot 3, the max-price LiveData, and sets bit value 8 so the max-price text is
     * rebound.
     */
    public final boolean onChangeKeywordLiveData(MutableLiveData<String> view, int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the min-price LiveData, and sets bit value 2 so the min-price text is
     * rebound.
     */
    public final boolean onChangeTitleLiveData(MutableLiveData<String> view, int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the price-range LiveData, and sets bit value 1 so the range title is
     * rebound.
     */
    public final boolean onChangePriceRangeLiveData(LiveData<PriceRangeDTO> view, int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. The value 32 alone is enough because every section mask
            // in executeBindings includes 0x20.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // n is the slot number that executeBindings passes to updateLiveDataRegistration: 0 price
        // range, 1 min price, 2 filter expanded, 3 max price.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeKeywordLiveData((MutableLiveData) object, n2);
            }
            case 2: {
                return this.onChangeSelectedLiveData((MutableLiveData) object, n2);
            }
            case 1: {
                return this.onChangeTitleLiveData((MutableLiveData) object, n2);
            }
            case 0: {
                return this.onChangePriceRangeLiveData((LiveData) object, n2);
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags in one locked step. Bits raised by another thread while views
        // are being updated go into the fresh field and are left for a later pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddOnSearchViewModel2 mViewModel = this.mViewModel;
        Boolean f;
        String textValue3;
        AnalyticsEvent2 pvClick;
        SearchClickListener searchClickListener;
        CancelClickListener cancelClickListener;
        String textValue6;
        String rangeTitle;
        // Bits 0-3 follow the observed live data, bit 4 the view model and bit 5 a full rebind
        if ((mDirtyFlags & 0x3FL) != 0L) {
            // With a view model set to null, bit 0x10 takes the else branch here. The listeners
            // become null, and the setOnClickListener calls below detach both buttons.
            if ((mDirtyFlags & 0x30L) != 0L && mViewModel != null) {
                pvClick = mViewModel.getPriceSelectMopAction();
                if (this.mSearchClickListener == null) {
                    this.mSearchClickListener = new SearchClickListener();
                }
                // bind returns the shared instance only for a non-null model, so one listener
                // object is reused across view model changes.
                searchClickListener = this.mSearchClickListener.bind(mViewModel);
                if (this.mCancelClickListener == null) {
                    this.mCancelClickListener = new CancelClickListener();
                }
                cancelClickListener = this.mCancelClickListener.bind(mViewModel);
            } else {
                pvClick = null;
                searchClickListener = null;
                cancelClickListener = null;
            }
            if ((mDirtyFlags & 0x31L) != 0L) {
                LiveData<PriceRangeDTO> priceRange;
                if (mViewModel != null) {
                    priceRange = mViewModel.getPriceRange();
                } else {
                    priceRange = null;
                }
                // Moves observation of slot 0 to the current LiveData, or drops it when null, so a
                // replaced view model's old LiveData no longer triggers rebinds.
                this.updateLiveDataRegistration(0, priceRange);
                PriceRangeDTO dto;
                if (priceRange != null) {
                    dto = priceRange.getValue();
                } else {
                    dto = null;
                }
                if (dto != null) {
                    rangeTitle = dto.rangeTitle;
                } else {
                    rangeTitle = null;
                }
            } else {
                rangeTitle = null;
            }
            if ((mDirtyFlags & 0x32L) != 0L) {
                LiveData textValue2;
                if (mViewModel != null) {
                    textValue2 = mViewModel.getMinPriceInput();
                } else {
                    textValue2 = null;
                }
                // Same as slot 0, for the min-price LiveData.
                this.updateLiveDataRegistration(1, textValue2);
                if (textValue2 != null) {
                    textValue3 = (String) textValue2.getValue();
                } else {
                    textValue3 = null;
                }
            } else {
                textValue3 = null;
            }
            if ((mDirtyFlags & 0x34L) != 0L) {
                LiveData textValue4;
                if (mViewModel != null) {
                    textValue4 = mViewModel.getFilterExpanded();
                } else {
                    textValue4 = null;
                }
                // Same as slot 0, for the filter-expanded LiveData.
                this.updateLiveDataRegistration(2, textValue4);
                if (textValue4 != null) {
                    f = (Boolean) textValue4.getValue();
                } else {
                    f = null;
                }
            } else {
                f = null;
            }
            if ((mDirtyFlags & 0x38L) != 0L) {
                LiveData textValue5;
                if (mViewModel != null) {
                    textValue5 = mViewModel.getMaxPriceInput();
                } else {
                    textValue5 = null;
                }
                // Same as slot 0, for the max-price LiveData.
                this.updateLiveDataRegistration(3, textValue5);
                if (textValue5 != null) {
                    textValue6 = (String) textValue5.getValue();
                } else {
                    textValue6 = null;
                }
            } else {
                textValue6 = null;
            }
        }
        else {
            textValue6 = null;
            pvClick = null;
            searchClickListener = null;
            cancelClickListener = null;
            rangeTitle = null;
            textValue3 = null;
            f = null;
        }
        // Example: after only the filter LiveData changes, mDirtyFlags is 4. 4 & 0x34 is nonzero,
        // while 4 & 0x38, 0x32, 0x30 and 0x31 are all zero, so only the filter view's visibility
        // is updated.
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            BindingAdapters.bindVisibleGone(this.filterExpandedView, f);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            TextBindingAdapters.setText(this.maxPriceInput, textValue6);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            // Runs only on a full rebind, so after construction the watchers are attached once and
            // not on later view model changes.
            TextBindingAdapters.setTextWatcher(this.maxPriceInput, null, null, null, this.mMaxPriceWatcher);
            TextBindingAdapters.setTextWatcher(this.minPriceInput, null, null, null, this.mPriceWatcher);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            TextBindingAdapters.setText(this.minPriceInput, textValue3);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            this.searchButton.setOnClickListener(searchClickListener);
            // The action from getPriceSelectMopAction is handed to bindClickDot alongside the
            // search click listener. It is null whenever the view model is absent.
            BindingAdapters.bindClickDot(this.searchButton, pvClick);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            TextBindingAdapters.setText(this.priceRangeText, rangeTitle);
        }
    }

    public static class CancelClickListener implements View.OnClickListener
    {
        public AddOnSearchViewModel2 mModel;

        /**
         * Returns null for a null model, so the caller sets a null listener and the button loses
         * its click handling.
         */
        public CancelClickListener bind(final AddOnSearchViewModel2 mModel) {
            this.mModel = mModel;
            CancelClickListener cancelClickListener;
            if (mModel == null) {
                cancelClickListener = null;
            }
            else {
                cancelClickListener = this;
            }
            return cancelClickListener;
        }

        @Override
        public void onClick(final View view) {
            // mModel is always non-null here, because this listener is attached only when bind
            // returned this, which requires a non-null model.
            this.mModel.clearPriceInput(view);
        }
    }

    public static class SearchClickListener implements View.OnClickListener
    {
        public AddOnSearchViewModel2 mModel;

        public SearchClickListener bind(final AddOnSearchViewModel2 mModel) {
            SearchClickListener searchClickListener = null;
            this.mModel = mModel;
            if (mModel != null) {
                searchClickListener = this;
            }
            return searchClickListener;
        }

        @Override
        public void onClick(final View view) {
            // As with the cancel listener, this runs only when bind received a non-null model.
            this.mModel.confirmPriceInput(view);
        }
    }
}
