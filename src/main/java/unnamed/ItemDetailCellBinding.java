/*
 * Binds an ItemInfo to a product cell layout. setItem stores the item and marks it dirty;
 * executeBindings later reads its fields, derives visibility flags and pushes images, sizes, texts
 * and visibility through BindingAdapters. The dirtyFlags word is shared between the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and access to it is guarded by
 * synchronizing on the binding. executeBindings copies and clears that word first, then ORs branch
 * bits into its local copy to steer later steps. The constructor must end with invalidateAll so
 * that the first pass binds every view, including the one-time strike-through on the original
 * price.
 */
package unnamed;



import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewStubProxy;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.lib.common.CommonResources;
import com.fd.lib.utils.views.LineTagLayout;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.item.FeedbackBtn;
import com.brimeto.android.model.item.GiftTag;
import com.brimeto.android.model.item.ItemTag;
import com.brimeto.android.model.item.LeftTag;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class ItemDetailCellBinding extends GoodsNewItemBinding {
  @Nullable2
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable2
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;

    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(CommonResources.id.top_container, 11);
    VIEWS_WITH_IDS.put(CommonResources.id.fl_video, 12);
    VIEWS_WITH_IDS.put(CommonResources.id.iv_display, 13);
    VIEWS_WITH_IDS.put(CommonResources.id.iv_rt_tag, 14);
    VIEWS_WITH_IDS.put(CommonResources.id.iv_selection, 15);
    VIEWS_WITH_IDS.put(CommonResources.id.tv_pinned, 16);
    VIEWS_WITH_IDS.put(CommonResources.id.gl_location, 17);
    VIEWS_WITH_IDS.put(CommonResources.id.cl_left_bottom_tag, 18);
    VIEWS_WITH_IDS.put(CommonResources.id.iv_left_bottom_tag, 19);
    VIEWS_WITH_IDS.put(CommonResources.id.tv_left_bottom_tag, 20);
    VIEWS_WITH_IDS.put(CommonResources.id.space_img_bottom, 21);
    VIEWS_WITH_IDS.put(CommonResources.id.ll_shopping, 22);
    VIEWS_WITH_IDS.put(CommonResources.id.space_shopping, 23);
    VIEWS_WITH_IDS.put(CommonResources.id.cl_sku, 24);
    VIEWS_WITH_IDS.put(CommonResources.id.cl_gift, 25);
    VIEWS_WITH_IDS.put(CommonResources.id.ll_gift, 26);
    VIEWS_WITH_IDS.put(CommonResources.id.gift_edge_cover, 27);
    VIEWS_WITH_IDS.put(CommonResources.id.service_tags, 28);
    VIEWS_WITH_IDS.put(CommonResources.id.space_title_hide, 29);
    VIEWS_WITH_IDS.put(CommonResources.id.title, 30);
    VIEWS_WITH_IDS.put(CommonResources.id.desc_tags, 31);
    VIEWS_WITH_IDS.put(CommonResources.id.fl_action, 32);
    VIEWS_WITH_IDS.put(CommonResources.id.act_tags, 33);
    VIEWS_WITH_IDS.put(CommonResources.id.iv_avatar, 34);
    VIEWS_WITH_IDS.put(CommonResources.id.box_like, 35);
    VIEWS_WITH_IDS.put(CommonResources.id.tv_like_num, 36);
    VIEWS_WITH_IDS.put(CommonResources.id.iv_like, 37);
    VIEWS_WITH_IDS.put(CommonResources.id.tv_nickname, 38);
    VIEWS_WITH_IDS.put(CommonResources.id.vs_similar, 39);
  }

  // 0x2: item changed, 0x4: invalidate all; higher bits record which branches were evaluated
  public long dirtyFlags = -1L;

  // The views that this binding sets, under the names it sets them by; the base names the same slots otherwise.
  @NonNull public final ImageView ivCoverFd;
  @NonNull public final ImageView ivFdAbsoluteTag;
  @NonNull public final ImageView vgServiceClose;
  @NonNull public final ImageView vgServiceCloseText;
  @NonNull public final TextView vgServiceText;
  @NonNull public final TextView vgTitleHide;
  @NonNull public final TextView tvDiscountPrice;
  @NonNull public final ViewStubProxy vsSimilar;

  public ItemDetailCellBinding(@Nullable2 DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 40 slots; slots 11 to 39 are located through the id table above, and the
    // constructor below reads slots 0 to 39.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * Casts each slot to the type the base constructor expects and wraps the ViewStub in slot 39 in
   * a ViewStubProxy so it can be inflated later. It then copies the base's views into this class's
   * named fields.
   */
  public ItemDetailCellBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (LineTagLayout) bindings[33], (Space) bindings[10], (View) bindings[35], (ConstraintLayout) bindings[25],
        (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0],
        (ConstraintLayout) bindings[24], (LineTagLayout) bindings[31], (ConstraintLayout) bindings[32],
        (FrameLayout) bindings[12], (View) bindings[27], (Guideline) bindings[17], (ImageView) bindings[8],
        (ShapeableImageView) bindings[34], (ImageView) bindings[9], (ImageView) bindings[13],
        (ImageView) bindings[1], (ImageView) bindings[19], (LottieAnimationView) bindings[37],
        (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[7], (ImageView) bindings[3],
        (LinearLayout) bindings[26], (LinearLayout) bindings[22], (LineTagLayout) bindings[28],
        (Space) bindings[21], (android.widget.Space) bindings[23], (View) bindings[29], (TextView) bindings[30],
        (ConstraintLayout) bindings[11], (TextView) bindings[2], (TextView) bindings[20], (TextView) bindings[36],
        (TextView) bindings[38], (TextView) bindings[16], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[5], new ViewStubProxy((ViewStub) bindings[39]));
    this.ivCoverFd = coverImage;
    this.ivFdAbsoluteTag = badgeImage;
    this.vgServiceClose = closeImage;
    this.vgServiceCloseText = favImage;
    this.vgServiceText = brandText;
    this.vgTitleHide = sizeText;
    this.tvDiscountPrice = priceText;
    this.vsSimilar = layoutState;
    // Tags are cleared from the bound views, except tagImage, which gets a fixed string tag
    // instead.
    this.spacer.setTag(null);
    this.imageLayout.setTag(null);
    this.infoLayout.setTag(null);
    this.ivCoverFd.setTag(null);
    this.ivFdAbsoluteTag.setTag(null);
    this.tagImage.setTag("iv_ic_video");
    this.vgServiceClose.setTag(null);
    this.vgServiceCloseText.setTag(null);
    this.vgServiceText.setTag(null);
    this.vgTitleHide.setTag(null);
    this.tvDiscountPrice.setTag(null);
    // Ties the stub's binding, once inflated, to this binding so that executeBindings can refresh
    // it.
    this.vsSimilar.setContainingBinding(this);
    // invalidateAll then replaces the initial -1 with the full-invalidate bit and schedules the
    // first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    // Only the presenter and item variables belong to this layout; any other id returns false so
    // the caller knows it was not applied.
    if (BR.presenter == variableId) {
      setPresenter((ItemInfoWrapper) variable);
      return true;
    }
    if (BR.item == variableId) {
      setItem((ItemInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable2 ItemInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable2 ItemInfoWrapper presenter) {
    this.mPresenter = presenter;
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the all-ones start value, means a pass is still due.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so bit 0x4 alone stands for every view being out of date.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Passed to bindImage in two argument positions for the channel tag image.
    Integer channelTagCorner = 6;
    long dirtyFlags;
    // Copying and zeroing under the lock means an item set during the pass sets fresh bits and
    // causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemInfo item = mItem;
    // Non-zero when the item changed (0x2) or everything was invalidated (0x4); every view below
    // is bound only in that case.
    long itemDirty = dirtyFlags & 0x6L;
    String itemSimilarUrl = null;
    boolean showAddCart;
    String displayOriginalPriceNoCurText;
    String displayDiscountPriceText;
    boolean isDiscount;
    boolean hideAddCart;
    boolean discountPriceNull;
    String channelTagImg;
    int discountPriceLength;
    String giftTagText;
    boolean hasDiscountPrice;
    int lbTagHeight;
    boolean channelTagImgEmpty;
    boolean showLbTag;
    String lbTagImg;
    int lbTagWidth;

    if (itemDirty != 0) {
      LeftTag lbTag;
      ItemTag channelTag;
      GiftTag giftTag;
      // A null item binds as an empty one: texts and images are null, flags are false and tag
      // sizes are 0.
      if (item != null) {
        showAddCart = item.showAddCart;
        displayOriginalPriceNoCurText = item.display_original_price_nocur_text;
        lbTag = item.lbTag;
        channelTag = item.channelTag;
        displayDiscountPriceText = item.display_discount_price_text;
        isDiscount = item.is_discount;
        giftTag = item.giftTag;
      } else {
        displayOriginalPriceNoCurText = null;
        lbTag = null;
        channelTag = null;
        displayDiscountPriceText = null;
        giftTag = null;
        showAddCart = false;
        isDiscount = false;
      }
      if (itemDirty != 0) {
        // These branch bits live only in the local copy, and later blocks test them to know which
        // branch the item took; for example, 0x10000 marks a discounted item.
        if (isDiscount) {
            dirtyFlags |= 0x10000L;
        } else {
            dirtyFlags |= 0x8000L;
        }
      }
      hideAddCart = !showAddCart;
      discountPriceNull = displayDiscountPriceText == null;
      if ((dirtyFlags & 0x6L) != 0) {
        if (!showAddCart) {
            dirtyFlags |= 0x40L;
        } else {
            dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (discountPriceNull) {
            dirtyFlags |= 0x40000L;
        } else {
            dirtyFlags |= 0x20000L;
        }
      }
      if (lbTag != null) {
        lbTagWidth = lbTag.getWidth();
        lbTagImg = lbTag.getImg();
        lbTagHeight = lbTag.getHeight();
      } else {
        lbTagImg = null;
        lbTagHeight = 0;
        lbTagWidth = 0;
      }
      if (channelTag != null) {
        channelTagImg = channelTag.getImg();
      } else {
        channelTagImg = null;
      }
      if (displayDiscountPriceText != null) {
        discountPriceLength = displayDiscountPriceText.length();
      } else {
        discountPriceLength = 0;
      }
      giftTagText = giftTag != null ? giftTag.getText() : null;
      boolean lbTagImgEmpty = lbTagImg != null ? lbTagImg.isEmpty() : false;
      channelTagImgEmpty = TextUtils.isEmpty(channelTagImg);
      hasDiscountPrice = discountPriceLength > 0;
      showLbTag = !lbTagImgEmpty;
    } else {
      displayOriginalPriceNoCurText = null;
      channelTagImg = null;
      displayDiscountPriceText = null;
      giftTagText = null;
      lbTagImg = null;
      showAddCart = false;
      channelTagImgEmpty = false;
      hideAddCart = false;
      isDiscount = false;
      discountPriceNull = false;
      lbTagHeight = 0;
      lbTagWidth = 0;
      discountPriceLength = 0;
      showLbTag = false;
      hasDiscountPrice = false;
    }
    boolean itemSimilarSwitch;
    boolean showOriginalPrice;
    // showOriginalPrice ends as is_discount and not hideOriginalPrice, since the non-discount case
    // is forced to false below.
    if ((dirtyFlags & 0x10040L) != 0) {
      if ((dirtyFlags & 0x40L) != 0 && item != null) {
        itemSimilarSwitch = item.itemSimilarSwitch;
      } else {
        itemSimilarSwitch = false;
      }
      if ((dirtyFlags & 0x10000L) != 0) {
        showOriginalPrice = !(item != null ? item.hideOriginalPrice : false);
      } else {
        showOriginalPrice = false;
      }
    } else {
      itemSimilarSwitch = false;
      showOriginalPrice = false;
    }
    boolean discountPriceEmpty;
    // discountPriceEmpty ends true when the discount text is null or has length 0.
    if ((dirtyFlags & 0x20000L) != 0 && discountPriceLength == 0) {
      discountPriceEmpty = true;
    } else {
      discountPriceEmpty = false;
    }
    long priceDirty = dirtyFlags & 0x6L;
    boolean similarWithoutCart;
    if (priceDirty != 0) {
      // similarWithoutCart is true only when the add-cart view is hidden and itemSimilarSwitch is
      // on; its bit 0x1000 triggers the feedback check.
      if (hideAddCart) {
        similarWithoutCart = itemSimilarSwitch;
      } else {
        similarWithoutCart = false;
      }
      if (!isDiscount) {
        showOriginalPrice = false;
      }
      if (discountPriceNull) {
        discountPriceEmpty = true;
      }
      if (priceDirty != 0) {
        if (similarWithoutCart) {
            dirtyFlags |= 0x1000L;
        } else {
            dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= discountPriceEmpty ? 0x10L : 0x8L;
      }
    } else {
      discountPriceEmpty = false;
      showOriginalPrice = false;
      similarWithoutCart = false;
    }
    List<FeedbackBtn> feedback;
    int feedbackSize;
    boolean hasFeedback;
    // An empty or null feedback list counts as no feedback; bit 0x100 marks feedback present and
    // 0x80 marks none.
    if ((dirtyFlags & 0x1000L) != 0) {
      if (item != null) {
        feedback = item.feedback;
      } else {
        feedback = null;
      }
      if (feedback != null) {
        feedbackSize = feedback.size();
      } else {
        feedbackSize = 0;
      }
      if (feedbackSize > 0) {
        hasFeedback = true;
      } else {
        hasFeedback = false;
      }
      if ((dirtyFlags & 0x1400L) != 0) {
        if (hasFeedback) {
            dirtyFlags |= 0x100L;
        } else {
            dirtyFlags |= 0x80L;
        }
      }
    } else {
      feedback = null;
      feedbackSize = 0;
      hasFeedback = false;
    }
    long cartDirty = dirtyFlags & 0x6L;
    if (cartDirty != 0) {
      // From here on, hideAddCart means both no add-cart view and no discount price text.
      if (!discountPriceEmpty) {
        hideAddCart = false;
      }
      if (cartDirty != 0) {
        if (hideAddCart) {
            dirtyFlags |= 0x4000L;
        } else {
            dirtyFlags |= 0x2000L;
        }
      }
    } else {
      hideAddCart = false;
    }
    // itemSimilarSwitch is re-read in that case and cleared otherwise, so it ends as hideAddCart
    // and the item's switch together.
    if ((dirtyFlags & 0x4000L) != 0 && item != null) {
      itemSimilarSwitch = item.itemSimilarSwitch;
    }
    long similarDirty = dirtyFlags & 0x6L;
    if (similarDirty != 0) {
      if (!hideAddCart) {
        itemSimilarSwitch = false;
      }
      if (similarDirty != 0) {
        if (itemSimilarSwitch) {
            dirtyFlags |= 0x400L;
        } else {
            dirtyFlags |= 0x200L;
        }
      }
    } else {
      itemSimilarSwitch = false;
    }
    // Re-reads the feedback list for the surviving switch and sets the same present/none bits as
    // the earlier check.
    if ((dirtyFlags & 0x400L) != 0) {
      if (item != null) {
        feedback = item.feedback;
      }
      if ((feedback != null ? feedback.size() : feedbackSize) > 0) {
        hasFeedback = true;
      } else {
        hasFeedback = false;
      }
      if ((dirtyFlags & 0x1400L) != 0) {
        if (hasFeedback) {
            dirtyFlags |= 0x100L;
        } else {
            dirtyFlags |= 0x80L;
        }
      }
    }
    boolean hasSimilarContent;
    // hasSimilarContent becomes true when a similar entry is possible and either the feedback list
    // or itemSimilarUrl is non-empty; the URL is read only when there is no feedback.
    if ((dirtyFlags & 0x80L) != 0) {
      if (item != null) {
        itemSimilarUrl = item.itemSimilarUrl;
      }
      if ((itemSimilarUrl != null ? itemSimilarUrl.length() : 0) > 0) {
        hasSimilarContent = true;
      } else {
        hasSimilarContent = false;
      }
    } else {
      hasSimilarContent = false;
    }
    if ((dirtyFlags & 0x1400L) != 0) {
      if (hasFeedback) {
        hasSimilarContent = true;
      }
    } else {
      hasSimilarContent = false;
    }
    long bindDirty = dirtyFlags & 0x6L;
    boolean showSimilarEntry;
    // Worked case: showAddCart is false, the switch is on, there is no feedback, itemSimilarUrl is
    // "x" and the discount text is "$5". similarWithoutCart is true, so vgServiceClose gets true.
    // The price text keeps hideAddCart false, so itemSimilarSwitch is cleared and
    // vgServiceCloseText gets false.
    if (bindDirty != 0) {
      showSimilarEntry = itemSimilarSwitch ? hasSimilarContent : false;
      // vgServiceClose additionally needs similarWithoutCart, which does not depend on the
      // discount price.
      if (!similarWithoutCart) {
        hasSimilarContent = false;
      }
    } else {
      hasSimilarContent = false;
      showSimilarEntry = false;
    }
    if (bindDirty != 0) {
        // setVisible receives the raw flags: spacer gets an empty channel tag image, imageLayout
        // gets a non-empty discount price text, and ivCoverFd gets showAddCart.
        BindingAdapters.setVisible(this.spacer, channelTagImgEmpty);
        BindingAdapters.setVisible(this.imageLayout, hasDiscountPrice);
        BindingAdapters.setVisible(this.ivCoverFd, showAddCart);
        BindingAdapters.bindImage(this.ivFdAbsoluteTag, channelTagImg, null, null, null, null, null, null, null, null, null, channelTagCorner, channelTagCorner, null);
        BindingAdapters.setVisible(this.tagImage, showLbTag);
        // The left-bottom tag is sized from its width and height before its image is bound; a null
        // tag passes 0 for both.
        BindingAdapters.bindSize(this.tagImage, lbTagWidth, lbTagHeight);
        BindingAdapters.bindImage(this.tagImage, lbTagImg, null, null, null, null, null, null, null, null, null, null, null, null);
        BindingAdapters.setVisible(this.vgServiceClose, hasSimilarContent);
        BindingAdapters.setVisible(this.vgServiceCloseText, showSimilarEntry);
        TextViewBindingAdapter.setText(this.vgServiceText, giftTagText);
        BindingAdapters.setVisible(this.vgTitleHide, showOriginalPrice);
        TextViewBindingAdapter.setText(this.vgTitleHide, displayOriginalPriceNoCurText);
        TextViewBindingAdapter.setText(this.tvDiscountPrice, displayDiscountPriceText);
    }
    // The strike-through never changes, so it is applied only on full invalidation, such as the
    // first pass after construction.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapters.bindMiddleStrike(this.vgTitleHide, true);
    }
    // getBinding stays null until the stub is inflated; after that, its binding is executed in the
    // same pass.
    if (this.vsSimilar.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.vsSimilar.getBinding());
    }
  }
}
