/*
 * Feeds a RecyclerView list made of mixed rows: header blocks, shop headers with a follow button,
 * shop product images, product rows with a comment button and rebate label, product cards, a
 * loading/error/empty state and a load-more footer. Every CommonItem in mData carries a type,
 * which picks the holder in onCreateViewHolder, and an object payload whose class depends on that
 * type; each holder reads its item again by position in bind. User actions go to one
 * OnItemActionListener, while shop and product clicks open screens through Navigator. Callers
 * change items in place and then call refreshItem, refreshEmptyStates or removeItem so the rows
 * redraw.
 */
package com.brimeto.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.CommentSkuData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.FollowInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.ItemTagLayout;
import com.brimeto.android.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentSuccessAdapter extends BaseRecyclerAdapter<List<CommonItem>> {

    /**
     * View type ids stored in CommonItem.type; they must stay distinct because onCreateViewHolder
     * switches on them. Payload classes by type: shop headers FollowInfo or null, shop goods
     * FollowInfo.ItemInfo with a shop code String in extra, unvalue CommentSkuData, good ItemInfo,
     * empty an Integer state, load more a Boolean.
     */
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_SHOP_HEADER_OLD = 101;
    /**
     * TYPE_SHOP_HEADER and TYPE_SHOP_HEADER_OLD both create a ShopHeaderHolder, each from its own
     * layout.
     */
    public static final int TYPE_SHOP_HEADER = 107;
    public static final int TYPE_SHOP_FOOTER = 108;
    public static final int TYPE_SHOP_GOODS = 109;

    public static final int TYPE_MORE_WRITE = 102;
    public static final int TYPE_UNVALUE = 103;
    public static final int TYPE_MAY_LIKE = 104;
    public static final int TYPE_GOOD = 105;
    public static final int TYPE_EMPTY = 106;
    public static final int TYPE_LOAD_MORE = 1000;

    private EmptyStateHolder emptyHolder;

    public CommentSuccessAdapter(Context context, List<CommonItem> data) {
        super(context, data);
    }

    public boolean removeItem(CommonItem item){
        // An empty list or a null item returns false before any lookup.
        if (mData.size()==0 || item==null) return false;

        // indexOf compares with equals, so only the first equal element is removed.
        int index = mData.indexOf(item);
        if(index>=0){
            item=mData.remove(index);
            if(item!=null){
                // The index from before the removal tells RecyclerView which single row to animate
                // out; the rows below it move up by one.
                notifyItemRemoved(index);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData==null?0:mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field picks the holder; for example, an item with type 103 is laid
        // out by an UnValueHolder.
        return mData.get(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER:
                View header = mLayoutInflater.inflate(R.layout.item_comment_success_header,parent,false);
                holder = new CommentHeaderHolder(header);
                break;
            case TYPE_SHOP_HEADER:
                View shopHeader = mLayoutInflater.inflate(R.layout.item_comment_shop_header,parent,false);
                holder = new ShopHeaderHolder(shopHeader);
                break;
            case TYPE_SHOP_FOOTER:
                View shopFooter = mLayoutInflater.inflate(R.layout.item_comment_shop_footer,parent,false);
                holder = new ShopFooterHolder(shopFooter);
                break;
            case TYPE_SHOP_HEADER_OLD:
                View shopHeaderOld = mLayoutInflater.inflate(R.layout.item_comment_shop,parent,false);
                holder = new ShopHeaderHolder(shopHeaderOld);
                break;
            case TYPE_MORE_WRITE:
                // This row has no layout file: a plain TextView built in code is the whole item
                // view, and MoreWriteHolder casts itemView back to TextView.
                holder = new MoreWriteHolder(new TextView(mContext));
                break;
            case TYPE_MAY_LIKE:
                View mayLike = mLayoutInflater.inflate(R.layout.layout_may_like,parent,false);
                holder = new MayLikeHolder(mayLike);
                break;
            case TYPE_SHOP_GOODS:
                View shopImage = mLayoutInflater.inflate(R.layout.item_shop_image,parent,false);
                holder = new ShopGoodsHolder(shopImage);
                break;
            case TYPE_UNVALUE:
                View unvalue = mLayoutInflater.inflate(R.layout.item_unvalue, parent, false);
                holder = new UnValueHolder(unvalue);
                break;
            case TYPE_GOOD:
                // GoodViewHolder gets a function that maps a position to that row's ItemInfo, and
                // a click callback that passes the info to the listener when one is set and
                // returns null.
                holder = new GoodViewHolder(parent, position -> (ItemInfo) mData.get(position).object, (info, holder1) -> {
                    if (listener != null) {
                        listener.onItemClick(info);
                    }
                    return null;
                });
                break;
            case TYPE_EMPTY:
                // Each requested TYPE_EMPTY holder gets its own EmptyView; the field keeps the
                // most recently created one.
                emptyHolder = new EmptyStateHolder(new EmptyView(mContext));
                holder = emptyHolder;
                break ;
            case TYPE_LOAD_MORE:
                View loadMore = mLayoutInflater.inflate(R.layout.item_load_more,parent,false);
                holder = new LoadMoreHolder(loadMore);
                break;
            default:
                // Any type not listed above is handled by BaseRecyclerAdapter.
                holder = super.onCreateViewHolder(parent,viewType);
        }

        return holder;
    }


    class ShopHeaderHolder extends BaseViewHolder{
        @BindView(R.id.iv_logo)
        RoundImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.tv_follow)
        TextView tvFollow;

        public ShopHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            CommonItem commonItem = mData.get(position);
            // A null payload hides the row but keeps its position. Because holders are reused, the
            // other branch must set VISIBLE again for a row that was hidden before.
            if (commonItem.object == null) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            FollowInfo followInfo= (FollowInfo) commonItem.object;

            ImageLoader.load(mContext, followInfo.shopLogo, ivLogo);
            tvName.setText(followInfo.shopName);
            tvFollowNum.setText(""+ followInfo.followNum);
            // Both branches set the text, typeface, color and background, so a reused button never
            // keeps the look of another shop's follow state.
            if (followInfo.isFollower) {
                tvFollow.setText(mContext.getResources().getString(R.string.shop_following));
                tvFollow.setTypeface(Typeface.DEFAULT);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.f_yellow_dark));
                tvFollow.setBackgroundResource(R.drawable.shape_yellow_stroke_btn_bg);
            } else {
                tvFollow.setBackgroundResource(R.drawable.selector_common_btn_bg);
                tvFollow.setText(mContext.getResources().getString(R.string.shop_follow));
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.f_black));
                tvFollow.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The listeners are replaced on every bind, so they capture this row's FollowInfo.
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null) {
                        listener.onFollowClick(followInfo);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts mContext, so the adapter's context must be an Activity; the shop opens
                    // by shopId without going through the listener.
                    Navigator.openShop((Activity) mContext,followInfo.shopId);
                }
            });
        }
    }

    class ShopGoodsHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        ImageView mGoodsIv;
        public ShopGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // extra holds the shop code and object holds the item; both casts fail if a
            // TYPE_SHOP_GOODS item holds other classes.
            String shopCode = (String) mData.get(position).extra;
            FollowInfo.ItemInfo item= (FollowInfo.ItemInfo) mData.get(position).object;

            ImageLoader.load(mContext, item.pictureUrl, mGoodsIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a shop code or an item id, the click does nothing.
                    if (TextUtils.isEmpty(shopCode) || TextUtils.isEmpty(item.itemId)) return;
                    // The URL puts the shop code in the path and the item id in the top_items
                    // query, with detailType fixed at 0; Navigator receives it as a one-element
                    // list.
                    String url = "zenvolia://shop/" + shopCode + "?detailType=0&top_items=" + item.itemId;
                    ArrayList<String> jumpUrls = new ArrayList<>();
                    jumpUrls.add(url);
                    Navigator.openUrls((Activity)mContext,jumpUrls);
                }
            });
        }
    }

    /**
     * Static footer layout; bind has nothing to fill.
     */
    class ShopFooterHolder extends BaseViewHolder {
        public ShopFooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * Label row whose text is the more_write_comments string with a colon appended.
     */
    class MoreWriteHolder extends BaseViewHolder {
        public MoreWriteHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            ((TextView)itemView).setText(String.format("%s:",mContext.getResources().getString(R.string.more_write_comments)));
        }
    }

    /**
     * Shows the layout_may_like block as inflated; bind has no per-row data to set.
     */
    class MayLikeHolder extends BaseViewHolder{

        public MayLikeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }
    /**
     * Row for one SKU; its CommentSkuData payload fills every view through skuData.skuDetail.
     */
    class UnValueHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods) ImageView mImage;
        @BindView(R.id.iv_goods_desc) TextView mGoodsDesc;
        @BindView(R.id.tv_sku) TextView mSkuInfo;
        @BindView(R.id.tv_price) TextView mPrice;
        @BindView(R.id.tv_goods_count) TextView mCount;
        @BindView(R.id.tv_comment) TextView mBtnComment;
        @BindView(R.id.tv_cash_back) TextView  tvCashBack;

        public UnValueHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final CommentSkuData skuData = (CommentSkuData) mData.get(position).object;
            // skuDetail must not be null, since every line below reads from it.
            final CommentSkuData.SkuDetail skuDetail= skuData.skuDetail;
            mGoodsDesc.setText(skuDetail.skuTitle);
            mSkuInfo.setText(skuDetail.skuDetail);
            // The quantity is formatted with the default locale; for example, num 3 gives x3.
            mCount.setText(String.format(Locale.getDefault(), "x%d", skuDetail.num));
            ImageLoader.load(mContext, skuDetail.skuPic, mImage);
            // Currency, a space, then the price; for example, currency USD and price 12.50 give
            // USD 12.50.
            mPrice.setText(String.format("%s %s", skuDetail.currency,skuDetail.price));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty realItemId is used first; when it is empty or null, the detail
                    // page opens by itemId.
                    String targetItemId = TextUtils.isEmpty(skuData.skuDetail.realItemId) ? skuData.skuDetail.itemId : skuData.skuDetail.realItemId;
                    Navigator.openItemDetail((Activity)mContext, targetItemId);
                }
            });

            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment action is left to the listener; with none set, the button does
                    // nothing.
                    if (listener!=null) listener.onCommentClick(skuData);
                }
            });

            // The label shows only when rebate parses to a number above zero; empty text, zero,
            // negative values and NaN all hide it. For example, rebate 2.5 with currency USD puts
            // 2.5 USD into the tip string.
            if (TextUtils.isEmpty(skuDetail.rebate) || !(Float.valueOf(skuDetail.rebate) > 0)){
                tvCashBack.setVisibility(View.GONE);
            } else {
                tvCashBack.setVisibility(View.VISIBLE);
                String cashBackStr = skuDetail.rebate +" "+skuDetail.currency;
                tvCashBack.setText(mContext.getResources().getString(R.string.comment_rebate_tip,cashBackStr));
            }
        }
    }

    /**
     * Product card showing tags with the title, a styled price, a wish count and an image, from an
     * ItemInfo payload.
     */
    class RecommendGoodsHolder extends BaseViewHolder {
        @BindView(R.id.tag_layout)
        ItemTagLayout mTagLayout;
        @BindView(R.id.tv_wish_count)
        TextView mWishCountTv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        /**
         * One builder per holder, reused on every bind.
         */
        private SpannableStringBuilder priceBuilder = new SpannableStringBuilder();

        public RecommendGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ItemInfo itemInfo= (ItemInfo) mData.get(position).object;
            mTagLayout.setData(itemInfo.display_tags,itemInfo.title);
            // Emptied first so the previous item's text does not carry over into this row.
            priceBuilder.clear();

            priceBuilder.append(itemInfo.cur+" "+itemInfo.display_discount_price);
            // The bold span covers only the current price; as an exclusive span it does not grow
            // over text appended later.
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // For a discount, for example cur USD, discount price 9 and original price 12: USD 9
            // is bold, USD 9 plus two spaces is red, and 12 is struck through in gray.
            if(itemInfo.is_discount){
                priceBuilder.append("  ");
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)),0,priceBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // startPos marks where the original price begins, so its two spans cover only that
                // part.
                int startPos = priceBuilder.length();
                priceBuilder.append(""+itemInfo.display_original_price);
                priceBuilder.setSpan(new StrikethroughSpan(), startPos, priceBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)),startPos,priceBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceBuilder);
            mWishCountTv.setText(itemInfo.like_num);
            ImageLoader.load(mContext, itemInfo.display_image, mDisplayIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Card clicks go only to the listener; nothing opens when no listener is set.
                    if (listener!=null){
                        listener.onItemClick(itemInfo);
                    }
                }
            });
        }

    }

    class CommentHeaderHolder extends BaseViewHolder{

        public CommentHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    class LoadMoreHolder extends BaseViewHolder{
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // True shows the progress bar and hides the text; false does the reverse. The Boolean
            // is unboxed here, so the payload must not be null.
            if ((boolean) mData.get(position).object){
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    class EmptyStateHolder extends BaseViewHolder {
        private EmptyView emptyView;

        public EmptyStateHolder(View itemView) {
            super(itemView);
            emptyView = (EmptyView) itemView;
        }

        @Override
        public void bind(int position) {
            // state: 1 loading, -1 load failed, 0 nothing left to review
            Integer state = (Integer) mData.get(position).object;

            // A null state leaves the view as it was.
            if (state == null) return;

            // Values other than 1, -1 and 0 leave the view unchanged.
            switch (state) {
                case 1:
                    emptyView.showWaiting();
                    break ;
                case -1:
                    emptyView.showRetry();
                    // The fail image is set after switching to the retry state, on every bind of
                    // this state.
                    emptyView.setErrorDrawable(mContext.getResources().getDrawable(R.drawable.ic_load_fail));

                    emptyView.setOnRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap switches the view to waiting at once, before the listener is
                            // asked to retry.
                            emptyView.showWaiting();
                            if (listener != null) {
                                listener.onRetry();
                            }
                        }
                    });
                    break ;
                case 0:
                    emptyView.showEmpty();
                    emptyView.setEmptyDrawable(mContext.getResources().getDrawable(R.drawable.ic_order_empty));
                    // The empty state uses the order-empty image and the no_to_reviewed text.
                    emptyView.setEmptyText(mContext.getString(R.string.no_to_reviewed));
                    break ;
            }
        }
    }

    /**
     * Callbacks for user actions in the list. Each call site checks the listener for null, so with
     * none set these actions are ignored; shop, shop-goods and product-detail clicks still
     * navigate through Navigator.
     */
    public interface OnItemActionListener {
        void onFollowClick(FollowInfo followInfo);
        void onCommentClick(CommentSkuData skuData);
        void onItemClick(ItemInfo info);
        void onRetry();
    }

    /**
     * Only one listener is kept; a later setListener replaces the earlier one.
     */
    private OnItemActionListener listener;
    public void setListener(OnItemActionListener l) {
        listener = l;
    }

    /**
     * Rebinds every TYPE_EMPTY row, so each EmptyView rereads the state stored in its item.
     */
    public void refreshEmptyStates() {
        if (mData.size() == 0) return ;

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type == TYPE_EMPTY) {
                // Storing a new state in an item does not redraw it; notifyItemChanged makes
                // RecyclerView call bind again for that position.
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Redraws the row that holds the given item, for example after its payload was changed in
     * place; an item that is not in the list is ignored.
     */
    public void refreshItem(CommonItem item) {
        if (mData.size() == 0) return ;

        // Only the first element equal to the item is refreshed; later duplicates are not.
        int position = mData.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }
}
