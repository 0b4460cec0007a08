/*
 * Binds a BaseSearchViewModel's LiveData values to the sort and filter header views. setViewModel
 * and the onChange handlers set bits in mDirtyFlags under the object's lock. executeBindings takes
 * and clears those flags, reads only the LiveData whose bits are set, and registers each one under
 * a fixed local field id from 0 to 7. It then pushes the results to the views through
 * BindingAdapters. Bit 0x100 tracks the view model and 0x200 a full invalidation, and
 * executeBindings adds higher bits to its own copy to carry branch results into later sections.
 * Clicks reach the view model through three reusable listener objects and mCallback.
 */
package unnamed;



import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.search.SearchResources;
import com.brimeto.android.model.category.ExpressButton;
import com.brimeto.android.model.category.SearchSortParam;
import com.brimeto.android.viewmodel.search.BaseSearchViewModel;
import com.brimeto.android.viewmodel.search.SortParamType;

public class SearchSortBinding extends SearchHeadSortMenuBinding implements ClickCallbackListener.ClickHandler {

	@Nullable2
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable2
	public static final SparseIntArray sViewsWithIds = null;
	/**
	 * Click handler for resetLayout, created once with source id 1.
	 */
	@Nullable2
	public final View.OnClickListener mCallback;
	/**
	 * Bits 0x1 to 0x80 stand for the LiveData at local field ids 0 to 7, 0x100 for the view model
	 * and 0x200 for a full rebind. The constructor's invalidateAll replaces the initial -1 with
	 * 0x200.
	 */
	public long mDirtyFlags = -1L;

