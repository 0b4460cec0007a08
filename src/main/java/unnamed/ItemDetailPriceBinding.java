/*
 * Data binding that fills the item-detail price card from an ItemDetailInfo and an
 * ItemDetailActivityViewModel. Setters and LiveData callbacks only OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes a snapshot of the bits, clears
 * them and refreshes only the view groups whose bits are set. Item-info fields drive the activity
 * images, icons, status texts and root visibility. Two observed view-model LiveData values drive
 * the price text, the original-price text and whether the price view is shown.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.DetailActInfo;
import com.brimeto.android.model.item.SecKillConfig;
import com.brimeto.android.view.CountdownTimeView;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

/**
 * Binds item-detail activity and price views. Dirty bits: 0x1 price spannable changed, 0x2
 * original price changed, 0x4 item info set, 0x10 view model set, 0x20 full rebind. 0x40 and 0x80
 * are set only inside executeBindings.
 */
public class ItemDetailPriceBinding extends SecKillCardBinding {

  @Nullable2
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable2
  public static final SparseIntArray sViewsWithIds;

  @
          NonNull
  public final ConstraintLayout root;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @Override
  public void setClickListener(@Nullable2 View.OnClickListener clickListener) {
    // Only stores the listener: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.clickListener = clickListener;
  }

  @Override
  public void setItemInfo(@Nullable2 ItemDetailInfo itemInfo) {
    this.itemInfo = itemInfo;
    // The bit is set under the lock before requestRebind, so the pass that requestRebind schedules
    // sees it; 0x4 and 0x20 are what the item-info branch tests.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.itemInfo);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable2 ItemDetailActivityViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x10 belongs to the 0x33, 0x31 and 0x32 masks, so a new view model re-reads and
      // re-registers both LiveData values. It leaves the item-info views alone, because 0x24
      // excludes it.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Every bit starts set so the first executeBindings redraws everything.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemDetailPriceBinding(@Nullable2 DataBindingComponent bindingComponent, @
          NonNull View root) {
    // 13 is the number of bound views: index 0 is the root, and indices 1 to 12 feed the
    // superclass fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemDetailPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, matching the LiveData slots 0 and 1 that
    // executeBindings registers and onFieldChange dispatches on.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (CountdownTimeView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[11]
        , (ImageView) bindings[10]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        );
    this.activityImage.setTag(null);
    this.countdownView.setTag(null);
    this.docUrlIcon.setTag(null);
    this.docUrlIconEnd.setTag(null);
    this.textPicImage.setTag(null);
    this.textPicImageEnd.setTag(null);
    this.plainTextPicLayout.setTag(null);
    this.activityActiveLayout.setTag(null);

    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.originalPriceView.setTag(null);
    this.statusTextView.setTag(null);
    this.statusTipsView.setTag(null);
    this.priceView.setTag(null);

