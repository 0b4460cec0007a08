/*
 * Drives the home feed RecyclerView. Each CommonItem in mData carries a type code and a payload
 * object: getItemViewType returns that code, onCreateViewHolder builds a matching holder, and each
 * holder's bind casts the payload to its model and fills its views. The rows never act on a tap
 * themselves; every click or banner event is forwarded to the optional AdapterListener. The
 * header, coupon and one-sale holders are created once and reused, so stopCountdowns and
 * scrollBanner can reach them. The zero-buy holder writes the items it shows into flashSaleItems,
 * which getFlashSaleItems exposes.
 */
package com.brimeto.android.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.databinding.FlashSaleCellBinding;
import com.brimeto.android.databinding.SaleCardBinding;
import com.brimeto.android.databinding.SaleItemBinding;
import com.brimeto.android.databinding.ZeroBuyCellBinding;
import com.brimeto.android.binding.BindingActivityHandler;
import com.brimeto.android.home.model.SaleGroup;
import com.brimeto.android.model.Atmosphere;
import com.brimeto.android.model.Banner;
import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.HomeCouponInfo;
import com.brimeto.android.model.HomeData;
import com.brimeto.android.model.HomeNoticeInfo;
import com.brimeto.android.model.HomeOneSaleData;
import com.brimeto.android.model.HomeOrderData;
import com.brimeto.android.model.HomePromotionInfo;
import com.brimeto.android.model.HomeResourceInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.ui.trade.model.order.IndexOrder;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ScreenUtil;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.BannerView;
import com.brimeto.android.view.ComplexViewMF;
import com.brimeto.android.view.CountdownTimeView;
import com.brimeto.android.view.CountdownView;
import com.brimeto.android.view.FeedRootRecyclerView;
import com.brimeto.android.view.IndicatorLayout;
import com.brimeto.android.view.ItemTagLayout;
import com.brimeto.android.view.MarqueeFactory;
import com.brimeto.android.view.MarqueeView;
import com.brimeto.android.view.decorations.HomeBrandDecoration;
import com.brimeto.android.view.decorations.HomeSaleDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every bind does an unchecked cast of the payload, so each item's object must match its type code
 * or a ClassCastException is thrown at bind time.
 */
public class HomeItemListAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {

    /**
     * Optional. Every callback checks it for null, so with no listener set, clicks and banner
     * events are dropped. Holders read the field when an event fires, so setListener can be called
     * after the rows are bound.
     */
    AdapterListener listener;
    /**
     * These codes are compared against CommonItem.type. Any code that onCreateViewHolder does not
     * handle, such as 3 or 4, falls through to the base adapter.
     */
    public static final int TYPE_GOOD = 0;

    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_SHOP_HEADER = 5;
    public static final int TYPE_SHOP = 6;
    public static final int TYPE_SHOP_FOOTER = 7;
    // 我的订单
    public static final int TYPE_ORDER = 8;

    // 领取优惠券
    public static final int TYPE_COUPON_RECEIVE = 13;
    // 优惠券
    public static final int TYPE_COUPON = 14;

    //one sale
    public static final int TYPE_ONE_SALE = 16;
    // flash sale
    public static final int TYPE_FLASH_SALE = 17;

    /**
     * The four resource codes share one layout and differ only in span count: 22 is 1, 24 is 2, 27
     * is 3 and 28 is 4. ResourceHolder uses the span count to divide the screen width.
     */
    public static final int TYPE_RESOURCE = 22;


    public static final int TYPE_RESOURCE_TWO = 24;
    public static final int TYPE_NOTICE = 25;
    public static final int TYPE_ZERO_BUY = 26;
    public static final int TYPE_RESOURCE_THREE= 27;
    public static final int TYPE_RESOURCE_FOUR= 28;


    /**
     * Single cached instances. Each stays null until its type is first created, and
     * onCreateViewHolder then returns the same object for that type.
     */
    HeaderHolder headerHolder;
    CouponHolder couponHolder;
    OneSaleHolder oneSaleHolder;
    BfSaleHolder bfSaleHolder;

    /**
     * One slot per zero-buy card, indices 0 to 3, overwritten as the cards rotate. A slot stays
     * null for a card that never received an item.
     */
    private HomeData.FlashSaleItem[] flashSaleItems;



    /**
     * Scratch builder shared by every MyViewHolder bind. It is cleared at the start of each bind,
     * so binds must stay on one thread.
     */
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
    /**
     * Read once at construction. ResourceHolder divides it by the span count to size image
     * requests.
     */
    final int screenWidth = ScreenUtil.getScreenWidth();