	public SearchSortBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 8 is the number of LiveData local field ids that onFieldChange dispatches.
		super(bindingComponent, root, 8
				  , (ConstraintLayout) bindings[1]
				  , (ConstraintLayout) bindings[10]
				  , (ConstraintLayout) bindings[7]
				  , (ConstraintLayout) bindings[4]
				  , (ConstraintLayout) bindings[0]
				  , (AppCompatImageView) bindings[2]
				  , (AppCompatImageView) bindings[3]
				  , (ImageView) bindings[12]
				  , (ImageView) bindings[8]
				  , (ImageView) bindings[6]
				  , (TextView) bindings[11]
				  , (TextView) bindings[9]
				  , (TextView) bindings[5]
		);
		// Clears the binding tags that mapBindings used to find these views.
		this.filterLayout.setTag(null);
		this.resetLayout.setTag(null);
		this.sortClearLayout.setTag(null);
		this.sortButtonLayout.setTag(null);
		this.filterEnabledLayout.setTag(null);
		this.expressSelectedIcon.setTag(null);
		this.expressIcon.setTag(null);
		this.filterReadyIcon.setTag(null);
		this.sortTypeIcon.setTag(null);
		this.sortFieldIcon.setTag(null);
		this.filterText.setTag(null);
		this.sortText.setTag(null);
		this.sortLabel.setTag(null);
		setRootTag(root);
		// Created before invalidateAll requests the first rebind, and that pass attaches it to
		// resetLayout through the 0x200 section.
		mCallback = new ClickCallbackListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Every section mask in executeBindings except 0x2cc00 includes 0x200, and that one is
			// reached through bits the folded section derives. So this bit alone refreshes every
			// view.
			mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids match the updateLiveDataRegistration slots in executeBindings: 0 express buttons, 1
		// sort param choice, 2 sort panel open, 3 front sort param, 4 folded flow, 5 sort type, 6
		// filter ready, 7 filter enabled.
		switch (localFieldId) {
			case 0:
				return onChangeExpressButton((MediatorLiveData<ExpressButton>) object, fieldId);
			case 1:
				return onChangeSortParam((androidx.lifecycle.LiveData<SearchSortParam>) object, fieldId);
			case 2:
				return onChangeAnimFlag((MutableLiveData<Boolean>) object, fieldId);
			case 3:
				return onChangeOtherFlag((androidx.lifecycle.LiveData<SearchSortParam>) object, fieldId);
			case 4:
				return onChangeEnableFlag((MutableLiveData<Boolean>) object, fieldId);
			case 5:
				return onChangeSortType((MediatorLiveData<SortParamType>) object, fieldId);
			case 6:
				return onChangeVisibleFlag((MediatorLiveData<Boolean>) object, fieldId);
			case 7:
				return onChangeSortLabel((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
		}
		// Unknown ids report no change.
		return false;
	}

	/**
	 * Only whole-value changes (BR.all) mark the field dirty. Any other fieldId returns
	 * false and leaves the flags as they were. The handlers below follow the same pattern with
	 * their own bit.
	 */
	private boolean onChangeExpressButton(MediatorLiveData<ExpressButton> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSortParam(androidx.lifecycle.LiveData<SearchSortParam> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAnimFlag(MutableLiveData<Boolean> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeOtherFlag(androidx.lifecycle.LiveData<SearchSortParam> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeEnableFlag(MutableLiveData<Boolean> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSortType(MediatorLiveData<SortParamType> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVisibleFlag(MediatorLiveData<Boolean> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSortLabel(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
		if (fieldId == BR.all) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so changes that arrive during this pass
			// set fresh bits for the next one instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// The view model is read once so the whole pass works with the same instance.
		BaseSearchViewModel viewModel = this.viewModel;
		androidx.lifecycle.LiveData<ExpressButton> viewModelGetExpressButtons;
		ExpressButton expressButtonObjValue;
		boolean hasExpressButton;
		boolean sortParamChoiceNotNull;
		String textPostfix;
		boolean sortTextIsNull;
		SortClickListener sortClickListener;
		FilterClickListener filterClickListener;
		ResetClickListener resetClickListener;
		AnalyticsEvent2 viewModelGetFilterState;
		Boolean sortPanelOpen;
		AnalyticsEvent2 frontClickDot;
		boolean frontTextNotEmpty;
		boolean sortTypeIsField;
		Boolean filterEnabled;
		Boolean filterReady;
		String frontCurrentIcon;
		String frontText;
		boolean sortTypeIsFrontField;
		boolean folded;

		// 0x3ff covers the eight LiveData bits plus 0x100 and 0x200. When none of them is set,
		// every value keeps its default.
		if ((dirtyFlags & 0x3ffL) != 0L) {
			if ((dirtyFlags & 0x301L) != 0L) {
				if (viewModel != null) {
					viewModelGetExpressButtons = viewModel.getExpressButtons();
				} else {
					viewModelGetExpressButtons = null;
				}
				// Registering under id 0 moves observation to the current LiveData. A null
				// LiveData ends observation of the previous one.
				updateLiveDataRegistration(0, viewModelGetExpressButtons);

				if (viewModelGetExpressButtons != null) {
					expressButtonObjValue = viewModelGetExpressButtons.getValue();
				} else {
					expressButtonObjValue = null;
				}
				hasExpressButton = expressButtonObjValue != null;
				// Records the result in the local copy only: 0x20000 when a button is present,
				// 0x10000 when it is absent. The icon section below reads these bits.
				if ((dirtyFlags & 0x301L) != 0L) {
					if (hasExpressButton) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}
			} else {
				hasExpressButton = false;
				viewModelGetExpressButtons = null;
				expressButtonObjValue = null;
			}
			if ((dirtyFlags & 0x302L) != 0L) {
				androidx.lifecycle.LiveData<SearchSortParam> sortParamChoice;
				if (viewModel != null) {
					sortParamChoice = viewModel.getSortParamChoice();
				} else {
					sortParamChoice = null;
				}
				updateLiveDataRegistration(1, sortParamChoice);

				SearchSortParam sortParamChoiceObjValue;
				if (sortParamChoice != null) {
					sortParamChoiceObjValue = sortParamChoice.getValue();
				} else {
					sortParamChoiceObjValue = null;
				}
				sortParamChoiceNotNull = sortParamChoiceObjValue != null;
				if (sortParamChoiceObjValue != null) {
					textPostfix = sortParamChoiceObjValue.getText();
				} else {
					textPostfix = null;
				}
				sortTextIsNull = textPostfix == null;
				// 0x2000 marks a missing sort text and 0x1000 a present one, in the local copy
				// only.
				if ((dirtyFlags & 0x302L) != 0L) {
					if (sortTextIsNull) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
			} else {
				sortParamChoiceNotNull = false;
				sortTextIsNull = false;
				textPostfix = null;
			}
			// Listeners are rebuilt only on a view model change or a full rebind. With a null view
			// model all three stay null, and the setters below then remove the click handlers.
			if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
				// 创建点击事件
				if (mSortClick == null) {
					// Listener objects are reused across passes; bindViewModel points them at the
					// current view model.
					mSortClick = new SortClickListener();
				}
				sortClickListener = mSortClick.bindViewModel(viewModel);
				if (mFilterClick == null) {
					mFilterClick = new FilterClickListener();
				}
				filterClickListener = mFilterClick.bindViewModel(viewModel);
				if (mResetClick == null) {
					mResetClick = new ResetClickListener();
				}
				resetClickListener = mResetClick.bindViewModel(viewModel);
				viewModelGetFilterState = viewModel.getFilterState();
			} else {
				filterClickListener = null;
				sortClickListener = null;
				resetClickListener = null;
				viewModelGetFilterState = null;
			}
			if ((dirtyFlags & 0x304L) != 0L) {
				androidx.lifecycle.LiveData<Boolean> sortPanelOpenLive;
				if (viewModel != null) {
					sortPanelOpenLive = viewModel.getSortPanelOpenLive();
				} else {
					sortPanelOpenLive = null;
				}
				updateLiveDataRegistration(2, sortPanelOpenLive);

				if (sortPanelOpenLive != null) {
					sortPanelOpen = sortPanelOpenLive.getValue();
				} else {
					sortPanelOpen = null;
				}
			} else {
				sortPanelOpen = null;
			}
			if ((dirtyFlags & 0x308L) != 0L) {
				androidx.lifecycle.LiveData<SearchSortParam> viewModelGetFrontSortParamLive;
				if (viewModel != null) {
					viewModelGetFrontSortParamLive = viewModel.getFrontSortParamLive();
				} else {
					viewModelGetFrontSortParamLive = null;
				}
				updateLiveDataRegistration(3, viewModelGetFrontSortParamLive);

				SearchSortParam viewModelGetFrontSortParamLiveObjValue;
				if (viewModelGetFrontSortParamLive != null) {
					viewModelGetFrontSortParamLiveObjValue = viewModelGetFrontSortParamLive.getValue();
				} else {
					viewModelGetFrontSortParamLiveObjValue = null;
				}
				if (viewModelGetFrontSortParamLiveObjValue != null) {
					frontClickDot = viewModelGetFrontSortParamLiveObjValue.getClickDot();
					frontText = viewModelGetFrontSortParamLiveObjValue.getText();
					frontCurrentIcon = viewModelGetFrontSortParamLiveObjValue.getCurrentIcon();
				} else {
					frontCurrentIcon = null;
					frontClickDot = null;
					frontText = null;
				}
				// Only a length above zero shows the clear control, so null and "" both give
				// false.
				frontTextNotEmpty = (frontText != null ? frontText.length() : 0) > 0;
			} else {
				frontTextNotEmpty = false;
				frontCurrentIcon = null;
				frontClickDot = null;
				frontText = null;
			}
			if ((dirtyFlags & 0x311L) != 0L) {
				androidx.lifecycle.LiveData<Boolean> foldedFlow;
				if (viewModel != null) {
					foldedFlow = viewModel.getFoldedFlow();
				} else {
					foldedFlow = null;
				}
				updateLiveDataRegistration(4, foldedFlow);
				// safeUnbox turns a null value into false, so a missing folded value counts as
				// unfolded.
				folded = androidx.databinding.ViewDataBinding.safeUnbox(foldedFlow != null ? foldedFlow.getValue() : null);
				// Folded sets 0x8000 and 0x800, unfolded sets 0x4000 and 0x400. These bits choose
				// which ExpressButton icons are read in the next section.
				if ((dirtyFlags & 0x311L) != 0L) {
					if (folded) {
						dirtyFlags |= 0x8800L;
					} else {
						dirtyFlags |= 0x4400L;
					}
				}
			} else {
				folded = false;
			}
			if ((dirtyFlags & 0x320L) != 0L) {
				androidx.lifecycle.LiveData<SortParamType> viewModelGetSortTypeLive;
				if (viewModel != null) {
					viewModelGetSortTypeLive = viewModel.getSortTypeLive();
				} else {
					viewModelGetSortTypeLive = null;
				}
				updateLiveDataRegistration(5, viewModelGetSortTypeLive);

				SortParamType viewModelGetSortTypeLiveValue;
				if (viewModelGetSortTypeLive != null) {
					viewModelGetSortTypeLiveValue = viewModelGetSortTypeLive.getValue();
				} else {
					viewModelGetSortTypeLiveValue = null;
				}
				// A null sort type matches neither constant, so both flags end up false.
				sortTypeIsField = viewModelGetSortTypeLiveValue == SortParamType.FIELD;
				sortTypeIsFrontField = viewModelGetSortTypeLiveValue == SortParamType.FRONT_FIELD;
			} else {
				sortTypeIsFrontField = false;
				sortTypeIsField = false;
			}
			if ((dirtyFlags & 0x340L) != 0L) {
				androidx.lifecycle.LiveData<Boolean> filterReadyLive;
				if (viewModel != null) {
					filterReadyLive = viewModel.getFilterReadyLive();
				} else {
					filterReadyLive = null;
				}
				updateLiveDataRegistration(6, filterReadyLive);
				if (filterReadyLive != null) {
					filterReady = filterReadyLive.getValue();
				} else {
					filterReady = null;
				}
			} else {
				filterReady = null;
			}
			if ((dirtyFlags & 0x380L) != 0L) {
				androidx.lifecycle.LiveData<Boolean> filterEnabledLive;
				if (viewModel != null) {
					filterEnabledLive = viewModel.getFilterEnabledLive();
				} else {
					filterEnabledLive = null;
				}
				updateLiveDataRegistration(7, filterEnabledLive);
				if (filterEnabledLive != null) {
					filterEnabled = filterEnabledLive.getValue();
				} else {
					filterEnabled = null;
				}
			} else {
				filterEnabled = null;
			}
		} else {
			// With none of the 0x3ff bits set, the derived bits are never added either, so no
			// setter below runs in this pass.
			filterEnabled = null;
			sortTypeIsFrontField = false;
			filterReady = null;
			filterClickListener = null;
			folded = false;
			sortClickListener = null;
			sortTypeIsField = false;
			viewModelGetExpressButtons = null;
			textPostfix = null;
			sortParamChoiceNotNull = false;
			resetClickListener = null;
			viewModelGetFilterState = null;
			sortPanelOpen = null;
			frontText = null;
			frontClickDot = null;
			expressButtonObjValue = null;
			hasExpressButton = false;
			sortTextIsNull = false;
			frontTextNotEmpty = false;
			frontCurrentIcon = null;
		}

		String selectExpressIconUrl;
		String expressIconUrl;
		boolean expressIconVisible;
		String iconUrl;
		String selectIconUrl;
		// 0x2cc00 joins the four folded bits with 0x20000. The express-button LiveData is fetched
		// and registered again here because the earlier read happens only under 0x301, while the
		// folded bits can be set without it.
		if ((dirtyFlags & 0x2cc00L) != 0L) {
			if (viewModel != null) {
				viewModelGetExpressButtons = viewModel.getExpressButtons();
			}
			updateLiveDataRegistration(0, viewModelGetExpressButtons);
			if (viewModelGetExpressButtons != null) {
				expressButtonObjValue = viewModelGetExpressButtons.getValue();
			}
			// The select express icon is read only in the folded case (0x800).
			selectExpressIconUrl = (dirtyFlags & 0x800L) != 0L && expressButtonObjValue != null
					? expressButtonObjValue.getSelectExpressIcon() : null;
			if ((dirtyFlags & 0x20400L) != 0L) {
				if (expressButtonObjValue != null) {
					expressIconUrl = expressButtonObjValue.getExpressIcon();
				} else {
					expressIconUrl = null;
				}
				// With a button present (0x20000), only an empty express icon string hides the
				// view; "" gives false, while null gives true.
				expressIconVisible = (dirtyFlags & 0x20000L) != 0L
						? !(expressIconUrl != null ? expressIconUrl.isEmpty() : false) : false;
			} else {
				expressIconVisible = false;
				expressIconUrl = null;
			}
			// The plain icon is read only when unfolded (0x4000), and the select icon only when
			// folded (0x8000).
			iconUrl = (dirtyFlags & 0x4000L) != 0L && expressButtonObjValue != null ? expressButtonObjValue.getIcon() : null;
			selectIconUrl = (dirtyFlags & 0x8000L) != 0L && expressButtonObjValue != null
					? expressButtonObjValue.getSelectIcon() : null;
		} else {
			expressIconVisible = false;
			selectExpressIconUrl = null;
			iconUrl = null;
			selectIconUrl = null;
			expressIconUrl = null;
		}
		// When the chosen sort param has no text, the filter string resource is shown instead.
		if ((dirtyFlags & 0x302L) != 0L) {
			if (sortTextIsNull) {
				textPostfix = this.filterText.getResources().getString(SearchResources.string.filter);
			}
		} else {
			textPostfix = null;
		}
		boolean foldedDirty = (dirtyFlags & 0x311L) != 0L;
		// 展开时用选中图标，否则用普通图标
		if (foldedDirty) {
			// Traced: unfolded, expressSelectedIcon gets getExpressIcon and expressIcon gets
			// getIcon. Folded, they get getSelectExpressIcon and getSelectIcon.
			if (!folded) {
				selectExpressIconUrl = expressIconUrl;
			}
			if (folded) {
				iconUrl = selectIconUrl;
			}
		} else {
			selectExpressIconUrl = null;
			iconUrl = null;
		}
		// Forced off unless the express button was read in this pass and one exists.
		if ((dirtyFlags & 0x301L) == 0L || !hasExpressButton) {
			expressIconVisible = false;
		}

		// Following the listener bodies, a click on filterLayout calls onFilterClick, one on
		// sortButtonLayout calls toggleSortPanel, and one on sortClearLayout calls
		// onSortClearClick.
		if ((dirtyFlags & 0x300L) != 0L) {
			BindingAdapters.bindClickDot(this.filterLayout, viewModelGetFilterState);
			this.filterLayout.setOnClickListener(sortClickListener);
			this.sortClearLayout.setOnClickListener(resetClickListener);
			this.sortButtonLayout.setOnClickListener(filterClickListener);
		}
		if ((dirtyFlags & 0x301L) != 0L) {
			BindingAdapters.bindVisibleGone(this.filterLayout, expressIconVisible);
		}
		if ((dirtyFlags & 0x302L) != 0L) {
			BindingAdapters.bindVisibleInvisible(this.resetLayout, sortParamChoiceNotNull);
			TextViewBindingAdapter.setText(this.filterText, textPostfix);
		}
		// Runs only on a full rebind; these bindings don't depend on any data.
		if ((dirtyFlags & 0x200L) != 0L) {
			this.resetLayout.setOnClickListener(mCallback);
			BindingAdapters.bindDotTags(this.sortButtonLayout, "sort_button_click", "", null);
		}
		if ((dirtyFlags & 0x308L) != 0L) {
			BindingAdapters.bindClickDot(this.sortClearLayout, frontClickDot);
			BindingAdapters.bindVisibleGone(this.sortClearLayout, frontTextNotEmpty);
			// Only the image URL is bound here; every other adapter argument is null.
			BindingAdapters.bindImage(this.sortTypeIcon, frontCurrentIcon, null, null, null, null, null, null, null,
					null, null, null, null, null);
			TextViewBindingAdapter.setText(this.sortText, frontText);
		}
		if ((dirtyFlags & 0x380L) != 0L) {
			BindingAdapters.bindVisibleGone(this.filterEnabledLayout, filterEnabled);
		}
		// Both icons are gated by the same flag because each URL comes from the folded branch.
		if (foldedDirty) {
			BindingAdapters.bindImage(this.expressSelectedIcon, selectExpressIconUrl, null, null, null, null, null, null,
					null, null, null, null, null, null);
			BindingAdapters.bindImage(this.expressIcon, iconUrl, null, null, null, null, null, null, null, null, null,
					null, null, null);
		}
		if ((dirtyFlags & 0x340L) != 0L) {
			// filterReady sets the selected state of both the icon and the text.
			BindingAdapters.bindSelected(this.filterReadyIcon, filterReady);
			BindingAdapters.bindSelected(this.filterText, filterReady);
		}
		if ((dirtyFlags & 0x320L) != 0L) {
			// FIELD marks the field icon active and the label selected, FRONT_FIELD selects
			// sortText, and any other value clears all three.
			BindingAdapters.bindActive(this.sortFieldIcon, sortTypeIsField);
			this.sortText.setSelected(sortTypeIsFrontField);
			this.sortLabel.setSelected(sortTypeIsField);
		}
		if ((dirtyFlags & 0x304L) != 0L) {
			// sortFieldIcon is bound twice: active from the sort type above and selected from the
			// panel state here.
			BindingAdapters.bindSelected(this.sortFieldIcon, sortPanelOpen);
		}
	}

	// Listeners
	public static class SortClickListener implements View.OnClickListener {
		public BaseSearchViewModel value;

		/**
		 * Returns null for a null view model so the view gets no listener; onClick relies on value
		 * being non-null. The other two listeners follow the same pattern.
		 */
		public SortClickListener bindViewModel(BaseSearchViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.value.onFilterClick(arg0);
		}
	}

	public static class ResetClickListener implements View.OnClickListener {
		public BaseSearchViewModel value;

		public ResetClickListener bindViewModel(BaseSearchViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.value.onSortClearClick(arg0);
		}
	}

	public static class FilterClickListener implements View.OnClickListener {
		public BaseSearchViewModel value;

		public FilterClickListener bindViewModel(BaseSearchViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.value.toggleSortPanel(arg0);
		}
	}

	@Override
	public final void onClick(int _sourceViewId, View callbackArg_0) {
		// The source id is not checked, so every callback routed here refreshes, and without a
		// view model nothing happens.
		BaseSearchViewModel mViewModel = viewModel;

		if (mViewModel != null) {
			mViewModel.refresh();
		}

	}

	public SortClickListener mSortClick;
	public ResetClickListener mResetClick;
	public FilterClickListener mFilterClick;

	public SearchSortBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 is the slot count, indexes 0 to 12, that the main constructor reads.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable2 Object variable) {
		// Only BR.viewModel is accepted; other ids return false.
		if (BR.viewModel == variableId) {
			setViewModel((BaseSearchViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setViewModel(@Nullable2 BaseSearchViewModel ViewModel) {
		// The field is written before the bit is set, so the next executeBindings sees the new
		// view model.
		this.viewModel = ViewModel;
		synchronized (this) {
			// 0x100 falls in every 0x3xx section mask, so a new view model re-reads all LiveData
			// and rebinds the listeners, but it skips the 0x200-only section.
			mDirtyFlags |= 0x100L;
		}
		// notifyPropertyChanged tells observers of this binding's viewModel property, and
		// requestRebind schedules executeBindings.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

}