    setRootTag(root);
    // invalidateAll overwrites the all-ones initial flags with 0x20, which every mask in
    // executeBindings contains, so the first pass refreshes every view group.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, and executeBindings is the only place that clears the flags
      // to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int lastFlag, Object status, int bindingState) {
    // lastFlag is the slot given to updateLiveDataRegistration: 0 is the price spannable and 1 is
    // the original-price LiveData. Any other slot reports no change.
    switch (lastFlag) {
        case 0 :
            return onChangeModelBuilder((androidx.lifecycle.LiveData<SpannableStringBuilder>) status, bindingState);
        case 1 :
            return onChangeTipText((androidx.lifecycle.LiveData<CharSequence>) status, bindingState);
    }
    return false;
  }
  public final boolean onChangeModelBuilder(androidx.lifecycle.LiveData<SpannableStringBuilder> modelBuilder, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit and returns true, which makes the
    // framework request a rebind; a specific field id is ignored.
    if (fieldId == BR._all) {
        synchronized (this) {
              mDirtyFlags |= 0x1L;
              return true;
        }
    }
    return false;
  }
  private boolean onChangeTipText(androidx.lifecycle.LiveData<CharSequence> tipText, int fieldId) {
    if (fieldId == BR._all) {
        synchronized (this) {
              mDirtyFlags |= 0x2L;
              return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object setter) {
    // Each known id casts the value and forwards it to its setter, then returns true. A value of
    // the wrong type throws ClassCastException, and an unknown id returns false.
    if (BR.itemInfo == variableId) {
      setItemInfo((ItemDetailInfo) setter);
      return true;
    }
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) setter);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((ItemDetailActivityViewModel) setter);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings(){
    long dirtyFlags;
    // Reading and clearing the flags in one locked step means changes that arrive during this pass
    // set fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ItemDetailInfo itemInfo = this.itemInfo;
    ItemDetailActivityViewModel viewModel = this.viewModel;
    boolean isSecKillPrice;
    boolean isActivityActive;
    boolean isPlainTextPic;
    String clientUrl;
    String statusTips;
    boolean isActivityStatusActive;
    String statusText;
    boolean hasDocUrl;
    String textPic;
    String img;
    // 0x24 means item info changed or a full rebind. A null itemInfo or a null activity info
    // leaves the strings below null.
    if ((dirtyFlags & 0x24L) != 0) {
        isSecKillPrice = ItemDetailTextUtils.isFlashSaleOngoing(itemInfo);
        isActivityActive = ItemDetailTextUtils.hasSecKillTextPic(itemInfo);
        isPlainTextPic = ItemDetailTextUtils.hasPlainTextPic(itemInfo);
        DetailActInfo itemActivityInfo;
        if (itemInfo != null) {
            itemActivityInfo = itemInfo.itemActivityInfo;
        } else {
            itemActivityInfo = null;
        }
        SecKillConfig docConfig;
        if (itemActivityInfo != null) {
            clientUrl = itemActivityInfo.getClientUrl();
            img = itemActivityInfo.img();
            docConfig = itemActivityInfo.getDocConfig();
            statusTips = itemActivityInfo.getStatusTips();
        } else {
            docConfig = null;
            statusTips = null;
            clientUrl = null;
            img = null;
        }
        isActivityStatusActive = ItemDetailTextUtils.isActivityActive(itemActivityInfo);
        String url;
        if (docConfig != null) {
            textPic = docConfig.textPic;
            url = docConfig.url;
            statusText = docConfig.statusText;
        } else {
            statusText = null;
            textPic = null;
            url = null;
        }
        // A null url counts as length 0, so hasDocUrl is true only for a non-empty URL.
        hasDocUrl = (url != null ? url.length() : 0) > 0;
    } else {
        isActivityStatusActive = false;
        hasDocUrl = false;
        isSecKillPrice = false;
        isActivityActive = false;
        isPlainTextPic = false;
        statusText = null;
        statusTips = null;
        clientUrl = null;
        textPic = null;
        img = null;
    }
    // 0x33 covers a price or original-price LiveData change, a new view model, or a full rebind.
    long priceFlags = dirtyFlags & 0x33L;
    androidx.lifecycle.LiveData<SpannableStringBuilder> viewModelModelBuilder;
    CharSequence viewModelTipTextString;
    boolean hasTipText;
    SpannableStringBuilder viewModelModelBuilderValue;
    if (priceFlags != 0) {
        // The price LiveData is re-read only when its own bit, the view-model bit or the
        // full-rebind bit is set; a lone original-price change skips it here.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelModelBuilder = viewModel.getPriceSpannable();
            } else {
                viewModelModelBuilder = null;
            }
            updateLiveDataRegistration(0, viewModelModelBuilder);
            if (viewModelModelBuilder != null) {
                viewModelModelBuilderValue = viewModelModelBuilder.getValue();
            } else {
                viewModelModelBuilderValue = null;
            }
        } else {
            viewModelModelBuilder = null;
            viewModelModelBuilderValue = null;
        }
        androidx.lifecycle.LiveData viewModelTipText;
        if (viewModel != null) {
            viewModelTipText = viewModel.getOriginalPrice();
        } else {
            viewModelTipText = null;
        }
        // Registering on slot 1 moves the observer to the current view model's LiveData, or drops
        // it when the view model is null.
        updateLiveDataRegistration(1, viewModelTipText);
        if (viewModelTipText != null) {
            viewModelTipTextString = (CharSequence) viewModelTipText.getValue();
        } else {
            viewModelTipTextString = null;
        }
        boolean tipTextEmpty = TextUtils.isEmpty(viewModelTipTextString);
        hasTipText = !tipTextEmpty;
        // 0x80 marks a non-empty original price, meaning the price value is needed for visibility;
        // 0x40 marks an empty one and is not tested afterwards.
        if (priceFlags != 0) {
            if (!tipTextEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
    } else {
        viewModelModelBuilder = null;
        viewModelTipTextString = null;
        viewModelModelBuilderValue = null;
        hasTipText = false;
    }
    boolean priceVisible;
    boolean hasModelBuilderValue;
    // Example: only the original price changes, to non-empty text, so the flags are 0x2. The 0x31
    // block was skipped, so the price LiveData is fetched and read here to decide visibility.
    if ((dirtyFlags & 0x80L) != 0) {
        if (viewModel != null) {
            viewModelModelBuilder = viewModel.getPriceSpannable();
        }
        priceVisible = false;
        updateLiveDataRegistration(0, viewModelModelBuilder);
        if (viewModelModelBuilder != null) {
            viewModelModelBuilderValue = viewModelModelBuilder.getValue();
        }
        hasModelBuilderValue = !TextUtils.isEmpty(viewModelModelBuilderValue);
    } else {
        priceVisible = false;
        hasModelBuilderValue = false;
    }
    long visibilityFlags = dirtyFlags & 0x33L;
    // the price view is shown only when both the tip text and the price text are present
    if (visibilityFlags != 0 && hasTipText) {
        priceVisible = hasModelBuilderValue;
    }
    if ((dirtyFlags & 0x24L) != 0) {
        BindingAdapters.bindImage(this.activityImage, img, null, null, null, null, null, null, null, null, null, null, null, null);
        BindingAdapters.bindVisibleGone(this.countdownView, isSecKillPrice);
        BindingAdapters.bindVisibleGone(this.docUrlIcon, hasDocUrl);
        BindingAdapters.bindVisibleGone(this.docUrlIconEnd, hasDocUrl);
        BindingAdapters.bindImage(this.textPicImage, textPic, null, null, null, null, null, null, null, null, null, null, null, null);
        BindingAdapters.bindImage(this.textPicImageEnd, textPic, null, null, null, null, null, null, null, null, null, null, null, null);
        BindingAdapters.bindVisibleGone(this.plainTextPicLayout, isPlainTextPic);
        BindingAdapters.bindVisibleGone(this.activityActiveLayout, isActivityActive);
        BindingAdapters.bindVisibleGone(this.root, isActivityStatusActive);
        BindingAdapters.bindClientUrl(this.root, clientUrl, null);
        TextBindings.setText(this.statusTextView, statusText);
        BindingAdapters.bindVisibleGone(this.statusTipsView, isSecKillPrice);
        TextBindings.setText(this.statusTipsView, statusTips);
    }
    // 0x32 covers an original-price change, a new view model and a full rebind, so this text is
    // rewritten whenever slot 1 could have changed.
    if ((dirtyFlags & 0x32L) != 0) {
        TextBindings.setText(this.originalPriceView, viewModelTipTextString);
    }
    if (visibilityFlags != 0) {
        // Example: when the original price and the price text are both non-empty, the price view
        // is shown. An empty original price hides it even when a price text exists.
        BindingAdapters.bindVisibleGone(this.priceView, priceVisible);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextBindings.setText(this.priceView, viewModelModelBuilderValue);
    }
  }
}