    public HomeItemListAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
        // Four slots, matching the at most four groups ZeroBuyHolder keeps.
        flashSaleItems = new HomeData.FlashSaleItem[4];
    }

    public List<HomeData.FlashSaleItem> getFlashSaleItems() {
         // Returns only the filled slots in card order; for example [a, null, b, null] gives [a,
         // b].
         return CollectionUtils.removeNulls(Arrays.asList(flashSaleItems));
    }


    public void stopCountdowns() {
        // Each holder is stopped only if it exists, so calling this before any coupon or sale row
        // is built does nothing.
        if (couponHolder != null) {
            couponHolder.mCountdownView.stop();
        }
        if (bfSaleHolder != null) {
            bfSaleHolder.mCountdownView.stop();
        }
    }

    public void scrollBanner() {
        // Does nothing until the header row has been created.
        if (headerHolder != null) {
            headerHolder.mBannerView.scrollNext();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored code becomes the view type, so RecyclerView reuses a holder only for items
        // with the same code.
        return mData.get(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_GOOD:
                // GoodViewHolder gets a position-to-ItemInfo lookup rather than the list, so it
                // always reads the current mData entry. Its click callback forwards the item to
                // the listener and returns null.
                return new GoodViewHolder(parent, position -> (ItemInfo) mData.get(position).object,
                        (itemInfo, holder) -> {
                            if (listener != null) {
                                listener.onItemClick(itemInfo);
                            }
                            return null;
                        });
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(
                        mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_SHOP_HEADER:
                return new ShopHeaderHolder(mLayoutInflater.inflate(R.layout.item_home_shop_header, parent, false));
            case TYPE_SHOP:
                return new ShopHolder(mLayoutInflater.inflate(R.layout.item_home_shop, parent, false));

            case TYPE_SHOP_FOOTER:
                return new FooterHolder(mLayoutInflater.inflate(R.layout.item_home_shop_footer, parent, false));
            case TYPE_RESOURCE:
                // The last constructor argument is the span count.
                return new ResourceHolder(mLayoutInflater.inflate(R.layout.item_home_resource, parent, false), 1);
            case TYPE_RESOURCE_TWO:
                return new ResourceHolder(mLayoutInflater.inflate(R.layout.item_home_resource, parent, false), 2);

            case TYPE_ORDER:
                return new OrderHolder(mLayoutInflater.inflate(R.layout.item_home_order, parent, false));
            case TYPE_HEADER:
                // Built on the first header request and returned for every later one, so
                // scrollBanner always reaches this one banner.
                if (headerHolder == null) {
                    headerHolder = new HeaderHolder(mLayoutInflater.inflate(R.layout.layout_home_header, parent, false));
                }
                return headerHolder;

            // coupon start
            case TYPE_COUPON_RECEIVE:
                return new CouponReceiveHolder(mLayoutInflater.inflate(R.layout.item_home_coupon_receive, parent, false));
            case TYPE_COUPON:
                // Reused the same way, which lets stopCountdowns stop its countdown.
                if (couponHolder == null) {
                    couponHolder = new CouponHolder(mLayoutInflater.inflate(R.layout.item_home_coupon, parent, false));
                }
                return couponHolder;
            // coupon end
            case TYPE_ONE_SALE: {
                // Same single-instance pattern as the header.
                if (oneSaleHolder == null) {
                    oneSaleHolder = new OneSaleHolder(mLayoutInflater.inflate(R.layout.layout_home_bf_one_sale, parent, false));
                }
                return oneSaleHolder;
            }
            case TYPE_FLASH_SALE: {
                // The context is cast to Activity for BindingActivityHandler. The adapter must be
                // built with an Activity context, or these rows throw ClassCastException.
                return new FlashSaleHolder(DataBindingUtil.inflate(
                        mLayoutInflater,
                        R.layout.home_flash_sale_cell,
                        parent,
                        false,
                        new BindingActivityHandler((Activity) mContext)));
            }

            case TYPE_NOTICE:
                return new NoticeDefineHolder(mLayoutInflater.inflate(R.layout.item_home_bf_notice, parent, false));

            case TYPE_ZERO_BUY:
                // Same Activity requirement as the flash sale row.
                return new ZeroBuyHolder(DataBindingUtil.inflate(
                        mLayoutInflater,
                        R.layout.zero_buy_home_cell,
                        parent,
                        false,
                        new BindingActivityHandler((Activity) mContext)));


            case TYPE_RESOURCE_THREE:
                return new ResourceHolder(mLayoutInflater.inflate(R.layout.item_home_resource, parent, false), 3);
            case TYPE_RESOURCE_FOUR:
                return new ResourceHolder(mLayoutInflater.inflate(R.layout.item_home_resource, parent, false), 4);
            default:
                // Codes not listed above are left to BaseRecyclerAdapter.
                return super.onCreateViewHolder(parent, viewType);
        }
    }


    private Map<String, String> buildTrackParams(HomeData.FlashSaleItem item) {
        // Builds the tracking map for a sale card: one entry mapping item_id to the item's itemId
        // as text, or an empty map when item is null.
        Map<String, String> spm = new HashMap<>();
        if(item != null){
            spm.put("item_id", ""+item.itemId);
        }
        return spm;
    }




    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a notice text over either a loaded background image or a solid color.
     */
    class NoticeDefineHolder extends BaseViewHolder {
        @BindView(R.id.tv_text)
        TextView textTv;
        @BindView(R.id.iv_bg)
        ImageView bg;

        public NoticeDefineHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            HomeNoticeInfo noticeInfo = (HomeNoticeInfo) mData.get(position).object;
            textTv.setText(noticeInfo.text);
            // Colors come from the payload strings. The given resource is passed to
            // ColorUtils.parseColor as the fallback.
            textTv.setTextColor(ColorUtils.parseColor(noticeInfo.text_color, R.color.bg_white));
            itemView.setBackgroundColor(ColorUtils.parseColor(noticeInfo.background_color, R.color.bg_transparent));

            // With no image URL, the image view gets a solid drawable of the background color, so
            // a recycled row does not keep the previous notice's image.
            if (!TextUtils.isEmpty(noticeInfo.background_img)) {
                ImageLoader.load(mContext,noticeInfo.background_img, bg);
            }else {
                bg.setImageDrawable( new ColorDrawable( ColorUtils.parseColor(noticeInfo.background_color, R.color.bg_white)));
            }

        }
    }

    /**
     * Shows one promotional image whose aspect ratio and load size scale with the span count fixed
     * at creation.
     */
    class ResourceHolder extends BaseViewHolder {
        @BindView(R.id.iv_gif)
        ImageView mGifIv;

        private int spanCount = 1;

        public ResourceHolder(View itemView, int spanCount) {
            super(itemView);
            this.spanCount = spanCount;

        }

        @Override
        public void bind(int position) {
            final HomeResourceInfo resourceInfo = (HomeResourceInfo) mData.get(position).object;

            // The default ratio height is 100 against a width of 375. A positive payload height is
            // multiplied by spanCount; for example, 150 with span 2 gives "H,375:300".
            int height = 100;
            if (resourceInfo.height > 0) {
                height = resourceInfo.height * spanCount;
            }
            // The cast requires iv_gif's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mGifIv.getLayoutParams();
            lp.B = "H,375:" + height;
            mGifIv.setLayoutParams(lp);

            // An empty color clears the background, so a recycled row loses its previous color.
            if(!TextUtils.isEmpty(resourceInfo.background_color)){
                itemView.setBackgroundColor(ColorUtils.parseColor(resourceInfo.background_color, R.color.bg_home));
            }else{

                itemView.setBackgroundDrawable(null);

            }

            // Request size: the width is one span's share of the screen, and the height follows
            // the 375-wide ratio. For screen width 1080, span 2 and height 300: w = 540 and h =
            // 300*540/375 = 432. Integer division truncates.
            int w = (screenWidth/spanCount);
            int h = height*w/375;
            ImageLoader.loadResized(mContext,resourceInfo.img, mGifIv, w, h);

            // A tap sends a one-element list holding client_url. Each bind installs a fresh
            // listener that replaces the old one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ArrayList<String> clientUrls = new ArrayList<>();
                        clientUrls.add(resourceInfo.client_url);
                        listener.onResourceUrlsClick(clientUrls);
                    }
                }
            });

        }

    }

    /**
     * Cycles through recent orders in a vertical marquee.
     */
    class OrderHolder extends BaseViewHolder {
        @BindView(R.id.marquee_view)
        MarqueeView mMarqueeView;

        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            HomeOrderData data = (HomeOrderData) mData.get(position).object;
            // When isBound reports this data, bind returns here and the running marquee is not
            // restarted.
            if (isBound(data)) return;

            ArrayList<IndexOrder> orderList = data.order;

            if(!TextUtils.isEmpty(data.order_background)){
                itemView.setBackgroundColor(ColorUtils.parseColor(data.order_background, R.color.bg_home));
            }else{
                itemView.setBackgroundDrawable(null);
            }

            // Flipping stops before a new factory is installed and restarts only after data,
            // animations and factory are all set.
            mMarqueeView.stopFlipping();
            MarqueeFactory<ConstraintLayout, IndexOrder> factory = new ComplexViewMF(mContext);
            // Tapping an order sends that order to the listener.
            factory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<ConstraintLayout, IndexOrder>() {
                @Override
                public void onItemClickListener(MarqueeFactory.ViewHolder<ConstraintLayout, IndexOrder> holder) {
                    if (listener != null) {
                        listener.onOrderClick(holder.data);
                    }
                }
            });
            factory.setData(orderList);
            mMarqueeView.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
            mMarqueeView.setMarqueeFactory(factory);
            mMarqueeView.startFlipping();
        }
    }

    /**
     * Shows a shop's logo, name, follower count and follow state.
     */
    class ShopHeaderHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mLogoIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_follow_num)
        TextView mFollowNumTv;
        @BindView(R.id.tv_follow)
        TextView mFollowTv;

        public ShopHeaderHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(int position) {
            final ShopInfo shopInfo = (ShopInfo) mData.get(position).object;
            ImageLoader.loadImage(mContext, shopInfo.logo_path, mLogoIv);
            mNameTv.setText(shopInfo.name);
            // The text is the follows count, a space, then the followers string resource.
            mFollowNumTv.setText(shopInfo.follows+" "+mContext.getResources().getString(R.string.followers));
            // Both branches set the label and the selected state, so a recycled row never keeps
            // the previous shop's state.
            if (shopInfo.is_follow) {
                mFollowTv.setText(R.string.shop_following);
                mFollowTv.setSelected(true);
            } else {
                mFollowTv.setText(R.string.shop_follow);
                mFollowTv.setSelected(false);
            }
            mFollowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position this row was bound at, so the caller can update that
                        // item.
                        listener.onShopFollow(shopInfo, position);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Tapping the rest of the row opens the shop's native_url.
                        listener.onNativeUrlClick(shopInfo.native_url);
                    }
                }
            });
        }
    }

    /**
     * Shows one product image that opens the item's native_url when tapped.
     */
    class ShopHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        ImageView mGoodsIv;

        public ShopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ItemInfo itemInfo = (ItemInfo) mData.get(position).object;
            ImageLoader.loadImage(mContext, itemInfo.display_image, mGoodsIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUrlListClick(itemInfo.native_url);
                    }
                }
            });
        }
    }

    /**
     * Static footer row whose bind has nothing to update.
     */
    class FooterHolder extends BaseViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * Shows a progress bar while loading, and the text otherwise.
     */
    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

            // The payload must be a non-null Boolean, since unboxing null in the if below would
            // throw.
            Boolean isLoading = (Boolean) mData.get(position).object;
            // true shows the progress bar and hides the text, false does the reverse, so exactly
            // one of the two is visible.
            if (isLoading) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders an item card with tags, a price, a wish count, an image and an optional left badge.
     */
    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.tv_wish_count)
        TextView mWishCountTv;
        @BindView(R.id.tag_layout)
        ItemTagLayout mTagLayout;
        @BindView(R.id.iv_tag)
        ImageView mTagIv;
        @BindView(R.id.tv_discount)
        TextView mDiscountTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ItemInfo item = (ItemInfo) mData.get(position).object;
            mTagLayout.setData(item.display_tags, item.title);
            // The shared builder is reset so no text or spans from the previous item remain.
            priceBuilder.clear();
            // Example: cur "USD", discount price 9.99 and original 19.99 on a discounted item give
            // "USD 9.99  19.99". The first part is bold and red, the two spaces are red, and
            // "19.99" is struck through in mid gray.
            priceBuilder.append(item.cur + " " + item.display_discount_price);
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.is_discount) {
                priceBuilder.append("  ");
                // The red span covers the price and the two spaces just appended.
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0,
                        priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // start marks where the original price begins, so the strike and gray spans apply
                // only to it.
                int start = priceBuilder.length();
                priceBuilder.append(item.display_original_price + "");
                priceBuilder.setSpan(new StrikethroughSpan(), start, priceBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start,
                        priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceBuilder);
            mWishCountTv.setText(item.like_num);
            ImageLoader.loadImage(mContext, item.display_image, mDisplayIv);
            // Both badges are hidden first, so a recycled card shows at most the one chosen below.
            mTagIv.setVisibility(View.GONE);
            mDiscountTv.setVisibility(View.GONE);
            // left_type 1 shows discount_img when it is present, and 2 shows a computed percent
            // label for a discounted item. Any other value shows neither badge.
            switch (item.left_type) {
                case 1:
                    // 有图片
                    if (!TextUtils.isEmpty(item.discount_img)) {
                        mTagIv.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, item.discount_img, mTagIv);
                    }
                    break;
                case 2:
                    // 有discount
                    if (item.is_discount) {
                        mDiscountTv.setVisibility(View.VISIBLE);
                        // BigDecimal avoids float rounding error. A discount of 0.25 gives (1.00 -
                        // 0.25) * 100 = 75, shown as "75% OFF". intValue truncates, so 0.255 gives
                        // 74.
                        BigDecimal one = new BigDecimal("1.00");
                        BigDecimal discount = new BigDecimal(item.discount);
                        BigDecimal hundred = new BigDecimal("100");
                        BigDecimal result = one.subtract(discount).multiply(hundred);
                        mDiscountTv.setText(result.intValue() + "% OFF");
                    }
                    break;
                default:
                    break;
            }
            // A card tap sends the whole ItemInfo to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

    }

    /**
     * Shows a coupon's amount, currency and title, with a countdown to its expiry.
     */
    class CouponHolder extends BaseViewHolder {
        @BindView(R.id.tv_amount)
        TextView mAmountTv;
        @BindView(R.id.tv_cur)
        TextView mCurTv;
        @BindView(R.id.tv_text)
        TextView mTextTv;
        @BindView(R.id.countdown_view)
        CountdownView mCountdownView;
        @BindView(R.id.iv_bg)
        ImageView mBgIv;

        public CouponHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final HomeCouponInfo coupon = (HomeCouponInfo) mData.get(position).object;
            // A holder already showing this coupon returns here, so its countdown is not reset on
            // rebind.
            if (isBound(coupon)) return;

            if(!TextUtils.isEmpty(coupon.background)){
                itemView.setBackgroundColor(ColorUtils.parseColor(coupon.background, R.color.bg_home));
            }else{
                itemView.setBackgroundDrawable(null);
            }

            mAmountTv.setText(coupon.consume_amount);
            mCurTv.setText(coupon.consume_cur);
            mTextTv.setText(coupon.consume_title);
            // Stopped first so an earlier countdown never keeps running. A zero or negative expiry
            // leaves it stopped.
            mCountdownView.stop();
            if (coupon.consume_expire_time > 0) {
                // The expiry is in seconds. 1000L keeps the product in long: 3,000,000 s becomes
                // 3,000,000,000 ms, which is beyond the int range.
                mCountdownView.start(coupon.consume_expire_time * 1000L);
            }
            // Only the background image is clickable, and it opens native_url.
            mBgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNativeUrlClick(coupon.native_url);
                    }
                }
            });
        }
    }

    /**
     * Shows the coupon claim prompt with its title, text and button label.
     */
    class CouponReceiveHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_text)
        TextView mTextTv;
        @BindView(R.id.tv_grab)
        TextView mGrabTv;
        @BindView(R.id.iv_coupon_bg)
        ImageView mBgIv;

        public CouponReceiveHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final HomeCouponInfo coupon = (HomeCouponInfo) mData.get(position).object;
            // An empty color clears the background; otherwise the color is parsed with bg_home as
            // the fallback.
            if(!TextUtils.isEmpty(coupon.background)){
                itemView.setBackgroundColor(ColorUtils.parseColor(coupon.background, R.color.bg_home));
            }else{
                itemView.setBackgroundDrawable(null);
            }
            mTitleTv.setText(coupon.receive_title);
            // Uniform auto-size lets long titles and text shrink to fit instead of being clipped.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTitleTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            mTextTv.setText(coupon.receive_text);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTextTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            mGrabTv.setText(coupon.receive_btn_text);
            // A background tap opens native_url, as on the coupon row.
            mBgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNativeUrlClick(coupon.native_url);
                    }
                }
            });
        }
    }

    /**
     * Hosts the banner carousel and its page indicator.
     */
    class HeaderHolder extends BaseViewHolder {
        @BindView(R.id.banner_view)
        BannerView mBannerView;
        @BindView(R.id.layout_indicator)
        IndicatorLayout mIndicatorLayout;
        /**
         * One ConstraintSet per holder. It is given itemView in the constructor and reused
         * whenever bind changes the banner ratio.
         */
        private ConstraintSet constraintSet = new ConstraintSet();

        public HeaderHolder(View itemView) {
            super(itemView);
            constraintSet.c((ConstraintLayout) itemView);
            // The banner reports clicks, snaps and scroll locking to the listener. Page position
            // and count go straight to the indicator, so the indicator stays in step even with no
            // listener set.
            mBannerView.setInterface(new BannerView.BannerViewInterface() {
                @Override
                public void onBannerClick(ArrayList<String> clientUrls) {
                    if (listener != null) {
                        listener.onBannerClick(clientUrls);
                    }
                }

                @Override
                public void onSnapPositionChange(int position, Banner banner) {
                    if (listener != null) {
                        listener.onBannerSnap(position, banner);
                    }
                }

                @Override
                public void scrollToPosition(int position) {
                    mIndicatorLayout.scrollToPosition(position);
                }

                @Override
                public void setCanScroll(boolean canScroll) {
                    if (listener != null) {
                        listener.setCanScroll(canScroll);
                    }
                }

                @Override
                public void setCount(int position) {
                    mIndicatorLayout.setCount(position);
                }
            });
        }

        @Override
        public void bind(int position) {
            HomeData data = (HomeData) mData.get(position).object;
            // The banner list is copied into a new list before the isBound check.
            ArrayList<Banner> banners = new ArrayList<>(data.banner.list);
            // When isBound reports these banners, bind stops here, so the carousel is not reset
            // and onBannersLoaded is not called.
            if (isBound(banners)) return;
            // 动态调整banner高度
            int height = data.getBannerHeight();
            // Only a positive height changes the layout, by handing "H,375:<height>" for
            // banner_view to constraintSet. Otherwise the existing ratio stays.
            if (height > 0) {
                constraintSet.a(R.id.banner_view, "H,375:" + height);
                constraintSet.a((ConstraintLayout) itemView);
            }
            mBannerView.setData(banners);
            if (listener != null) listener.onBannersLoaded();
        }
    }

    /**
     * Shows up to four sale cards. Each card cycles through one SaleGroup's items on a 2-second
     * timer, using a sliding guideline animation.
     */
    class ZeroBuyHolder extends BaseViewHolder {

        private final ZeroBuyCellBinding binding;
        private final Handler handler;
        private final ConstraintSet constraintSet;
        private final ValueAnimator swapAnimator;

        private List<SaleGroup<HomeData.FlashSaleItem>> zeroBuyItems;
        /**
         * The swap animation moves the guideline percent from this value down to 0.
         */
        private final float ratio = (float) 0.7566;

        /**
         * Counts timer ticks since bind. bind sets it to 0, and it jumps to 4 after the initial
         * fill.
         */
        private long tick = 0;

        private final Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Nothing rotates until bind has stored groups, but the runnable still reposts
                // itself every 2000 ms until it is removed.
                if (zeroBuyItems != null) {
                    advanceCards();
                    tick += 1;
                }
                handler.postDelayed(this, 2000);
            }
        };

        public ZeroBuyHolder(ZeroBuyCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Handler() takes the looper of the thread that builds the holder, which is the one
            // calling onCreateViewHolder.
            this.handler = new Handler();

            constraintSet = new ConstraintSet();

            // Template animator running from 1 to 0 over 300 ms. Each swap works on a clone of it.
            swapAnimator = ValueAnimator.ofFloat(1, 0);
            swapAnimator.setDuration(300);

            // Ticking follows window attachment. Re-attaching restarts the 2-second cycle only if
            // groups exist, and detaching removes pending ticks so an off-screen row stops
            // rotating.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (zeroBuyItems != null) {
                        handler.removeCallbacks(tickRunnable);
                        handler.postDelayed(tickRunnable, 2000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(tickRunnable);
                }
            });
        }

        @Override
        public void bind(int position) {
            HomeData data = (HomeData) mData.get(position).object;

            // If the same data is already bound, the running rotation is left untouched.
            if (isBound(data)) return;

            CommonDataResult result = data.zero_buy;

            // A missing result, header info or list leaves the row as it was, with no timer
            // started.
            if (result == null
                    || result.info == null
                    || CollectionUtils.isEmpty(result.list)) {
                return;
            }

            HomeData.ZeroBuyInfo headInfo = (HomeData.ZeroBuyInfo) result.info;
            binding.setInfo(headInfo);

            List list = result.list;
            // Keeps at most the first four groups, one per card. The raw List assumes each element
            // is a SaleGroup.
            zeroBuyItems = list.subList(0, Math.min(4, list.size()));
            // tick 0 makes the following advanceCards call fill every card and then move tick to
            // 4.
            tick = 0;
            advanceCards();

            binding.k();
            // Removing first keeps at most one pending tick, even if bind runs again while one is
            // queued.
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, 2000);

        }

        // The first tick fills all cards; later, cards 0 and 1 swap on even ticks and cards 2 and 3 on odd ticks.
        private void advanceCards() {
            // swap and cont are computed once per call, so every card in the loop sees the same
            // decision.
            boolean swap = (tick & 0x1) == 0;
            boolean cont = tick == 0;

            // With fewer than four groups, the cards past the end of the list are never bound.
            for (int i = 0; i < zeroBuyItems.size(); ++i) {
                SaleGroup<HomeData.FlashSaleItem> group = zeroBuyItems.get(i);

                List<HomeData.FlashSaleItem> items = group.items;
                // A group with no items leaves its card and its flashSaleItems slot as they were.
                if (items.isEmpty()) {
                    continue;
                }

                // Rotate to next sku
                int idx = (int) ((tick / 2) % items.size());
                // idx grows by one every two ticks, so each card moves on one item every 4
                // seconds. With 3 items, cards 0 and 1 get idx 2 at tick 4 and 0 at tick 6, while
                // cards 2 and 3 get 2 at tick 5 and 0 at tick 7.
                HomeData.FlashSaleItem item = items.get(idx);

                switch (i) {
                    case 0:
                        // Skipped on odd ticks after the initial fill.
                        if (!swap && !cont) break;

                        // The initial fill binds the current item and preloads the next one,
                        // wrapping to index 0 after the last.
                        if (cont) {
                            bindCard(item, binding.firstCard);
                            bindCardNext(items.get((idx + 1) % items.size()), binding.firstCard);
                        } else {
                            animateCardSwap(binding.firstCard, item);
                        }

                        // Records what this card now shows, for getFlashSaleItems.
                        flashSaleItems[0] = item;
                        break;

                    case 1:
                        if (!swap && !cont) break;

                        if (cont) {
                            bindCard(item, binding.secondCard);
                            bindCardNext(items.get((idx + 1) % items.size()), binding.secondCard);
                        } else {
                            animateCardSwap(binding.secondCard, item);
                        }

                        flashSaleItems[1] = item;
                        break;

                    case 2:
                        // Cards 2 and 3 are skipped on even ticks after the initial fill.
                        if (swap && !cont) break;

                        if (cont) {
                            bindCard(item, binding.thirdCard);
                            bindCardNext(items.get((idx + 1) % items.size()), binding.thirdCard);
                        } else {
                            animateCardSwap(binding.thirdCard, item);
                        }

                        flashSaleItems[2] = item;
                        break;

                    case 3:
                        if (swap && !cont) break;

                        if (cont) {
                            bindCard(item, binding.fourthCard);
                            bindCardNext(items.get((idx + 1) % items.size()), binding.fourthCard);
                        } else {
                            animateCardSwap(binding.fourthCard, item);
                        }

                        flashSaleItems[3] = item;
                        break;
                }
            }

            // Jumping to 4 makes the first timed tick even, so cards 0 and 1 move first, to idx 2
            // modulo their group size.
            if (cont) tick += 4;
        }

        private void bindCardNext(final HomeData.FlashSaleItem item, final SaleCardBinding tk) {
            // Fills the card's incoming slot and its tracking params.
            tk.setNextItem(item);
            tk.setNextTrackParams(buildTrackParams(item));
        }

        private void bindCard(final HomeData.FlashSaleItem item, final SaleCardBinding tk) {
            // Fills the card's current slot and its tracking params.
            tk.setItem(item);
            tk.setTrackParams(buildTrackParams(item));
        }

        private void animateCardSwap(final SaleCardBinding tk, final HomeData.FlashSaleItem item) {
            // The clone gives each swap its own listeners, so two cards animating at once never
            // share callbacks.
            ValueAnimator animator = swapAnimator.clone();

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Read before the flag is flipped below; it decides which slot receives the
                    // item.
                    boolean isVisiableLeft = tk.getLeftVisible();

                    // The holder's single ConstraintSet is reused for every card. Each end handler
                    // starts by calling it with this card's container.
                    constraintSet.c(tk.container);

                    int vid = tk.guideline.getId();

                    // clean up
                    constraintSet.d(tk.firstItemView.getId(), ConstraintSet.TOP);
                    constraintSet.d(tk.secondItemView.getId(), ConstraintSet.TOP);

                    constraintSet.d(tk.firstItemView.getId(), ConstraintSet.BOTTOM);
                    constraintSet.d(tk.secondItemView.getId(), ConstraintSet.BOTTOM);

                    constraintSet.e(vid, ratio);

                    // The two branches bind opposite slots and give firstItemView and
                    // secondItemView mirrored guideline anchors. Flipping the flag afterwards
                    // makes consecutive swaps alternate.
                    if (isVisiableLeft) {
                        bindCardNext(item, tk);

                        constraintSet.a(tk.firstItemView.getId(),  ConstraintSet.BOTTOM, vid, ConstraintSet.BOTTOM);
                        constraintSet.a(tk.secondItemView.getId(),  ConstraintSet.TOP, vid, ConstraintSet.TOP);
                    } else {
                        bindCard(item, tk);

                        constraintSet.a(tk.secondItemView.getId(),  ConstraintSet.BOTTOM, vid, ConstraintSet.BOTTOM);
                        constraintSet.a(tk.firstItemView.getId(),  ConstraintSet.TOP, vid, ConstraintSet.TOP);
                    }

                    constraintSet.a(tk.container);

                    tk.setLeftVisible(!isVisiableLeft);
                }
            });

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The guideline percent is ratio times the animated value: 0.7566 at the
                    // start, 0.3783 halfway, 0 at the end.
                    float val = ratio * ((float) animation.getAnimatedValue());
                    tk.guideline.setGuidelinePercent(val);
                }
            });

            animator.start();
        }
    }



    /**
     * Shows up to two items of businessType 1 and two of businessType 2 in a four-slot grid.
     */
    class FlashSaleHolder extends BaseViewHolder {

        private FlashSaleCellBinding binding;

        public FlashSaleHolder(FlashSaleCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Column anchoring is applied once, here. The first and third items end at their
            // column's end, and the second and fourth start at its start.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.c(binding.container);

            // Constrain horizontal
            constraintSet.a(binding.firstItem.container.getId(), ConstraintSet.END,
                    binding.firstColumn.getId(), ConstraintSet.END);

            constraintSet.a(binding.secondItem.container.getId(), ConstraintSet.START,
                    binding.firstColumn.getId(), ConstraintSet.START);

            constraintSet.a(binding.thirdItem.container.getId(), ConstraintSet.END,
                    binding.secondColumn.getId(), ConstraintSet.END);

            constraintSet.a(binding.fourthItem.container.getId(), ConstraintSet.START,
                    binding.secondColumn.getId(), ConstraintSet.START);

            constraintSet.a(binding.container);
        }

        @Override
        public void bind(int position) {
            HomeData data = (HomeData) mData.get(position).object;

            // If any part is missing, all filling is skipped, but binding.k() below still runs.
            if (data != null
                    && data.promotion != null
                    && data.promotion.info != null
                    && !CollectionUtils.isEmpty(data.promotion.list)) {

                // Sale head
                HomePromotionInfo headInfo = data.promotion.info;

                // Replaces a null or empty title with "" on the model object itself.
                if (TextUtils.isEmpty(headInfo.title)) {
                    headInfo.title = "";
                }

                // Nulls are removed before filtering. Type 1 fills slots one and two, type 2 fills
                // slots three and four, and items beyond two of a type are ignored.
                List<HomeData.FlashSaleItem> clothesItems = CollectionUtils.filter(CollectionUtils.removeNulls(data.promotion.list),
                        item -> item.businessType == 1);

                List<HomeData.FlashSaleItem> shoesItems = CollectionUtils.filter(CollectionUtils.removeNulls(data.promotion.list),
                        item -> item.businessType == 2);


                binding.setInfo(headInfo);
                // A slot with no matching item keeps whatever it showed before.
                if (clothesItems != null) {
                    if (!clothesItems.isEmpty()) {
                        HomeData.FlashSaleItem item = clothesItems.get(0);
                        bindSaleItem(item, binding.firstItem);
                    }

                    if (clothesItems.size() >= 2) {
                        HomeData.FlashSaleItem item = clothesItems.get(1);
                        bindSaleItem(item, binding.secondItem);
                    }
                }

                if (shoesItems != null) {
                    if (!shoesItems.isEmpty()) {
                        HomeData.FlashSaleItem item = shoesItems.get(0);
                        bindSaleItem(item, binding.thirdItem);
                    }
                    if (shoesItems.size() >= 2) {
                        HomeData.FlashSaleItem item = shoesItems.get(1);
                        bindSaleItem(item, binding.fourthItem);
                    }
                }
            }
            binding.k();
        }

        private void bindSaleItem(final HomeData.FlashSaleItem item, final SaleItemBinding saleItem) {
            // Sets the item and its item_id tracking map on one slot.
            saleItem.setItem(item);
            saleItem.setTrackParams(buildTrackParams(item));
        }
    }


    /**
     * Shows a titled horizontal strip of items.
     */
    class OneSaleHolder extends BaseViewHolder {
        @BindView(R.id.box_title)
        View mViewAllView;
        @BindView(R.id.rv)
        FeedRootRecyclerView mRv;
        @BindView(R.id.tv_title1)
        TextView mTitle1Tv;
        @BindView(R.id.tv_title2)
        TextView mTitle2Tv;

        public OneSaleHolder(View itemView) {
            super(itemView);
            // The layout manager and decoration are set once per holder, so a rebind only swaps
            // the adapter; addItemDecoration in bind would stack the spacing.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRv.setHasFixedSize(true);
            mRv.setLayoutManager(layoutManager);
            mRv.addItemDecoration(new HomeBrandDecoration(RtlUtil.getPadding(mContext)));
        }

        @Override
        public void bind(int position) {
            final HomeOneSaleData oneSale = (HomeOneSaleData) mData.get(position).object;
            // The same payload returns early, keeping the current adapter and scroll position.
            if (isBound(oneSale)) return;
            if(!TextUtils.isEmpty(oneSale.background)){
                itemView.setBackgroundColor(ColorUtils.parseColor(oneSale.background, R.color.bg_home));
            }else{
                itemView.setBackgroundDrawable(null);
            }

            mTitle1Tv.setText(oneSale.title1);
            mTitle2Tv.setText(oneSale.title2);

            // A new adapter is created on each bind that gets past isBound. Item taps forward the
            // item's native_url, and the title box forwards the row's.
            HomeBfOneSaleAdapter adapter = new HomeBfOneSaleAdapter(mContext, oneSale.items);
            mRv.setAdapter(adapter);
            adapter.setListener(new HomeBfOneSaleAdapter.ItemClickListener() {
                @Override
                public void onItemClick(ItemInfo itemInfo) {
                    if (listener != null) {
                        listener.onResourceUrlsClick(itemInfo.native_url);
                    }
                }
            });
            mViewAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onResourceUrlsClick(oneSale.native_url);
                    }
                }
            });
        }
    }

    /**
     * Shows a sale strip with a countdown, a themed background and a horizontal item list.
     */
    class BfSaleHolder extends BaseViewHolder {
        @BindView(R.id.v_gradient)
        View mGradientView;
        @BindView(R.id.v_bottom)
        View mBottomView;
        @BindView(R.id.tv_title1)
        TextView mTitle1Tv;
        @BindView(R.id.countdown_view)
        CountdownTimeView mCountdownView;
        @BindView(R.id.v_view_all)
        View mViewAllView;
        @BindView(R.id.rv)
        FeedRootRecyclerView mRv;
        @BindView(R.id.iv_clock)
        ImageView icon;

        public BfSaleHolder(View itemView) {
            super(itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRv.setHasFixedSize(true);
            mRv.setLayoutManager(layoutManager);
            // The decoration is added once per holder, not on each bind.
            mRv.addItemDecoration(new HomeSaleDecoration());
        }

        @Override
        public void bind(int position) {
            HomeData data = (HomeData) mData.get(position).object;
            if (isBound(data)) {
                return;
            }

            // Precondition: data.promotion and its info must be non-null, as they are used without
            // a check.
            CommonDataResult info = data.promotion;

            HomePromotionInfo promotion = (HomePromotionInfo) info.info;
            List<HomeData.FlashSaleItem> items = info.list;
            CommonDataResult atmosphereData = data.atmosphere;

            Atmosphere atmosphere = null;
            // Only the first atmosphere entry is used. An absent or empty list gives the default
            // look.
            if (atmosphereData != null && atmosphereData.list != null && atmosphereData.list.size() > 0) {
                atmosphere = (Atmosphere) atmosphereData.list.get(0);
            }

            // Stopped before any restart. promotion.time is in seconds, so 90 becomes 90,000 ms;
            // zero or less leaves the countdown stopped.
            mCountdownView.stop();
            long endTime = Long.valueOf(promotion.time);
            if (endTime > 0) {
                mCountdownView.start(endTime * 1000);
            }
            if (atmosphere != null) {
                int bgColor = ColorUtils.parseColor(atmosphere.home_background_color, R.color.bg_home);
                itemView.setBackgroundColor(bgColor);
                int topColor = ColorUtils.parseColor(atmosphere.home_background_change_to, R.color.bg_home);
                mBottomView.setBackgroundColor(topColor);
                // The gradient runs top to bottom from the background color to the change_to
                // color. mBottomView carries that end color, so the gradient blends into it.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{bgColor, topColor});
                mGradientView.setBackgroundDrawable(gradientDrawable);
            } else {
                // With no atmosphere, all three backgrounds are cleared, so a recycled row drops
                // its old colors.
                itemView.setBackgroundDrawable(null);
                mBottomView.setBackgroundDrawable(null);
                mGradientView.setBackgroundDrawable(null);
            }

            mTitle1Tv.setText(promotion.title);

            // With no atmosphere, an empty string is passed, leaving parseColor to fall back to
            // f_red.
            int textColor = ColorUtils.parseColor(atmosphere != null ? atmosphere.promotion_text_color : "", R.color.f_red);
            mTitle1Tv.setTextColor(textColor);

            // An empty image URL shows the built-in clock icon.
            if(TextUtils.isEmpty(promotion.img)){
                icon.setImageResource(R.drawable.ic_home_clock);
            }else {
                ImageLoader.load(mContext,promotion.img, icon);
            }


            HomeBfFlashSaleAdapter adapter = new HomeBfFlashSaleAdapter(mContext, items);
            mRv.setAdapter(adapter);
            // Item taps send that item's clientUrl. The more entry and the view-all area both send
            // promotion.native_url. Each is sent as a one-element list.
            adapter.setListener(new HomeBfFlashSaleAdapter.ItemClickListener() {
                @Override
                public void onItemClick(HomeData.FlashSaleItem itemInfo) {
                    if (listener != null) {
                        ArrayList<String> clientUrls = new ArrayList<>();
                        clientUrls.add(itemInfo.clientUrl);
                        listener.onSaleUrlsClick(clientUrls);

                    }
                }

                @Override
                public void onMoreClick() {
                    if (listener != null) {
                        ArrayList<String> clientUrls = new ArrayList<>();
                        clientUrls.add(promotion.native_url);
                        listener.onSaleUrlsClick(clientUrls);
                    }
                }
            });
            mViewAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ArrayList<String> clientUrls = new ArrayList<>();
                        clientUrls.add(promotion.native_url);
                        listener.onSaleUrlsClick(clientUrls);
                    }
                }
            });
        }
    }


    /**
     * Callbacks the rows fire for user actions and banner events. Every call site in the adapter
     * checks for a null listener first.
     */
    public interface AdapterListener {
        void onBannersLoaded();

        void onBannerSnap(int postion, Banner banner);

        void onItemClick(ItemInfo itemInfo);

        void onShopFollow(ShopInfo shopInfo, int adapterPosition);

        void onOrderClick(IndexOrder order);

        void onNativeUrlClick(String nativeUrl);

        void onUrlListClick(ArrayList<String> urls);

        void onSaleUrlsClick(ArrayList<String> urls);
        void onResourceUrlsClick(ArrayList<String> urls);

        void onBannerClick(ArrayList<String> urls);

        void setCanScroll(boolean canScroll);
    }


}
