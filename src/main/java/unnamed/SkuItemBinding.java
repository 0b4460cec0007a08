/*
 * Binds a SKU option item to a SkuValue and an array of selected values, updating only what
 * changed. Bits 0x1 and 0x2 track the SKU's observable selected and enable flags, 0x4 the SKU
 * itself, 0x8 the selected values and 0x10 a full invalidation. Setters and field callbacks set
 * bits and request a rebind; executeBindings takes the mask, reads only the affected values and
 * updates the root, icon and three text views.
 */
package unnamed;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.item.MOQData;
import com.brimeto.android.model.SkuInfo;
import com.brimeto.android.model.SkuValue;

public class SkuItemBinding extends ItemDetailMoqDimenBinding {

	@Nullable2
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id-only views, every slot of the five-slot array comes from binding tags in the
	 * layout.
	 */
	@Nullable2
	public static final SparseIntArray sViewsWithIds = null;
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10, which every
	 * update mask includes.
	 */
	public long dirtyFlags = -1L;

	public SkuItemBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public SkuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
		, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]
		, (ImageView) bindings[4]
		);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.titleView.setTag(null);
		this.valueView.setTag(null);
		this.unitView.setTag(null);
		this.iconView.setTag(null);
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

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 16;
		}
		requestRebind();
	}

	/**
	 * Unknown variable ids return false; selectedValues must be a String array or the cast throws.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable2 Object variable)  {
		boolean variableSet = true;
		if (BR.selectedSku == variableId) {
			setSelectedSku((SkuValue) variable);
		}
		else if (BR.selectedValues == variableId) {
			setSelectedValues((String[]) variable);
		}
		else {
			variableSet = false;
		}
        return variableSet;
	}

	/**
	 * Bit 0x8 only feeds the MOQ lookup, so new selected values refresh titleView and unitView and
	 * nothing else.
	 */
	@Override
	public void setSelectedValues(@Nullable2 String[] SelectedValues) {
		this.selectedValues = SelectedValues;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.selectedValues);
		super.requestRebind();
	}

	/**
	 * Bit 0x4 is in every update mask, so a new SKU re-reads its flags, name and MOQ and moves
	 * both field listeners to it.
	 */
	@Override
	public void setSelectedSku(@Nullable2 SkuValue SelectedSku) {
		this.selectedSku = SelectedSku;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.selectedSku);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onSelectedChanged((ObservableBoolean) object, fieldId);
			case 1 :
				return onEnableChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Only BR._all marks the field dirty; onEnableChanged follows the same rule with bit 0x2.
	 */
	public final boolean onSelectedChanged(ObservableBoolean SelectedSkuObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onEnableChanged(ObservableBoolean SelectedSkuObj, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taken and cleared under the lock so changes made during this pass are kept for the
			// next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean selectedSkuSelectedGet = false;
		boolean selectedSkuEnableGet = false;
		String selectedSkuName = null;
		String displayDiscountPriceText = null;
		String perDisplay = null;
		SkuValue selectedSku = this.selectedSku;
		String[] selectedValues = this.selectedValues;
		if ((0x1fL & dirtyFlags) != 0) {
			if ((dirtyFlags & 0x15L) != 0) {
				ObservableBoolean selectedSkuSelected = null;
				if (selectedSku != null) {
					// read selectedSku.selected
					selectedSkuSelected = selectedSku.getSelected();
				}
				// A null SKU registers nothing and drops the listener on the previous SKU's
				// selected flag; the flag then reads false.
				updateRegistration(0, selectedSkuSelected);
				if (selectedSkuSelected != null) {
					// read selectedSku.selected.get()
					selectedSkuSelectedGet = selectedSkuSelected.get();
				}
			}
			if ((dirtyFlags & 0x16L) != 0) {
				ObservableBoolean selectedSkuEnable = null;
				if (selectedSku != null) {
					// read selectedSku.enable
					selectedSkuEnable = selectedSku.getEnable();
				}
				updateRegistration(1, selectedSkuEnable);
				if (selectedSkuEnable != null) {
					// read selectedSku.enable.get()
					selectedSkuEnableGet = selectedSkuEnable.get();
				}
			}
			// The name depends on no observable field, so it changes only with a new SKU or full
			// invalidation; a null SKU leaves it null.
			if ((dirtyFlags & 0x14L) != 0 && selectedSku != null) {
				// read selectedSku.name
				selectedSkuName = selectedSku.getName();
			}
		}
		// The MOQ lookup uses both the SKU and the selected values; a null SKU, a null lookup
		// result or a missing moq leaves the dependent texts null.
		if ((0x1cL & dirtyFlags) != 0) {
				SkuInfo selectedSkuAttrMoq = null;
				MOQData skuInfoMoq = null;

				if (selectedSku != null) {
					// read selectedSku.getAttrMoq(selectedValues)
					selectedSkuAttrMoq = selectedSku.getAttrMoq(selectedValues);
				}


					if (selectedSkuAttrMoq != null) {
						// read attrMoq.display_discount_price_text
						displayDiscountPriceText = selectedSkuAttrMoq.display_discount_price_text;
						// read attrMoq.moq
						skuInfoMoq = selectedSkuAttrMoq.moq;
					}


					if (skuInfoMoq != null) {
						// read attrMoq.moq.getPerDisplay()
						perDisplay = skuInfoMoq.getPerDisplay();
					}
		}
		// Example: toggling the enable flag gives mask 0x2, which matches only 0x1f and 0x16, so
		// just the active state of root and icon is reapplied.
		if ((0x16L & dirtyFlags) != 0) {

					BindingAdapters.bindActive(this.root, selectedSkuEnableGet);
					BindingAdapters.bindActive(this.iconView, selectedSkuEnableGet);
		}
		if ((0x15L & dirtyFlags) != 0) {

					this.root.setSelected(selectedSkuSelectedGet);
					this.iconView.setSelected(selectedSkuSelectedGet);
		}
		if ((0x1cL & dirtyFlags) != 0) {

					TextViewBindingAdapter.setText(this.titleView, perDisplay);
					TextViewBindingAdapter.setText(this.unitView, displayDiscountPriceText);
		}
		if ((0x14L & dirtyFlags) != 0) {

					TextViewBindingAdapter.setText(this.valueView, selectedSkuName);
		}
	}
}
