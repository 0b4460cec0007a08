/*
 * Binds an item detail header: price, strike-through price, discount label, monthly sales, seckill
 * countdown, payment and shop badges, and VAT tip. Four setters store detail, priceState,
 * discountText and clickListener, set one dirty bit each and request a rebind. The two LiveData
 * inputs are also registered, so their changes set the same bits through onFieldChange.
 * executeBindings snapshots and clears the flags, derives booleans only for inputs whose bits are
 * set, adds internal bits for intermediate results, then updates only the views whose inputs
 * changed.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.view.CountdownView;
import com.google.android.flexbox.FlexboxLayout;

public class ItemDetailInfoBinding extends BindingBase {

  @Nullable2
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable2
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // The two guidelines get slots 15 and 16 through their ids; the other views are found through
    // their binding tags in slots 0 to 14.
    sViewsWithIds.put(ItemDetailResources.id.gl_e, 15);
    sViewsWithIds.put(ItemDetailResources.id.gl_s, 16);
  }

  /**
   * Bits: 0x1 priceState, 0x2 discountText, 0x4 detail, 0x8 clickListener, 0x10 full refresh. Bits
   * 0x20 through 0x1000 are set only inside executeBindings, as false/true pairs for the extra
   * label, the detail discount text, the discount LiveData text and the sell count.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemDetailInfoBinding(@Nullable2 DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ItemDetailInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed local fields: slot 0 for priceState and slot 1 for discountText,
    // matching updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2, (ImageView) bindings[1], (CountdownView) bindings[11],
        (FlexboxLayout) bindings[5], (Guideline) bindings[15], (Guideline) bindings[16],
        (ImageView) bindings[14], (ImageView) bindings[3], (TextView) bindings[13],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6],
        (AppCompatTextView) bindings[4], (TextView) bindings[8], (TextView) bindings[12],
        (TextView) bindings[7], (View) bindings[2]);
    // setTag(null) clears the binding tags that mapBindings used to find each view.
    this.ivSelfShop.setTag(null);
    this.countdownView.setTag(null);
    this.flexPrice.setTag(null);
    this.ivOnlinePay.setTag(null);
    this.ivSelfShopArrow.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvOnlinePay.setTag(null);
    this.tvSellNum.setTag(null);
    this.tvSecKill.setTag(null);
    this.tvStrikePrice.setTag(null);
    this.tvPrice.setTag(null);
    this.tvDiscount.setTag(null);
    this.tvBrandLabel.setTag(null);
    this.tvVatTip.setTag(null);
    this.viewSelfShop.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every input mask tested in executeBindings includes 0x10, so this bit alone makes the pass
      // rewrite all views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given in updateLiveDataRegistration; a true return asks for a
    // rebind.
    switch (localFieldId) {
      case 0:
        return onChangePriceState(
            (androidx.lifecycle.LiveData<PriceUIData>) object, fieldId);
      case 1:
        return onChangeDiscountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePriceState(
      androidx.lifecycle.LiveData<PriceUIData> PriceState, int fieldId) {
    // Only a whole-value change (BR._all) marks the price bit; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDiscountText(androidx.lifecycle.LiveData<java.lang.String> discountText,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    boolean variableSet = true;
    // Unknown ids leave every field unchanged and make the method return false.
    if (BR.detail == variableId) {
      setDetail((ItemDetail) variable);
    } else if (BR.priceState == variableId) {
      setPriceState((androidx.lifecycle.LiveData<PriceUIData>) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (BR.discountText == variableId) {
      setDiscountText((androidx.lifecycle.LiveData<java.lang.String>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable2 View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setDetail(@Nullable2 ItemDetail detail) {
    this.mDetail = detail;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  public void setDiscountText(@Nullable2 androidx.lifecycle.LiveData<java.lang.String> discountText) {
    // Slot 1 must match case 1 in onFieldChange; registering also drops any LiveData previously
    // observed in that slot.
    updateLiveDataRegistration(1, discountText);
    this.mDiscountText = discountText;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.discountText);
    super.requestRebind();
  }

  @Override
  public void setPriceState(@Nullable2 androidx.lifecycle.LiveData<PriceUIData> PriceState) {
    updateLiveDataRegistration(0, PriceState);
    this.mPriceState = PriceState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.priceState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so changes that arrive during the pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ItemDetail detail = mDetail;
    final androidx.lifecycle.LiveData<PriceUIData> PriceState = mPriceState;
    final View.OnClickListener clickListener = mClickListener;
    final androidx.lifecycle.LiveData<java.lang.String> discountText = mDiscountText;
    boolean showStrikePrice = false;
    boolean showVatTip;
    boolean secKilling;
    ItemDetailInfo itemDetail;
    String discountTxt;
    String sellNum;
    boolean hasDiscountTxt;
    boolean hasSellNum;
    String sellNumText;
    String selfShop;
    boolean hasExtraLabel;
    boolean hasOnlinePay;
    String onlinePay;
    boolean hasSelfShop;
    // 0x15: detail-derived values are recomputed when detail, price or a full refresh is dirty,
    // because showSellNum and showDiscountTxt below combine detail with price.
    if ((dirtyFlags & 0x15L) != 0) {

      if ((dirtyFlags & 0x14L) != 0) {
        // read detail.showVatTip
        showVatTip = detail != null ? detail.getShowVatTip() : false;
        // read ItemDetailTextUtils.isSecKillCountingDown(detail)
        secKilling = ItemDetailTextUtils.isSecKillCountingDown(detail);
      } else {
        // When only priceState (0x1) is dirty, the VAT tip and seckill flags stay false, and the
        // views that use them are not touched because those writes need 0x14.
        showVatTip = false;
        secKilling = false;
      }
      // read detail.itemDetail
      itemDetail = detail != null ? detail.getItemDetail() : null;

      if (itemDetail != null) {
        discountTxt = itemDetail.discountTxt;
        sellNum = itemDetail.sellNum;
      } else {
        discountTxt = null;
        sellNum = null;
      }

      // read (detail.itemDetail.discountTxt.length) > (0x0)
      hasDiscountTxt = (discountTxt != null ? discountTxt.length() : 0) > 0;
      // read (detail.itemDetail.sellNum.length) > (0x0)
      hasSellNum = (sellNum != null ? sellNum.length() : 0) > 0;
      // These pair bits record the result for later blocks: e.g. discountTxt "10%" has length 3 >
      // 0, sets 0x100, and enables the price-text check under 0x1100.
      if (hasDiscountTxt) {
        dirtyFlags |= 0x100L;
      } else {
        dirtyFlags |= 0x80L;
      }
      if (hasSellNum) {
        dirtyFlags |= 0x1000L;
      } else {
        dirtyFlags |= 0x800L;
      }
      if ((dirtyFlags & 0x14L) != 0) {
        // read (detail.itemDetail.sellNum) + (" ") + (Res.getString(R.string.detail_orders_permonth))
        sellNumText = sellNum + " " + tvSellNum.getResources().getString(ItemDetailResources.string.detail_orders_permonth);

        if (itemDetail != null) {
          onlinePay = itemDetail.onlinePay;
          selfShop = itemDetail.selfShop;
        } else {
          onlinePay = null;
          selfShop = null;
        }
        String extraLabel = ItemDetailTextUtils.getDisplayTitle(itemDetail);
        // a null label does not count as empty
        boolean extraLabelEmpty = extraLabel != null ? extraLabel.isEmpty() : false;
        hasOnlinePay = (onlinePay != null ? onlinePay.length() : 0) > 0;
        hasSelfShop = (selfShop != null ? selfShop.length() : 0) > 0;
        // Because a null label does not count as empty, hasExtraLabel is true for it, and the
        // brand label is then shown without brandIcon being checked.
        hasExtraLabel = !extraLabelEmpty;
        if (hasExtraLabel) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      } else {
        sellNumText = null;
        hasOnlinePay = false;
        hasSelfShop = false;
        hasExtraLabel = false;
        onlinePay = null;
        selfShop = null;
      }
    } else {
      hasOnlinePay = false;
      hasDiscountTxt = false;
      hasSelfShop = false;
      hasExtraLabel = false;
      showVatTip = false;
      secKilling = false;
      hasSellNum = false;
      sellNumText = null;
      itemDetail = null;
      discountTxt = null;
      sellNum = null;
      onlinePay = null;
      selfShop = null;
    }
    PriceUIData priceStateGetValue;
    boolean strikeThrough;
    CharSequence mainText;
    boolean hasPrice;
    // Price values are read only when priceState or a full refresh is dirty; otherwise they
    // default to null or false here and are re-read below where needed.
    if ((dirtyFlags & 0x11L) != 0) {
      // read PriceState.getValue()
      priceStateGetValue = PriceState != null ? PriceState.getValue() : null;
      // A null LiveData or a null value gives no strike-through and no text, and hasMainPrice then
      // receives null.
      if (priceStateGetValue != null) {
        // read PriceState.getValue().getHasMiddleStrike()
        strikeThrough = priceStateGetValue.getHasMiddleStrike();
        // read PriceState.getValue().getPriceText()
        mainText = priceStateGetValue.getPriceText();
      } else {
        strikeThrough = false;
        mainText = null;
      }
      // read ItemDetailTextUtils.hasMainPrice(PriceState.getValue().mainText)
      hasPrice = ItemDetailTextUtils.hasMainPrice(mainText);
    } else {
      hasPrice = false;
      strikeThrough = false;
      priceStateGetValue = null;
      mainText = null;
    }
    String discountTextValue;
    boolean hasDiscountText;
    if ((dirtyFlags & 0x16L) != 0) {
      // read discountText.getValue()
      discountTextValue = discountText != null ? discountText.getValue() : null;
      // read (discountText.getValue().length()) > (0x0)
      hasDiscountText = (discountTextValue != null ? discountTextValue.length() : 0) > 0;
      if (hasDiscountText) {
        dirtyFlags |= 0x400L;
      } else {
        dirtyFlags |= 0x200L;
      }
    } else {
      hasDiscountText = false;
      discountTextValue = null;
    }
    boolean isDiscount;
    boolean showBrandLabel;
    // Reached when the discount LiveData text is non-empty (0x400) or the extra label is empty
    // (0x20). itemDetail is re-read because the 0x15 block may have been skipped, e.g. when only
    // discountText changed.
    if ((dirtyFlags & 0x420L) != 0) {
      if (detail != null) {
        itemDetail = detail.getItemDetail();
      }
      // read detail.itemDetail.is_discount
      isDiscount = (dirtyFlags & 0x400L) != 0 && itemDetail != null ? itemDetail.is_discount : false;
      if ((dirtyFlags & 0x20L) != 0) {
        // read detail.itemDetail.brandIcon
        String brandIcon = itemDetail != null ? itemDetail.brandIcon : null;
        // read (detail.itemDetail.brandIcon.length) > (0x0)
        showBrandLabel = (brandIcon != null ? brandIcon.length() : 0) > 0;
      } else {
        showBrandLabel = false;
      }
    } else {
      isDiscount = false;
      showBrandLabel = false;
    }
    boolean showDiscountTxt;
    // Reached when detail has discount text (0x100) or a sell count (0x1000). mainText and
    // hasPrice are re-read because the 0x11 block leaves them null or false when only detail
    // changed.
    if ((dirtyFlags & 0x1100L) != 0) {
      if (PriceState != null) {
        // read PriceState.getValue()
        priceStateGetValue = PriceState.getValue();
      }
      if (priceStateGetValue != null) {
        // read PriceState.getValue().getPriceText()
        mainText = priceStateGetValue.getPriceText();
      }
      // read (PriceState.getValue().mainText.length) > (0x0)
      showDiscountTxt = (dirtyFlags & 0x100L) != 0 && (mainText != null ? mainText.length() : 0) > 0;
      if ((dirtyFlags & 0x1000L) != 0) {
        // read ItemDetailTextUtils.hasMainPrice(PriceState.getValue().mainText)
        hasPrice = ItemDetailTextUtils.hasMainPrice(mainText);
      }
    } else {
      showDiscountTxt = false;
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // A non-empty extra label forces the brand label on; otherwise the brandIcon check from
      // above stands.
      if (hasExtraLabel) {
        showBrandLabel = true;
      }
    } else {
      showBrandLabel = false;
    }
    boolean showSellNum;
    if ((dirtyFlags & 0x15L) != 0) {
      if (!hasDiscountTxt) {
        showDiscountTxt = false;
      }
      // The monthly sales line is shown only when both sellNum and a main price are present.
      showSellNum = hasSellNum ? hasPrice : false;
    } else {
      showDiscountTxt = false;
      showSellNum = false;
    }
    // The strike price is shown only when the discount LiveData has text and the item's
    // is_discount is set; isDiscount is false whenever 0x400 was not set.
    if ((dirtyFlags & 0x16L) != 0 && hasDiscountText) {
      showStrikePrice = isDiscount;
    }

    // 0x10 is set only by invalidateAll, so click throttling and the strike-through style on
    // tvStrikePrice are applied once per full refresh.
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.bindClickInterval(this.ivSelfShop, OnClickLimiter.getDefaultInterval());
      BindingAdapters.bindClickInterval(this.ivSelfShopArrow, OnClickLimiter.getDefaultInterval());
      BindingAdapters.bindMiddleStrike(this.tvStrikePrice, true);
      BindingAdapters.bindClickInterval(this.viewSelfShop, OnClickLimiter.getDefaultInterval());
    }
    if ((dirtyFlags & 0x14L) != 0) {
      BindingAdapters.bindVisibleGone(this.ivSelfShop, hasSelfShop);
      BindingAdapters.bindImage(this.ivSelfShop, selfShop, null, null, null, null, null, null, null, null, null, null, null, null);

      BindingAdapters.bindVisibleGone(this.countdownView, secKilling);

      BindingAdapters.bindVisibleGone(this.ivOnlinePay, hasOnlinePay);
      BindingAdapters.bindImage(this.ivOnlinePay, onlinePay, null, null, null, null, null, null, null, null, null, null, null, null);

      BindingAdapters.bindVisibleGone(this.ivSelfShopArrow, hasSelfShop);

      BindingAdapters.bindVisibleGone(this.tvOnlinePay, hasOnlinePay);

      BindingAdapters.bindSpanText(this.tvSellNum, sellNumText, sellNum,
          androidx.databinding.ViewDataBinding.getColorFromResource(this.tvSellNum, ItemDetailResources.color.base_yellow), null);
      BindingAdapters.bindVisibleGone(this.tvSecKill, secKilling);
      // tvDiscount gets the item's discountTxt, while tvStrikePrice below gets the discount
      // LiveData value.
      TextViewBindingAdapter.setText(this.tvDiscount, discountTxt);

      BindingAdapters.bindVisibleGone(this.tvBrandLabel, showBrandLabel);

      BindingAdapters.bindVisibleGone(this.tvVatTip, showVatTip);

      BindingAdapters.bindVisibleGone(this.viewSelfShop, hasSelfShop);
    }
    // The same listener goes to all three self-shop views whenever it changes or a full refresh
    // runs.
    if ((dirtyFlags & 0x18L) != 0) {
      this.ivSelfShop.setOnClickListener(clickListener);
      this.ivSelfShopArrow.setOnClickListener(clickListener);
      this.viewSelfShop.setOnClickListener(clickListener);
    }

    if ((dirtyFlags & 0x11L) != 0) {
      BindingAdapters.bindVisibleGone(this.flexPrice, hasPrice);
      BindingAdapters.bindMiddleStrike(this.tvPrice, strikeThrough);
      BindingAdapters.bindVisibleGone(this.tvPrice, hasPrice);
      TextViewBindingAdapter.setText(this.tvPrice, mainText);
    }
    // Written under 0x15 because both flags mix detail results with the price text.
    if ((dirtyFlags & 0x15L) != 0) {
      BindingAdapters.bindVisibleGone(this.tvSellNum, showSellNum);
      BindingAdapters.bindVisibleGone(this.tvDiscount, showDiscountTxt);
    }
    // Visibility also depends on detail through is_discount, hence 0x16, while the text below
    // depends only on the LiveData, hence 0x12.
    if ((dirtyFlags & 0x16L) != 0) {
      BindingAdapters.bindVisibleGone(this.tvStrikePrice, showStrikePrice);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.tvStrikePrice, discountTextValue);
    }
  }

}
