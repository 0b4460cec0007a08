/*
 * Feeds the item detail RecyclerView from a flat list of CommonItem entries; each entry's type
 * picks a card and its object carries that card's data. That data is an ItemInfo, a Boolean
 * loading flag, an image URL list, ShopInfo, ItemDetailInfo, ActivityInfo or ProductCommentInfo.
 * getItemViewType and onCreateViewHolder work as a pair, passing waterfall image sizes through
 * viewTypeSizes. The shop header, title-price and both activity holders are created once and kept
 * in fields, which lets stopCountdowns reach their timers. Taps go to an optional
 * ItemDetailListener, and the activity's HomeViewModel supplies page style, header image position,
 * detail info and share-cut data.
 */
package com.brimeto.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brimeto.android.R;
import com.brimeto.android.UrlConstants;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.adapter.common.GoodViewHolder;
import unnamed.Logger4;
import com.brimeto.android.dialog.DetailReturnDialog;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.KeyValue;
import com.brimeto.android.model.ProductCommentInfo;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.common.H5WebActivity;
import com.brimeto.android.ui.home.HomeViewModel;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.GradientUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.util.ScreenUtil;
import com.brimeto.android.view.CountdownTimeView;
import com.brimeto.android.view.CountdownView;
import com.brimeto.android.view.CustomVerticalCenterSpan;
import com.brimeto.android.view.ItemDetailHeaderView;
import com.brimeto.android.view.TagLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.lib.image.ImageRequestBuilder;
import com.google.android.flexbox.FlexboxLayout;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ItemDetailLikeAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    /**
     * View-type codes matched against CommonItem.type; any code not handled in onCreateViewHolder
     * is passed to the base adapter's onCreateViewHolder.
     */
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_SHOP_HEADER = 3;
    public static final int TYPE_TITLE_PRICE = 6;
    public static final int TYPE_ACTIVITY_INFO1 = 7;
    public static final int TYPE_ACTIVITY_INFO2 = 8;
    public static final int TYPE_COMMENT = 9;
    /**
     * Optional receiver for taps and countdown events; every call site checks it for null first,
     * so events are dropped until setListener is called.
     */
    ItemDetailListener listener;
    /**
     * Holders cached on first creation: onCreateViewHolder hands back the same instance for later
     * requests of their type, and stopCountdowns reads them.
     */
    ShopHeaderHolder shopHeaderHolder;
    ActivityInfo1Holder activityInfo1Holder;
    ActivityInfo2Holder activityInfo2Holder;
    TitlePriceHolder titlePriceHolder;
    /**
     * Shared title buffer, cleared at the start of each title rebuild in TitlePriceHolder.bind so
     * old text and spans do not pile up.
     */
    SpannableStringBuilder titleText = new SpannableStringBuilder();
    /**
     * Maps each waterfall product view type (a hash) to its width and height strings; filled by
     * getItemViewType, read by onCreateViewHolder, and never cleared.
     */
    SparseArray<Pair<String, String>> viewTypeSizes = new SparseArray<>();
    private HomeViewModel viewModel;
    private HeaderHolder headerHolder;
    private boolean hasWhatsApp;
    /**
     * Set after the contact-seller show event is logged, so the event fires once per adapter
     * however often the card is rebound.
     */
    private boolean contactSellerTraced;

    public ItemDetailLikeAdapter(BaseActivity activity, ArrayList<CommonItem> data, RecyclerView recyclerView) {
        super(activity, data);
        // The view model is scoped to the activity, so state such as imagePosition and
        // shareCutData is shared with other users of that activity's HomeViewModel.
        this.viewModel = ViewModelProviders.of(activity).get(HomeViewModel.class);
        // The WhatsApp package check runs only once, here. The title-price card uses the flag to
        // choose between the contact URL and a help page, and the share-cut banner uses it to
        // decide whether sharing can go ahead.
        this.hasWhatsApp = ScreenUtil.isAppInstalled("com.whatsapp", mActivity);
    }

    /**
     * False when there is no view model; otherwise true only when pageStyle equals "water_fall".
     */
    private boolean isWaterfallLayout() {
        if (viewModel == null) {
            return false;
        }
        return "water_fall".equals(viewModel.pageStyle);
    }

    /**
     * Stops the timers on the cached countdown holders and skips any holder not yet created;
     * product, header, comment and load-more holders have no timer here.
     */
    public void stopCountdowns() {
        if (titlePriceHolder != null) {
            titlePriceHolder.mCountdownView.stop();
        }
        if (activityInfo1Holder != null) {
            activityInfo1Holder.mFestivalCountdownView.stop();
        }
        if (activityInfo2Holder != null) {
            activityInfo2Holder.mFestivalCountdownView.stop();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        CommonItem cin = mData.get(position);
        // in waterfall mode each image aspect ratio gets its own view type
        if (isWaterfallLayout() && cin.type == TYPE_PRODUCT) {
            // The object of a product entry must be an ItemInfo; the cast throws otherwise.
            ItemInfo info = (ItemInfo) cin.object;
            // The key is the hash of the raw size strings, not of a reduced ratio: "300"/"400"
            // gives the hash of "300#400", while "600"/"800" gets a different type despite the
            // same ratio.
            int size = (info.image_width + "#" + info.image_height).hashCode();
            // Only the first sighting of a key stores its sizes; onCreateViewHolder later needs
            // this entry to recover them from the view type.
            if (viewTypeSizes.indexOfKey(size) < 0) {
                viewTypeSizes.put(size, Pair.create(info.image_width, info.image_height));
            }
            return size;
        }
        // Outside waterfall mode, and for every non-product entry, the stored type is returned
        // unchanged.
        return cin.type;
    }

    /**
     * Returns the index just after the first title-price entry, or -1 when there is none. With the
     * title-price card at index 1 the result is 2, and if that card is last the result equals the
     * list size.
     */
    public int getPositionAfterTitlePrice() {
        int pos = -1;
        for (int i = 0; i < mData.size(); i++) {
            CommonItem item = mData.get(i);
            if (item.type == TYPE_TITLE_PRICE) {
                pos = i + 1;
                break;
            }
        }

        return pos;
    }

    public void refreshHeaderData() {
        // Does nothing until a HeaderHolder has been created.
        if (headerHolder != null) {
            headerHolder.refreshData();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Defaults of "1" and "1" give product images a square ratio when the view type is not a
        // registered waterfall hash.
        String w = "1";
        String h = "1";
        // A registered hash is turned back into its width and height and then handled as a plain
        // product cell.
        if (viewTypeSizes.indexOfKey(viewType) >= 0) {
            Pair<String, String> ratio = viewTypeSizes.get(viewType);
            w = ratio.first;
            h = ratio.second;
            viewType = TYPE_PRODUCT;
        }
        switch (viewType) {
            case TYPE_PRODUCT:
                // The item getter reads the ItemInfo at whatever position it is given. The click
                // handler forwards to the listener and returns null as the Unit result the
                // Function2 type declares.
                return new ProductHolder(parent, (position -> ((ItemInfo) mData.get(position).object)), ((info, holder) -> {
                    if (listener != null) {
                        listener.onProductClick(info);
                    }
                    return null;
                }), w, h);
            case TYPE_HEADER:
                // Unlike the cached holders below, a new HeaderHolder is built on every request
                // and the field is overwritten, so refreshHeaderData reaches only the latest one.
                headerHolder = new HeaderHolder(mLayoutInflater.inflate(R.layout.item_detail_header_view, parent, false));
                return headerHolder;
            case TYPE_SHOP_HEADER:
                // Reused once created, so the adapter keeps a single instance of this card and its
                // views.
                if (shopHeaderHolder == null) {
                    shopHeaderHolder = new ShopHeaderHolder(mLayoutInflater.inflate(R.layout.item_home_shop_header, parent, false));
                }
                return shopHeaderHolder;
            case TYPE_TITLE_PRICE:
                if (titlePriceHolder == null) {
                    titlePriceHolder = new TitlePriceHolder(mLayoutInflater.inflate(R.layout.item_detail_title_price, parent, false));
                }
                return titlePriceHolder;
            case TYPE_ACTIVITY_INFO1:
                if (activityInfo1Holder == null) {
                    activityInfo1Holder = new ActivityInfo1Holder(mLayoutInflater.inflate(R.layout.item_detail_activity_info1, parent, false));
                }
                return activityInfo1Holder;
            case TYPE_ACTIVITY_INFO2:
                if (activityInfo2Holder == null) {
                    activityInfo2Holder = new ActivityInfo2Holder(mLayoutInflater.inflate(R.layout.item_detail_activity_info2, parent, false));
                }
                return activityInfo2Holder;
            case TYPE_LOAD_MORE:
                // Load-more and comment holders are built fresh on each request and not kept in
                // fields.
                return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_COMMENT:
                return new CommentHolder(mLayoutInflater.inflate(R.layout.item_detail_review, parent, false));
            default:
                // Any other type, such as 4 or 5, falls through to BaseRecyclerAdapter's
                // onCreateViewHolder.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public void setListener(ItemDetailListener l) {
        listener = l;
    }

    /**
     * Callbacks from the cards: product, shop, image, festival, share-cut and review-tag taps,
     * plus the activity countdowns reaching their start or end.
     */
    public interface ItemDetailListener {
        void onProductClick(ItemInfo info);

        void onShopClick(String url);

        void onImagesClick(ArrayList<String> strings);

        void onActivityEnd();

        void onActivityStart();

        void onFestivalClick();

        void onShareCutClick(ItemDetailInfo.ShareCutData shareCutData);

        void onTagClick(List<ProductCommentInfo.Tag> tags, int pos);
    }

    /**
     * Full-width card showing the shop logo, name and follower count; bind skips its work when the
     * same ShopInfo object is already shown.
     */
    class ShopHeaderHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mLogoIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_follow_num)
        TextView mFollowNumTv;
        @BindView(R.id.tv_follow)
        TextView mTvViewAll;
        WeakReference<ShopInfo> boundShop;

        public ShopHeaderHolder(View itemView) {
            super(itemView);
            // The params come from the RecyclerView's layout manager, so this cast needs a
            // StaggeredGridLayoutManager. setFullSpan makes the card cover every column.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        @Override
        public void bind(int position) {
            ShopInfo shopInfo = (ShopInfo) mData.get(position).object;
            // Identity check through a WeakReference: the same object skips rebinding, while an
            // equal but new object, or one that was garbage-collected, binds again.
            if (boundShop != null && boundShop.get() == shopInfo) {
                return;
            }
            boundShop = new WeakReference<>(shopInfo);

            ImageLoader.loadCircle(mContext, shopInfo.logo_path, mLogoIv);
            mNameTv.setText(shopInfo.name);
            mFollowNumTv.setText(shopInfo.follows);

            // The follow button reports shopInfo.id, while a tap elsewhere on the card reports
            // shopInfo.native_url; both go through onShopClick.
            mTvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShopClick(shopInfo.id);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShopClick(shopInfo.native_url);
                    }
                }
            });
        }
    }

    /**
     * Product cell built on GoodViewHolder, adding only a display image whose aspect ratio is set
     * once when the holder is created.
     */
    class ProductHolder extends GoodViewHolder {
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        public ProductHolder(@NotNull ViewGroup parent, @NotNull Function1<? super Integer, ? extends ItemInfo> itemGetter,
                @NotNull Function2<? super ItemInfo, ? super GoodViewHolder, Unit> clickHandler, String w, String h) {
            super(parent, itemGetter, clickHandler);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mDisplayIv.getLayoutParams();
            // The "H," prefix makes ConstraintLayout derive height from width: sizes "300" and
            // "400" give "H,300:400", and the defaults give "H,1:1". Because the ratio is fixed
            // here, the waterfall view types keep cells of different sizes from sharing holders.
            layoutParams.dimensionRatio = String.format("H,%s:%s", w, h);
            mDisplayIv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Full-width footer row whose object is a Boolean loading flag.
     */
    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        @Override
        public void bind(int position) {
            // true shows the spinner and hides the text, and false does the reverse; a null object
            // would fail on unboxing.
            if ((boolean) mData.get(position).object) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Full-width image pager at the top of the page; it keeps the current image index in the view
     * model so a newly created header can start where the user left off.
     */
    class HeaderHolder extends BaseViewHolder {
        @BindView(R.id.tv_position)
        TextView mPositionTv;
        @BindView(R.id.rv)
        ItemDetailHeaderView mHeaderView;
        WeakReference<ArrayList<String>> boundImages;

        public HeaderHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
            // On each scroll the label is updated and the shown index saved to
            // viewModel.imagePosition. The URL at that index is passed to
            // viewModel.selectedImage.b, a step skipped if the bound list has been collected.
            mHeaderView.setInterface(new ItemDetailHeaderView.ViewInterface() {
                @Override
                public void onScrolled(String position, int showPosition) {
                    mPositionTv.setText(position);
                    viewModel.imagePosition = showPosition;
                    // notify new image
                    ArrayList<String> images = boundImages.get();
                    if (images != null) {
                        String newImage = images.get(showPosition);
                        viewModel.selectedImage.b(newImage);
                    }
                }
            });
            // Overwrites the adapter-wide viewModel with the HomeViewModel of mContext, which must
            // be a FragmentActivity for the cast.
            viewModel = ViewModelProviders.of((FragmentActivity) mContext).get(HomeViewModel.class);
            int scrollPos = viewModel.imagePosition;
            // Restores the saved image index, so a header created again after scrolling away opens
            // on the image last shown.
            mHeaderView.setInitImgPosition(scrollPos);
        }

        /**
         * Re-sends the bound image list with the current detail info, so changes to
         * viewModel.detailInfo reach the header without a new image list; nothing happens until
         * bind has run.
         */
        public void refreshData() {
            if (boundImages != null)
                mHeaderView.setData(boundImages.get(), viewModel.detailInfo.authentic, viewModel.detailInfo.logo, viewModel.detailInfo.tagInfo);
        }

        @Override
        public void bind(int position) {
            ArrayList<String> images = (ArrayList<String>) mData.get(position).object;
            // The same list object is already bound, so setData is not called again.
            if (boundImages != null && boundImages.get() == images) {
                return;
            }
            boundImages = new WeakReference<>(images);
            // viewModel.detailInfo must be set before the header binds, since its authentic, logo
            // and tagInfo are read here.
            mHeaderView.setData(images, viewModel.detailInfo.authentic, viewModel.detailInfo.logo, viewModel.detailInfo.tagInfo);
        }
    }

    /**
     * Full-width card for title, price, discount and countdown, shipping and returns, description
     * and size rows, the buy-one and contact-seller entries, and the share-cut banner, all filled
     * from one ItemDetailInfo.
     */
    class TitlePriceHolder extends BaseViewHolder {
        @BindView(R.id.tag_layout)
        TagLayout mTagLayout;

        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.tv_countdown)
        TextView mEndCountdownTv;
        @BindView(R.id.countdown_view)
        CountdownView mCountdownView;
        @BindView(R.id.cl_ship)
        ConstraintLayout mShipCl;
        @BindView(R.id.tv_country_name)
        TextView mCountryNameTv;
        @BindView(R.id.tv_expect_time)
        TextView mExpectTimeTv;
        @BindView(R.id.tv_postage)
        TextView mPostageTv;

        @BindView(R.id.cl_desc)
        ConstraintLayout mDescCl;
        @BindView(R.id.cl_size)
        ConstraintLayout mSizeCl;
        @BindView(R.id.iv_desc_arrow)
        ImageView mDescArrowIv;
        @BindView(R.id.ll_desc)
        LinearLayout mDescLl;
        @BindView(R.id.ll_comment)
        LinearLayout mCommentLl;
        @BindView(R.id.iv_ship_tip)
        ImageView mShipTipIv;
        @BindView(R.id.tv_off)
        TextView mDiscount;

        @BindView(R.id.shipping_container)
        View shippingContainer;
        @BindView(R.id.cl_buy_one)
        View clBuyOne;
        @BindView(R.id.tv_buy_one)
        TextView tvBuyOne;
        @BindView(R.id.cl_contact_seller)
        ConstraintLayout clContactSeller;
        @BindView(R.id.iv_seller)
        ImageView ivSeller;
        @BindView(R.id.tv_return)
        TextView mTvReturn;

        @BindView(R.id.cl_share)
        ConstraintLayout shareCutContainer;
        @BindView(R.id.share_tv_title)
        TextView shareCutTitle;
        @BindView(R.id.share_tv_desc)
        TextView shareCutDesc;
        @BindView(R.id.share_bg_image)
        ImageView shareBgImage;

        WeakReference<ItemDetailInfo> boundItem;

        public TitlePriceHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        @Override
        public void bind(int position) {
            final ItemDetailInfo data = (ItemDetailInfo) mData.get(position).object;
            Logger4.debug("share_cut", "bind data");
            // A full rebind is skipped only when the same ItemDetailInfo object is bound and the
            // view model's shareCutData is still the reference copied onto it last time; a new
            // shareCutData in the view model forces a rebind.
            if (boundItem != null
                    && boundItem.get() == data
                    && viewModel.shareCutData == data.shareCutData) {
                Logger4.debug("share_cut", "bind data, no need bind");
                return;
            }
            boundItem = new WeakReference<>(data);
            // Copies the view model's share-cut data onto the item before drawing it; the check
            // above compares against this on the next bind.
            data.shareCutData = viewModel.shareCutData;
            bindShareCutView(data.shareCutData);
            titleText.clear();
            // Display tags replace the plain title when present. Otherwise the title is built as
            // title, a space, then the id in gray 10sp: for title "Dress" and id 123, "Dress "
            // ends at 6, so the span covers 6 to 9 over "123".
            if (data.display_tags != null && data.display_tags.size() > 0) {
                mTagLayout.setVisibility(View.VISIBLE);
                mTitleTv.setVisibility(View.GONE);
                mTagLayout.setData(data.display_tags, data.id);
            } else {
                mTagLayout.setVisibility(View.GONE);
                mTitleTv.setVisibility(View.VISIBLE);
                titleText.append(data.title + " ");
                int start = titleText.length();
                titleText.append("" + data.id);
                titleText.setSpan(new CustomVerticalCenterSpan(ColorUtils.getColor(R.color.f_gray), DensityUtil.sp2px((float) 10)),
                        start, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTitleTv.setText(titleText);
            }
            // Price text is the currency followed by the display discount price, e.g. cur "USD"
            // and price "9.99" give "USD 9.99".
            mPriceTv.setText(data.cur + " " + data.display_discount_price);
            mDiscount.setVisibility(View.GONE);
            if (data.is_discount) {
                mDiscount.setVisibility(View.VISIBLE);
                // discount is the fraction still paid, so the label is (1 - discount) x 100
                // truncated by intValue: 0.75 gives 25.00 and "25% OFF", 0.755 gives 24.5 and "24%
                // OFF". BigDecimal keeps the subtraction exact.
                BigDecimal bg1 = new BigDecimal("1.00");
                BigDecimal bg2 = new BigDecimal(data.discount);
                BigDecimal bg3 = new BigDecimal("100");
                bg1 = bg1.subtract(bg2).multiply(bg3);
                mDiscount.setText(bg1.intValue() + "% OFF");
            }
            // Both countdown views are hidden and the timer stopped on every full bind, so the
            // previous item's countdown is halted before any restart. It restarts only for a
            // positive discount_timer_seconds, turned into milliseconds with a long multiply (3600
            // becomes 3,600,000).
            mEndCountdownTv.setVisibility(View.GONE);
            mCountdownView.setVisibility(View.GONE);
            mCountdownView.stop();
            if (data.discount_timer_seconds > 0 && mCountdownView.getVisibility() == View.GONE) {
                mEndCountdownTv.setVisibility(View.VISIBLE);
                mCountdownView.setVisibility(View.VISIBLE);
                mCountdownView.start(data.discount_timer_seconds * 1000L);
            }
            // A missing ship block leaves both shipping lines empty instead of keeping the
            // previous item's text.
            mCountryNameTv.setText(data.ship == null ? "" : data.ship.line1);
            mExpectTimeTv.setText(data.ship != null ? data.ship.line2 : "");
            // The alert image is shown only for a non-empty spring_alert_img URL.
            if (TextUtils.isEmpty(data.spring_alert_img)) {
                mShipTipIv.setVisibility(View.GONE);
            } else {
                mShipTipIv.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, data.spring_alert_img, mShipTipIv);
            }

            //whatsapp
            final ItemDetailInfo.ContactSeller contactSeller = data.contactSeller;
            // The contact-seller entry appears only when contactSeller and its contactUrl are both
            // present.
            if (contactSeller == null || TextUtils.isEmpty(contactSeller.contactUrl)) {
                clContactSeller.setVisibility(View.GONE);
            } else {
                clContactSeller.setVisibility(View.VISIBLE);
                // The show event is logged once per adapter, not on every rebind.
                if (!contactSellerTraced) {
                    mActivity.addTraceEvent("event_detail_contactseller_show", null);
                    contactSellerTraced = true;
                }
                ImageRequestBuilder.with(ivSeller)
                        .load(contactSeller.sellerImage)
                        .into(ivSeller);
                clContactSeller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without WhatsApp the help-page URL is opened and logged under the
                        // repurchase event name; with it the contact URL is opened.
                        if (!hasWhatsApp) {
                            Navigator.openUrl(mActivity, contactSeller.csHelpUrl);
                            mActivity.addTraceEvent("event_order_repurchase_2servicepage", null);
                        } else {
                            mActivity.addTraceEvent("event_detail_contactseller_2whatsapp", null);
                            Navigator.openUrl(mActivity, contactSeller.contactUrl);
                        }
                    }
                });
            }
            //End Whatsapp

            mDescCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the description: collapsing hides the rows and swaps the arrow back,
                    // while expanding logs the click and rebuilds all rows through bindDescription
                    // each time. A visibility of INVISIBLE matches neither case and is written
                    // back unchanged.
                    int visibility = mDescLl.getVisibility();
                    switch (visibility) {
                        case View.VISIBLE:
                            mDescArrowIv.setImageResource(R.drawable.ic_detail_arrow);
                            visibility = View.GONE;
                            break;
                        case View.GONE:
                            mActivity.addTraceEvent("event_item_detail_descriptions_clicked", null);
                            mDescArrowIv.setImageResource(R.drawable.ic_detail_arrow_down);
                            bindDescription(data);
                            visibility = View.VISIBLE;
                            break;
                    }

                    mDescLl.setVisibility(visibility);
                }
            });
            mShipCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, H5WebActivity.class);
                    // Defaults to the shipping page for this shop. A non-empty expect_time_link
                    // replaces it, gaining a leading slash if it lacks one, so "ship/info" becomes
                    // RtlUtil.getBaseUrl() + "/ship/info".
                    String url = UrlConstants.SHIPPING_URL + "?shop_id=" + data.shop_id;
                    String link = data.expect_time_link;
                    if (!TextUtils.isEmpty(link)) {
                        if (!link.startsWith("/")) {
                            link = "/" + link;
                        }
                        url = RtlUtil.getBaseUrl() + link;
                    }
                    intent.putExtra("URL", url);
                    mContext.startActivity(intent);
                }
            });
            // The size row is shown only when show_size is true; its tap opens size_chart_link
            // when set, or else SIZE_CHART_URL followed by the item id.
            if (!data.show_size) {
                mSizeCl.setVisibility(View.GONE);
            } else {
                mSizeCl.setVisibility(View.VISIBLE);
                mSizeCl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, H5WebActivity.class);
                        if (!TextUtils.isEmpty(data.size_chart_link)) {
                            intent.putExtra("URL", data.size_chart_link);
                        } else {
                            intent.putExtra("URL", UrlConstants.SIZE_CHART_URL + data.id);
                        }
                        mContext.startActivity(intent);
                    }
                });
            }
            // Postage and return labels are updated only when the view model has free_return data;
            // without it both keep whatever visibility and text they had.
            if (viewModel.detailInfo != null && viewModel.detailInfo.free_return != null) {
                String free_desc = viewModel.detailInfo.free_return.free_desc;
                if (!TextUtils.isEmpty(free_desc)) {
                    mPostageTv.setText(free_desc);
                    mPostageTv.setVisibility(View.VISIBLE);
                } else {
                    mPostageTv.setVisibility(View.GONE);
                }
                String return_title = viewModel.detailInfo.free_return.return_title;
                if (!TextUtils.isEmpty(return_title)) {
                    mTvReturn.setText(return_title);
                    mTvReturn.setVisibility(View.VISIBLE);
                } else {
                    mTvReturn.setVisibility(View.GONE);
                }
            }

            // The return dialog opens only when free_return is present at tap time; mContext must
            // be a FragmentActivity.
            shippingContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewModel.detailInfo != null) {
                        if (viewModel.detailInfo.free_return != null) {
                            new DetailReturnDialog().show(((FragmentActivity) mContext).getSupportFragmentManager());
                        }
                    }
                }
            });

            final ItemDetailInfo.ActivityEntryInfo for_count_free_info = data.for_count_free_info;
            // The buy-one entry needs a non-empty link; its tap opens that link as a deep link
            // from mContext, which must be an Activity.
            if (for_count_free_info != null && !TextUtils.isEmpty(for_count_free_info.link)) {
                tvBuyOne.setText(for_count_free_info.text);
                clBuyOne.setVisibility(View.VISIBLE);
                clBuyOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openDeepLink((Activity) mContext, for_count_free_info.link);
                    }
                });

                // background is a comma-separated color list, and each entry is passed to
                // ColorUtils.parseColor with the yellow start color resource. For example
                // "#FF5500,#FFAA00" yields a two-color gradient from top-left to bottom-right. A
                // missing or empty value uses the yellow start and end colors instead.
                if (for_count_free_info.background != null && !for_count_free_info.background.isEmpty()) {
                    String[] colors = for_count_free_info.background.split(",");
                    int[] cloined = new int[colors.length];
                    for (int i = 0; i < cloined.length; i++) {
                        cloined[i] = ColorUtils.parseColor(colors[i], R.color.yellow_gradient_start);
                    }

                    tvBuyOne.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, cloined, 4));
                } else {
                    int c1 = ContextCompat.getColor(mContext, R.color.yellow_gradient_start);
                    int c2 = ContextCompat.getColor(mContext, R.color.yellow_gradient_end);
                    tvBuyOne.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{c1, c2}, 4));
                }

            } else {
                clBuyOne.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the banner unless both the data and its user_info are present. Otherwise it
         * reports an exposure of ctm on every call, fills the title and background, and builds the
         * description from preference_text.
         */
        private void bindShareCutView(ItemDetailInfo.ShareCutData shareCutData) {
            if (shareCutData == null || shareCutData.user_info == null) {
                shareCutContainer.setVisibility(View.GONE);
                Logger4.debug("share_cut", "start bind view view gone");
                return;
            }
            Logger4.debug("share_cut", "start bind view view visible");
            ExposureTracker.reportExposure(Arrays.asList(shareCutData.ctm), mActivity.getPageUrl(), mActivity.mCustomerTrace, mActivity.mCtime);
            shareCutContainer.setVisibility(View.VISIBLE);
            shareCutContainer.setOnClickListener(v -> {
                // Without WhatsApp the tap logs the click with value "0" and shows a toast instead
                // of calling the listener.
                if (!hasWhatsApp) {
                    mActivity.addTraceEvent("event_share_discount_clicked", "0");
                    Toaster.show(R.string.share_no_whatsapp);
                } else {
                    if (listener != null) {
                        listener.onShareCutClick(shareCutData);
                    }
                }
            });
            Glide.with(shareBgImage)
                    .load(shareCutData.user_info.bg_img_url)
                    .into(shareBgImage);
            // rule_color must be a string Color.parseColor accepts, such as "#RRGGBB".
            shareCutTitle.setTextColor(Color.parseColor(shareCutData.user_info.rule_color));
            shareCutTitle.setText(shareCutData.user_info.rule_text);
            // the two {} placeholders are replaced by share times and preferential amount
            String srcText = shareCutData.user_info.preference_text;
            // Three slices of the template are kept: the text before the first "{", the text
            // between the first "}" and the last "{", and the text after the last "}". Whatever
            // sits inside the braces is dropped. For "Share {a} get {b} off" with 3 and 5 the
            // result is "Share 3 get 5 off".
            int openBracePos = srcText.indexOf("{");
            int closeBracePos = srcText.indexOf("}");
            int last_open_b = srcText.lastIndexOf("{");
            int last_closed_b = srcText.lastIndexOf("}");
            // A template without braces makes indexOf return -1 and substring throw. That
            // exception, like a bad color string inside this block, is caught and logged, and the
            // description text is left as it was.
            try {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(srcText.substring(0, openBracePos));
                // Literal text gets preference_color and the two numbers get number_color.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(shareCutData.user_info.preference_color)),
                        0,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                int shareTextPos = ssb.length();
                ssb.append(String.valueOf(shareCutData.user_info.share_times));
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(shareCutData.user_info.number_color)),
                        shareTextPos,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                int preferenceTextPos = ssb.length();
                ssb.append(srcText.substring(closeBracePos + 1, last_open_b));
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(shareCutData.user_info.preference_color)),
                        preferenceTextPos,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                int preferenceValuePos = ssb.length();
                ssb.append(String.valueOf(shareCutData.user_info.preferential_amount));
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(shareCutData.user_info.number_color)),
                        preferenceValuePos,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                int endPos = ssb.length();
                ssb.append(srcText.substring(last_closed_b + 1));
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(shareCutData.user_info.preference_color)),
                        endPos,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                shareCutDesc.setText(ssb);
            } catch (Exception e) {
                debug.diag.log.DebugLog.error("bindShareCutView", e.getMessage());
            }
        }

        /**
         * Rebuilds the expanded description from scratch: a bold heading, one key/value row per
         * entry of data.detail (which must be non-null), and a 12dp spacer at the end.
         */
        private void bindDescription(ItemDetailInfo data) {
            mDescLl.removeAllViews();
            TextView tvDesc = new TextView(mContext);
            tvDesc.setText(R.string.detail);
            tvDesc.setTextSize(14);
            tvDesc.setTextColor(ColorUtils.getColor(R.color.f_black));
            tvDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            int padding = DensityUtil.dp2px(8.0f);
            // 12dp start padding and 8dp elsewhere; setPaddingRelative mirrors the start side in
            // right-to-left layouts.
            tvDesc.setPaddingRelative(DensityUtil.dp2px(12.0f), padding, padding, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDescLl.addView(tvDesc, params);
            ConstraintLayout cl;
            TextView tvKey;
            TextView tvValue;
            for (KeyValue kv : data.detail) {
                // Inflated without a parent, so the row's params come from addView below rather
                // than from the layout's root attributes.
                cl = (ConstraintLayout) mLayoutInflater.inflate(R.layout.item_detail_desc, null);
                tvKey = cl.findViewById(R.id.tv_key);
                tvValue = cl.findViewById(R.id.tv_value);
                tvKey.setText(kv.key);
                tvValue.setText(kv.value);
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDescLl.addView(cl, params);
            }
            View spaceView = new View(mContext);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(12));
            mDescLl.addView(spaceView, params);
        }
    }

    /**
     * Full-width festival banner whose countdown runs to the activity's expire_time and then calls
     * onActivityEnd.
     */
    class ActivityInfo1Holder extends BaseViewHolder {
        @BindView(R.id.v_festival)
        View mFestivalView;
        @BindView(R.id.box_festival_bar)
        ImageView mFestivalBarIv;
        @BindView(R.id.festival_countdown_view)
        CountdownTimeView mFestivalCountdownView;
        WeakReference<ItemDetailInfo.ActivityInfo> boundActivity;

        public ActivityInfo1Holder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        @Override
        public void bind(int position) {
            ItemDetailInfo.ActivityInfo activityInfo = ((ItemDetailInfo.ActivityInfo) mData.get(position).object);
            if (boundActivity != null && boundActivity.get() == activityInfo) {
                return;
            }
            boundActivity = new WeakReference<>(activityInfo);

            // The old callback is detached and the timer stopped before any restart, so the
            // previous activity's callback is not left attached. With expire_time 0 or below the
            // timer stays stopped.
            mFestivalCountdownView.setInterface(null);
            mFestivalCountdownView.stop();
            if (activityInfo.expire_time > 0) {
                mFestivalCountdownView.setInterface(new CountdownTimeView.ViewInterface() {
                    @Override
                    public void onCountdownEnd() {
                        if (listener != null) {
                            listener.onActivityEnd();
                        }
                    }
                });
                // expire_time is in seconds: 90 becomes 90,000 ms, and the long multiply keeps
                // large values from overflowing int.
                mFestivalCountdownView.start(activityInfo.expire_time * 1000L);
            }
            ImageLoader.load(mContext, activityInfo.img1, mFestivalBarIv);

            mFestivalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFestivalClick();
                    }
                }
            });
        }
    }

    /**
     * Activity card with a countdown and three price labels, reading the activity from the
     * ItemDetailInfo it is bound to.
     */
    class ActivityInfo2Holder extends BaseViewHolder {
        @BindView(R.id.box_festival_bar)
        ImageView mFestivalBarIv;
        @BindView(R.id.festival_countdown_view)
        CountdownTimeView mFestivalCountdownView;
        @BindView(R.id.iv_day)
        ImageView mDayIv;
        @BindView(R.id.tv_thu)
        TextView mThuTv;
        @BindView(R.id.tv_sat)
        TextView mSatTv;
        @BindView(R.id.tv_fri)
        TextView mFriTv;
        WeakReference<ItemDetailInfo> boundItem;

        public ActivityInfo2Holder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        @Override
        public void bind(int position) {
            ItemDetailInfo data = (ItemDetailInfo) mData.get(position).object;
            if (boundItem != null && boundItem.get() == data) {
                return;
            }
            boundItem = new WeakReference<>(data);

            // data.activity_info must be non-null here.
            ItemDetailInfo.ActivityInfo activityInfo = data.activity_info;
            mFestivalCountdownView.setInterface(null);
            mFestivalCountdownView.stop();
            // A future start takes priority: with start_time positive the timer counts down to the
            // start and calls onActivityStart. Otherwise a positive expire_time counts down to the
            // end and calls onActivityEnd, and with neither the timer stays stopped. Both times
            // are seconds turned into milliseconds.
            if (activityInfo.start_time > 0) {
                mFestivalCountdownView.setInterface(new CountdownTimeView.ViewInterface() {
                    @Override
                    public void onCountdownEnd() {
                        if (listener != null) {
                            listener.onActivityStart();
                        }
                    }
                });
                mFestivalCountdownView.start(activityInfo.start_time * 1000L);
            } else if (activityInfo.expire_time > 0) {
                mFestivalCountdownView.setInterface(new CountdownTimeView.ViewInterface() {
                    @Override
                    public void onCountdownEnd() {
                        if (listener != null) {
                            listener.onActivityEnd();
                        }
                    }
                });
                mFestivalCountdownView.start(activityInfo.expire_time * 1000L);
            }
            ImageLoader.load(mContext, activityInfo.img1, mFestivalBarIv);
            ImageLoader.load(mContext, activityInfo.img2, mDayIv);
            // mThuTv and mSatTv both show the original price and mFriTv the discounted price, each
            // prefixed by the currency.
            mThuTv.setText(data.cur + " " + activityInfo.origin_price);
            mSatTv.setText(data.cur + " " + activityInfo.origin_price);
            mFriTv.setText(data.cur + " " + data.display_discount_price);
        }
    }

    /**
     * Full-width reviews card: tag chips with counts, then the first review's author, date, SKU
     * lines, text and selected tags.
     */
    class CommentHolder extends BaseViewHolder {

        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_view_all)
        TextView tvViewAll;
        @BindView(R.id.fl_container_tag)
        FlexboxLayout flContainerTag;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_date)
        TextView tvCommentDate;
        @BindView(R.id.fl_comment_select_tag)
        FlexboxLayout flCommentSelectTag;
        @BindView(R.id.tv_comment_msg)
        TextView tvCommentMsg;
        @BindView(R.id.ll_sku)
        LinearLayout mSkuLayout;
        @BindView(R.id.group_comment)
        Group commentGroup;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_no_reviews)
        View noReviews;
        @BindView(R.id.comment_container)
        View commentCtn;

        public CommentHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);

        }

        @Override
        public void bind(final int position) {
            final ProductCommentInfo data = ((ProductCommentInfo) mData.get(position).object);
            // With no tags or no review details, the card shows only the no-reviews view and
            // returns before touching anything else.
            if (data.tags == null
                    || data.tags.size() == 0
                    || data.commentDetails == null
                    || data.commentDetails.isEmpty()) {
                noReviews.setVisibility(View.VISIBLE);
                commentCtn.setVisibility(View.GONE);
                return;
            }
            noReviews.setVisibility(View.GONE);
            commentCtn.setVisibility(View.VISIBLE);
            // The heading is the reviews string followed by the count in brackets, e.g.
            // "Reviews(12)" when that string reads "Reviews".
            tvReview.setText(mContext.getResources().getString(R.string.reviews) + "("
                    + data.count + ")");
            int len = data.tags.size();
            if (len > 0) {
                // Old chips are removed first so that rebinding a recycled holder does not stack
                // them.
                flContainerTag.removeAllViews();
                flContainerTag.setVisibility(View.VISIBLE);
                for (int i = 0; i < len; i++) {
                    ProductCommentInfo.Tag tag = data.tags.get(i);
                    // The "All" tag gets no chip, but temp keeps the index in data.tags: for tags
                    // [All, Fit, Size] the chips report 1 and 2, matching the list passed to
                    // onTagClick.
                    if (!tag.enName.equals("All")) {
                        final TextView child = (TextView) mLayoutInflater.inflate(R.layout.layout_comment_tag, flContainerTag, false);
                        child.setText(tag.displayName + "(" + tag.count + ")");
                        final int temp = i;
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onTagClick(data.tags, temp);
                                }
                            }
                        });
                        flContainerTag.addView(child);
                    }
                }
            } else {
                flContainerTag.setVisibility(View.GONE);
            }
            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // View all passes index 0 together with the full tag list.
                        listener.onTagClick(data.tags, 0);
                    }

                }
            });

            // Only the first review is shown.
            ProductCommentInfo.CommentDetails cd = data.commentDetails != null && data.commentDetails.size() > 0 ? data.commentDetails.get(0) : null;
            ProductCommentInfo.CommentDetails.CommentUserInfo commentUserInfo = cd != null ? cd.userInfo : null;
            ProductCommentInfo.CommentDetails.Comment comment = cd != null ? cd.commentInfo : null;

            // Without a comment or a user, the review block is hidden and the divider made
            // INVISIBLE, keeping its space while the tag chips stay.
            if (comment == null || commentUserInfo == null) {
                commentGroup.setVisibility(View.GONE);
                line.setVisibility(View.INVISIBLE);
                return;
            }

            commentGroup.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvCommentDate.setText(comment.createTime);
            if (comment.skuDetail != null && comment.skuDetail.size() > 0) {
                mSkuLayout.setVisibility(View.VISIBLE);
                mSkuLayout.removeAllViews();
                StringBuilder sb = new StringBuilder();
                KeyValue kv;
                TextView skuTextView;
                LinearLayout.LayoutParams params;
                // At most the first three SKU entries are checked, and any entry with an empty key
                // or value is skipped. For [Color:Red, Size:empty, Fit:Slim, Length:Long] the
                // lines are "Color:Red" and "Fit:Slim", and Length is never read.
                for (int i = 0; i < comment.skuDetail.size() && i < 3; i++) {
                    kv = comment.skuDetail.get(i);
                    if (TextUtils.isEmpty(kv.key) || TextUtils.isEmpty(kv.value)) {
                        continue;
                    }
                    // sb is reused for every entry, so it is emptied before building each
                    // "key:value" line.
                    sb.setLength(0);
                    skuTextView = new TextView(mContext);
                    skuTextView.setTextSize(12);
                    skuTextView.setTextColor(mContext.getResources().getColor(R.color.f_gray_mid));
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMarginStart(DensityUtil.dp2px(8));
                    mSkuLayout.addView(skuTextView, params);
                    sb.append(kv.key);
                    sb.append(":");
                    sb.append(kv.value);
                    skuTextView.setText(sb.toString());
                }
            } else {
                mSkuLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(comment.content)) {
                tvCommentMsg.setText(comment.content);
                tvCommentMsg.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the text's space in the layout when the review has no content.
                tvCommentMsg.setVisibility(View.INVISIBLE);
            }

            int selectTagSize = comment.tags == null ? 0 : comment.tags.size();
            if (selectTagSize > 0) {
                flCommentSelectTag.removeAllViews();
                flCommentSelectTag.setVisibility(View.VISIBLE);
                for (int i = 0; i < selectTagSize; i++) {
                    String selectTag = comment.tags.get(i);
                    // Chips are inflated with flContainerTag as the parent for layout params but
                    // added to flCommentSelectTag; both are FlexboxLayouts, so the params fit.
                    final TextView child = (TextView) mLayoutInflater.inflate(R.layout.layout_comment_tag, flContainerTag, false);
                    child.setText(selectTag);
                    flCommentSelectTag.addView(child);
                }
            } else {
                flCommentSelectTag.setVisibility(View.GONE);
            }
            tvUserName.setText(commentUserInfo.userName);
            ImageLoader.loadCircle(mContext, commentUserInfo.avatar, ivAvatar);
        }
    }

}
