/*
 * Data binding for the item detail layout that keeps a bitmask of what changed and, on rebind,
 * recomputes only the view values that depend on those bits. An item-state object feeds it
 * visible, enabled and scale LiveData, which drive the cart button, hint and thumbnail list. A
 * model feeds it price LiveData, bottom-bar LiveData and the current item detail, which drive the
 * price text, add-to-cart button and title. Setters and LiveData callbacks only set dirty bits and
 * request a rebind; executeBindings then snapshots the bits, reads the sources, re-registers each
 * LiveData in its local field slot and writes the views.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.view.DragEndTipLayout;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

/**
 * The parent type receives most view references through the super constructor; this subclass adds
 * rootLayout, imageView and textView plus all of the binding logic.
 */
public class ItemDetailLayoutBinding extends FragmentSnapImageBinding {

    @MaybeNull
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but carry no bound value, mapped to slots 8 to 15 of the bindings array;
     * the remaining slots hold views found by tag.
     */
    @MaybeNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drag_layout, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.tv_position, 12);
        sViewsWithIds.put(R.id.s_b, 13);
        sViewsWithIds.put(R.id.cl_indicator, 14);
        sViewsWithIds.put(R.id.v_indicator, 15);
    }
    /**
     * Starts at -1 so every bit is set before the first rebind. After that, bits 0x1 to 0x10 mark
     * LiveData changes for local fields 0 to 4, 0x20 the item-state variable, 0x40 the model and
     * 0x80 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ItemDetailLayoutBinding(@MaybeNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from the view tree using the id table, and the second
        // constructor picks views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ItemDetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (DragEndTipLayout) bindings[8]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[1]
            , (Space) bindings[13]
            , (View) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[15]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.cartButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[7];
        this.textView.setTag(null);
        this.thumbList.setTag(null);
        this.addToCartButton.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Requests a first full rebind so every view gets its values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough: every mask tested in executeBindings includes it, so all
                // views recompute.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @MaybeNull Object variable)  {
        boolean variableSet = true;
        // Any other variable id falls through and is reported as not set.
        if (BR.itemState == variableId) {
            setItemState((SettingsViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((ItemDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@MaybeNull ItemDetailActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only 0x40 is set, so the next rebind recomputes the price, title and button values
            // and leaves the item-state views untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setItemState(@MaybeNull SettingsViewModel itemState) {
        this.mItemState = itemState;
        synchronized(this) {
            // 0x20 marks the item-state variable, which reaches the cart button, hint and
            // thumbnail list on the next rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 visible, 1 price, 2
        // enabled, 3 scale, 4 bottom-bar state; returning true makes ViewDataBinding request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagFlow((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTipFlow((LiveData) object, fieldId);
            case 2 :
                return onChangeEnabledFlow((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeProgressFlow((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeDetailFlow((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFlagFlow(MutableLiveData<Boolean> FlagFlow, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks slot 0 dirty; any other id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with the model's price LiveData, so this bit triggers the price text
     * update.
     */
    public final boolean onChangeTipFlow(LiveData<PriceUIData> TipFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlow(MutableLiveData<Boolean> EnabledFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressFlow(MutableLiveData<Float> ProgressFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailFlow(LiveData<Add2CartButtonState> DetailFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives while the views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsViewModel itemState = this.mItemState;
        ItemDetailActivityViewModel model = this.mModel;
        boolean thumbnailsVisible = false;
        LiveData visibleLive;
        boolean enabled;
        LiveData scaleLive;
        Float scale;
        boolean notZoomed;
        Boolean visible;
        // 0xad combines every bit that touches item-state values: 0x80, 0x20 and the visible,
        // enabled and scale slots.
        if ((0xadL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa1L) != 0L) {
                if (itemState != null) {
                    visibleLive = itemState.getVisibleLive();
                } else {
                    visibleLive = null;
                }
                // Re-registering slot 0 swaps the observed LiveData when itemState has changed;
                // passing null stops observing the old one.
                updateLiveDataRegistration(0, visibleLive);
                if (visibleLive != null) {
                    visible = (Boolean) visibleLive.getValue();
                } else {
                    visible = null;
                }
            } else {
                visibleLive = null;
                visible = null;
            }
            // 0xac includes the scale bit 0x8 because the hint depends on both the enabled and the
            // zoom state.
            long enabledFlags = dirtyFlags & 0xacL;
            if (enabledFlags != 0L) {
                LiveData enabledLive;
                if (itemState != null) {
                    enabledLive = itemState.getEnabledLive();
                } else {
                    enabledLive = null;
                }
                updateLiveDataRegistration(2, enabledLive);
                enabled = safeUnbox(enabledLive != null ? (Boolean) enabledLive.getValue() : null);
                // The derived bits 0x200 (enabled) and 0x100 (disabled) exist only in this local
                // copy and steer the later branches.
                if (enabledFlags != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                enabled = false;
            }
            // 0xa9 includes the visible bit 0x1 because thumbnail visibility depends on both zoom
            // and visibility.
            long scaleFlags = dirtyFlags & 0xa9L;
            if (scaleFlags != 0L) {
                if (itemState != null) {
                    scaleLive = itemState.getScaleLive();
                } else {
                    scaleLive = null;
                }
                updateLiveDataRegistration(3, scaleLive);
                if (scaleLive != null) {
                    scale = (Float) scaleLive.getValue();
                } else {
                    scale = null;
                }
                // A null scale unboxes to 0 and counts as not zoomed; e.g. scale 1.0 gives
                // notZoomed true and sets 0x800, while scale 2.0 gives false and sets 0x400.
                if (safeUnbox(scale) <= 1.05) {
                    notZoomed = true;
                } else {
                    notZoomed = false;
                }
                if (scaleFlags != 0L) {
                    if (notZoomed) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                notZoomed = false;
                scaleLive = null;
                scale = null;
            }
        } else {
            enabled = false;
            notZoomed = false;
            visibleLive = null;
            scaleLive = null;
            scale = null;
            visible = null;
        }
        CharSequence priceText;
        boolean priceVisible;
        String buttonLabel;
        boolean buttonEnabled;
        boolean buttonActive;
        boolean middleStrike;
        SpannableStringBuilder title;
        boolean titleVisible;
        // 0xd2 covers the model bit, invalidation and the price and bottom-bar slots; each inner
        // mask narrows it to one output.
        if ((dirtyFlags & 0xd2L) != 0L) {
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<PriceUIData> priceLive;
                if (model != null) {
                    priceLive = model.getPriceState();
                } else {
                    priceLive = null;
                }
                updateLiveDataRegistration(1, priceLive);
                PriceUIData priceData;
                if (priceLive != null) {
                    priceData = priceLive.getValue();
                } else {
                    priceData = null;
                }
                if (priceData != null) {
                    priceText = priceData.getPriceText();
                    middleStrike = priceData.getHasMiddleStrike();
                } else {
                    middleStrike = false;
                    priceText = null;
                }
                // An empty or null price text yields priceVisible false, which hides the text
                // view.
                priceVisible = (priceText != null ? priceText.length() : 0) > 0;
            } else {
                middleStrike = false;
                priceVisible = false;
                priceText = null;
            }
            // The title has no LiveData slot, so it recomputes only when the model is set or
            // everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0L) {
                ItemDetail detail;
                if (model != null) {
                    detail = model.getCurrentItemDetail();
                } else {
                    detail = null;
                }
                // buildTitleSpan receives null when there is no model or no current detail.
                title = ItemDetailTextUtils.buildTitleSpan(detail != null ? detail.getItemDetail() : null);
                titleVisible = (title != null ? title.length() : 0) > 0;
            } else {
                titleVisible = false;
                title = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData bottomBarState;
                if (model != null) {
                    bottomBarState = model.getBottomBarState();
                } else {
                    bottomBarState = null;
                }
                updateLiveDataRegistration(4, bottomBarState);
                Add2CartButtonState buttonState;
                if (bottomBarState != null) {
                    buttonState = (Add2CartButtonState) bottomBarState.getValue();
                } else {
                    buttonState = null;
                }
                if (buttonState != null) {
                    buttonLabel = buttonState.getLabel();
                    buttonActive = buttonState.isActiveState();
                    buttonEnabled = buttonState.isEnableState();
                } else {
                    buttonEnabled = false;
                    buttonActive = false;
                    buttonLabel = null;
                }
            } else {
                buttonEnabled = false;
                buttonActive = false;
                buttonLabel = null;
            }
        } else {
            buttonEnabled = false;
            priceVisible = false;
            buttonActive = false;
            buttonLabel = null;
            title = null;
            priceText = null;
            middleStrike = false;
            titleVisible = false;
        }
        // When enabled, scale is read again so notZoomed is known even if the scale block above
        // was skipped. For example, when only the enabled slot 0x4 changed, 0xa9 did not match
        // above. If 0xa9 does match, this also settles the 0x400/0x800 bit.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (itemState != null) {
                scaleLive = itemState.getScaleLive();
            }
            updateLiveDataRegistration(3, scaleLive);
            if (safeUnbox(scaleLive != null ? (Float) scaleLive.getValue() : scale) <= 1.05) {
                notZoomed = true;
            } else {
                notZoomed = false;
            }
            if ((dirtyFlags & 0xa9L) != 0L) {
                if (notZoomed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        long enabledFlags = dirtyFlags & 0xacL;
        boolean hintVisible;
        // The hint shows only while enabled and not zoomed; e.g. enabled true with scale 1.5
        // exceeds 1.05 and hides it.
        if (enabledFlags != 0L && enabled) {
            hintVisible = notZoomed;
        } else {
            hintVisible = false;
        }
        boolean visibleValue;
        // Visibility is re-read under 0x800 so a not-zoomed state can use it even when the visible
        // branch above did not run.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (itemState != null) {
                visibleLive = itemState.getVisibleLive();
            }
            updateLiveDataRegistration(0, visibleLive);
            if (visibleLive != null) {
                visible = (Boolean) visibleLive.getValue();
            }
            visibleValue = safeUnbox(visible);
        } else {
            visibleValue = false;
        }
        long scaleFlags = dirtyFlags & 0xa9L;
        // Thumbnails show only when not zoomed and visible is true; a null visible unboxes to
        // false.
        if (scaleFlags != 0L && notZoomed) {
            thumbnailsVisible = visibleValue;
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            // Each view is written only when a bit it depends on is dirty, using the same masks
            // that guarded its computation.
            BindingAdapters.bindVisibleGone(this.cartButton, visible);
        }
        if (enabledFlags != 0L) {
            BindingAdapters.bindVisibleGone(this.imageView, hintVisible);
            BindingAdapters.bindVisibleGone(this.hintText, hintVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            BindingAdapters.bindMiddleStrike(this.textView, middleStrike);
            BindingAdapters.bindVisibleGone(this.textView, priceVisible);
            TextViewBindings.setText(this.textView, priceText);
        }
        if (scaleFlags != 0L) {
            BindingAdapters.bindVisibleGone(this.thumbList, thumbnailsVisible);
        }
        // The button falls back to inactive, disabled and unlabeled when there is no model, no
        // bottom-bar LiveData or no value in it.
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdapters.bindActive(this.addToCartButton, buttonActive);
            this.addToCartButton.setEnabled(buttonEnabled);
            TextViewBindings.setText(this.addToCartButton, buttonLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            BindingAdapters.bindVisibleGone(this.titleText, titleVisible);
            TextViewBindings.setText(this.titleText, title);
        }
    }
}
