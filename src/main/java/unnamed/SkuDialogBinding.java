/*
 * Binds a SKU dialog layout to a view model, a click listener and an enabled flag, updating only
 * views whose inputs changed. Setters and field callbacks set bits in a dirty mask under the
 * object lock and request a rebind; executeBindings takes the mask, re-reads only the affected
 * values, re-registers field listeners and pushes values to views. Bits 0x1 to 0x10 track five
 * observable fields, 0x20 the view model, 0x40 the click handler, 0x80 enabled and 0x100 a full
 * invalidation.
 */
package unnamed;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.dialog.SkuDialogViewModel;

public class SkuDialogBinding extends SkuDialogHeaderThumbBinding {

	@Nullable2
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the iv_show_big view id to slot 8, so that view is found by id; the other slots are
	 * filled from binding tags in the layout.
	 */
	@Nullable2
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ItemDetailResources.id.iv_show_big, 8);
	}
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Starts with every bit set; invalidateAll in the constructor narrows it to 0x100, which every
	 * mask in executeBindings still matches.
	 */
	public long dirtyFlags = -1L;

	public SkuDialogBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public SkuDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 5 as the number of tracked observable fields, matching local ids 0 to 4 in
		// onFieldChange; the casts rely on the slot order of the layout.
		super(bindingComponent, root, 5
		, (ImageView) bindings[7]
		, (ImageView) bindings[8]
		, (ImageView) bindings[1]
		, (TextView) bindings[6], (TextView) bindings[5]
		, (TextView) bindings[3], (TextView) bindings[2]
		, (TextView) bindings[4]
		);
		this.headerImage1.setTag(null);
		this.headerImage3.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.priceText.setTag(null);
		this.stockText.setTag(null);
		this.labelText.setTag(null);
		setRootTag(root);
		// mark everything dirty so the first pass binds all values
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags !=0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the mask with 0x100 rather than ORing it in; since every update mask includes
	 * 0x100, this one bit makes the next pass recompute and apply everything.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 256;
		}
		requestRebind();
	}

	/**
	 * An id this layout does not use returns false and changes nothing. Casts are unchecked, so a
	 * wrong type throws ClassCastException, and null for enabled throws NullPointerException when
	 * unboxed.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable2 Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((SkuDialogViewModel) variable);
		}
		else if (BR.clickHandler == variableId) {
			setClickHandler((View.OnClickListener) variable);
		}
		else if (BR.enabled == variableId) {
			setEnabled((Boolean) variable);
		}
		else {
			variableSet = false;
		}
        return variableSet;
	}

	/**
	 * Each setter stores the value, sets its own bit under the lock, notifies property observers
	 * and requests a rebind; bit 0x40 only refreshes the listeners on headerImage1 and
	 * headerImage3.
	 */
	@Override
	public void setClickHandler(@Nullable2 View.OnClickListener ClickHandler) {
		this.clickHandler = ClickHandler;
		synchronized(this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.clickHandler);
		super.requestRebind();
	}

	/**
	 * Bit 0x20 is in every view-model mask, so a new view model re-reads all five fields and moves
	 * listeners to its fields.
	 */
	@Override
	public void setViewModel(@Nullable2 SkuDialogViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setEnabled(boolean Enabled) {
		this.enabled = Enabled;
		synchronized(this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.enabled);
		super.requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateRegistration in executeBindings; returning true
	 * requests a rebind, and unknown ids return false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onSelectedSummaryChanged((ObservableField<String>) object, fieldId);
			case 1 :
				return onTitleChanged((ObservableField<CharSequence>) object, fieldId);
			case 2 :
				return onOriginalPriceChanged((ObservableField<CharSequence>) object, fieldId);
			case 3 :
				return onNoticesChanged((ObservableField<CharSequence>) object, fieldId);
			case 4 :
				return onSkuLabelChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a fieldId equal to BR._all marks bit 0x1; the four handlers below follow the same rule
	 * with 0x2, 0x4, 0x8 and 0x10.
	 */
	private boolean onSelectedSummaryChanged(ObservableField<String> ViewModelObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onTitleChanged(ObservableField<CharSequence> ViewModelObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onOriginalPriceChanged(ObservableField<CharSequence> ViewModelObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onNoticesChanged(ObservableField<CharSequence> ViewModelObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onSkuLabelChanged(ObservableField<String> ViewModelObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the mask in one locked step, so a change arriving during this pass sets
		// bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SkuDialogViewModel viewModel = this.viewModel;
		View.OnClickListener clickHandler = this.clickHandler;
		boolean enabled = this.enabled;
		String selectedSummaryGet = null;
		String itemIdText = null;
		CharSequence titleTextVal = null;
		CharSequence viewModelGetOriginalPrice = null;
		CharSequence viewModelGetNotices = null;
		boolean hasNotices = false;
		String viewModelGetSkuLabel = null;
		if ((0x13fL & dirtyFlags) != 0) {
			if ((dirtyFlags & 0x121L) != 0) {
				ObservableField<String> viewModelSelectedSummary = null;
				if (viewModel != null) {
					// read viewModel.selectedSummary
					viewModelSelectedSummary = viewModel.getSelectedSummary();
				}
				// Registers slot 0 on the current field; passing null drops the listener on any
				// previous field, so an old view model stops triggering rebinds.
				updateRegistration(0, viewModelSelectedSummary);

				if (viewModelSelectedSummary != null) {
					// read viewModel.selectedSummary.get()
					selectedSummaryGet = viewModelSelectedSummary.get();
				}
			}
			// The item id is not observable, so it refreshes only with a new view model or full
			// invalidation; with no view model the text becomes ID: null, as Java concatenates
			// null as that word.
			if ((dirtyFlags & 0x120L) != 0) {

					// read ("ID: ") + (viewModel.itemId)
					itemIdText = "ID: " + (viewModel != null ? viewModel.getItemId() : null);
			}
			if ((dirtyFlags & 0x122L) != 0) {
				ObservableField<CharSequence> viewModelTitle = null;

				if (viewModel != null) {
					// read viewModel.title
					viewModelTitle = viewModel.getTitle();
				}
				updateRegistration(1, viewModelTitle);


					if (viewModelTitle != null) {
						// read viewModel.title.get()
						titleTextVal = viewModelTitle.get();
					}
			}
			if ((dirtyFlags & 0x124L) != 0) {
				ObservableField<CharSequence> viewModelOriginalPrice = null;

				if (viewModel != null) {
					// read viewModel.originalPrice
					viewModelOriginalPrice = viewModel.getOriginalPrice();
				}
				updateRegistration(2, viewModelOriginalPrice);


					if (viewModelOriginalPrice != null) {
						// read viewModel.originalPrice.get()
						viewModelGetOriginalPrice = viewModelOriginalPrice.get();
					}
			}
			if ((dirtyFlags & 0x128L) != 0) {
				ObservableField<CharSequence> viewModelNotices = null;

				if (viewModel != null) {
					// read viewModel.notices
					viewModelNotices = viewModel.getNotices();
				}
				updateRegistration(3, viewModelNotices);


					if (viewModelNotices != null) {
						// read viewModel.notices.get()
						viewModelGetNotices = viewModelNotices.get();
					}


						// read (viewModel.notices.get().length()) > (0)
						hasNotices = (viewModelGetNotices != null ? viewModelGetNotices.length() : 0) > 0;
			}
			if ((dirtyFlags & 0x130L) != 0) {
				ObservableField<String> viewModelSkuLabel = null;

				if (viewModel != null) {
					// read viewModel.skuLabel
					viewModelSkuLabel = viewModel.getSkuLabel();
				}
				updateRegistration(4, viewModelSkuLabel);


					if (viewModelSkuLabel != null) {
						// read viewModel.skuLabel.get()
						viewModelGetSkuLabel = viewModelSkuLabel.get();
					}
			}
		}
		// Example: after setClickHandler the mask is 0x40, which matches this block and no other
		// view update.
		if ((0x140L & dirtyFlags) != 0) {

					this.headerImage1.setOnClickListener(clickHandler);
					this.headerImage3.setOnClickListener(clickHandler);
		}
		if ((0x121L & dirtyFlags) != 0) {

					BindingAdapters.bindImage(this.headerImage3, selectedSummaryGet, null, null, null, null, null, null, 4, null, null, null, null, null);
		}
		// Example: setting the notices field gives mask 0x8, matching only 0x13f and 0x128, so
		// notices are re-read and titleText's visibility flag and text both update.
		if ((0x128L & dirtyFlags) != 0) {

					BindingAdapters.bindVisibleGone(this.titleText, hasNotices);
					TextViewBindingAdapter.setText(this.titleText, viewModelGetNotices);
		}
		// subtitleText takes its visibility flag from enabled but its text from the item id, so
		// separate masks update them.
		if ((0x180L & dirtyFlags) != 0) {

					BindingAdapters.bindVisibleGone(this.subtitleText, enabled);
		}
		if ((0x120L & dirtyFlags) != 0) {

					TextViewBindingAdapter.setText(this.subtitleText, itemIdText);
		}
		// priceText, stockText and labelText take skuLabel, originalPrice and title, each
		// refreshed by its own field bit, a new view model or full invalidation.
		if ((0x130L & dirtyFlags) != 0) {

					TextViewBindingAdapter.setText(this.priceText, viewModelGetSkuLabel);
		}
		if ((0x124L & dirtyFlags) != 0) {

					TextViewBindingAdapter.setText(this.stockText, viewModelGetOriginalPrice);
		}
		if ((0x122L & dirtyFlags) != 0) {

					TextViewBindingAdapter.setText(this.labelText, titleTextVal);
		}
	}
}
