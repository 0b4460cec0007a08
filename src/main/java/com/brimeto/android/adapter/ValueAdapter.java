/*
 * Feeds a RecyclerView from one list of CommonItem, where each item's type picks the row layout
 * and holder and its object holds that row's data. Types 0, 1 and 2 show products awaiting a
 * review, written comments and order lines awaiting a review. Type 100 is a load-more footer, 101
 * is a cash tip header, and any other type goes to the base class. appendItems and addItem grow
 * the list, and removeLoadMoreItem drops the footer; each notifies the exact positions changed.
 * Every bind casts the object to the class its type expects, so type and object must be set
 * together.
 */
package com.brimeto.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.fd.common.gallery.ImageGalleryActivity;
import com.brimeto.android.model.CommentSkuData;
import com.brimeto.android.model.CommentTag;
import com.brimeto.android.model.CommentTagGroupData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.SkuDetailParam;
import com.brimeto.android.ui.comment.WriteCommentActivity;
import com.brimeto.android.ui.trade.model.Price;
import com.brimeto.android.ui.trade.model.SkuAttribute;
import com.brimeto.android.ui.trade.model.order.OrderReviewResDTO;
import com.brimeto.android.ui.trade.model.order.OrderSkuItem;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.google.android.flexbox.FlexboxLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ValueAdapter extends BaseRecyclerAdapter<List<CommonItem>> {

    /**
     * These two row codes sit apart from the content types 0 to 2. getNormalItemCount relies on
     * them to skip non-content rows.
     */
    public static final int TYPE_LOAD_MORE = 100;
    public static final int TYPE_CASH_TIP = 101;

    public ValueAdapter(Context context, List<CommonItem> data) {
        super(context, data);
    }

    /**
     * Adds a page of rows at the end and tells the view only about the new range, so existing rows
     * keep their state. For example, with 5 rows and 3 new items it calls
     * notifyItemRangeInserted(5, 3). An empty list returns with no notification, and a null list
     * throws.
     */
    public void appendItems(List<CommonItem> items) {
        if(items.size() == 0) {
            return;
        }

        int startPostion = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(startPostion, items.size());
    }

    /**
     * Scans from the end and returns the last load-more row, leaving it in the list. It returns
     * null when the list is null, empty or has no such row.
     */
    public CommonItem getLoadMoreItem() {
        if (mData != null && mData.size() != 0) {
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (mData.get(i).type == TYPE_LOAD_MORE) {
                    return mData.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Counts the rows that are neither footer nor tip header. For [tip, a, b, load-more] it
     * returns 2. Rows of any other type, including ones the base class handles, are counted.
     */
    public int getNormalItemCount() {
        int count = 0;
        if (mData != null && mData.size() != 0) {
            for (CommonItem item : mData) {
                if (item.type != TYPE_LOAD_MORE && item.type != TYPE_CASH_TIP) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Removes only the last load-more row found from the end and notifies its removal at that
     * index. It returns the removed item, or null with no notification when there is none.
     */
    public CommonItem removeLoadMoreItem() {
        if (mData != null && mData.size() != 0) {
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (mData.get(i).type == TYPE_LOAD_MORE) {
                    CommonItem loadMore = mData.remove(i);
                    notifyItemRemoved(i);
                    return loadMore;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested from it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each layout is inflated against parent without attaching it, because RecyclerView
        // attaches the row itself.
        switch (viewType) {
            case TYPE_LOAD_MORE:
                view = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(view);
            case 0:
                view = mLayoutInflater.inflate(R.layout.item_unvalue, parent, false);
                return new UnValueHolder(view);
            case 1:
                view = mLayoutInflater.inflate(R.layout.item_value, parent, false);
                return new ValueHOlder(view);
            case 2:
                view = mLayoutInflater.inflate(R.layout.item_order_unvalue, parent, false);
                return new OrderSkuUnValue(view);
            case TYPE_CASH_TIP:
                view = mLayoutInflater.inflate(R.layout.item_value_cash_header, parent, false);
                return new CashTipHeader(view);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }


    /**
     * Appends one row and notifies its insertion at the former size. For example, with 4 rows the
     * new row is at position 4.
     */
    public void addItem(CommonItem item){
        int pos = mData.size();
        mData.add(item);
        notifyItemInserted(pos);
    }


    /**
     * Row for an order line awaiting a review. Its item object must be an OrderReviewResDTO, and
     * tapping the row opens the comment editor for that line.
     */
    class OrderSkuUnValue extends BaseViewHolder {

        /**
         * Each bound field is set by the matching _ViewBinding class from the view with the given
         * id, and that class's unbind nulls it again.
         */
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_cash_back)
        TextView tvCashBack;
        @BindView(R.id.tv_activity_tip)
        TextView mReduceTip;

        /**
         * Each holder has its own formatter. The English locale keeps digits independent of the
         * device language, and the default time zone is used.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        public OrderSkuUnValue(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final OrderReviewResDTO orderReview = (OrderReviewResDTO) mData.get(position).object;
            OrderSkuItem item = orderReview.getItem();

            // createdAt is treated as seconds while Date takes milliseconds, so 60 becomes 60000.
            // The long literal keeps the product from overflowing int.
            tvTime.setText(dateFormat.format(new Date(orderReview.getCreatedAt() * 1000L)));
            tvPayStatus.setText(mContext.getResources().getString(R.string.pending_reviews));
            List<SkuAttribute> skuDetailList = item.getAttributeMap();
            // Builds the attribute text as key:value pairs joined by commas; for example,
            // color:red and size:M give color:red,size:M. A null list leaves it empty, and the
            // same text also goes to the comment editor.
            StringBuilder sb = new StringBuilder();
            if(skuDetailList != null){
                for (int i = 0; i < skuDetailList.size(); i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    SkuAttribute detail = skuDetailList.get(i);
                    sb.append(detail.getKey()).append(":").append(detail.getValue());
                }
            }
            String shortTitle = item.getTitle();
            tvGoodsDesc.setText(shortTitle);
            tvSku.setText(sb.toString());
            tvGoodsCount.setText(String.format(Locale.getDefault(),"x%d",item.getNumber()));
            ImageLoader.loadImage(mContext,item.getImgPath(),ivGoods);

            //Price
            boolean showActivityInfo = item.getCanSpread();
            // When getCanSpread is true, the reduction tip is hidden and the discount price is
            // shown. Otherwise the tip shows getItemTotalDiscountMsg and the origin price is
            // shown. Both branches set the tip's visibility so a reused row keeps neither state,
            // and a null price gives empty text.
            if(showActivityInfo){
                mReduceTip.setVisibility(View.GONE);
                Price price = item.getDiscountPrice();
                String priceStr = "";
                if(price != null){
                    priceStr = price.getCurrency() + " " + price.getDisplay();
                }
                tvPrice.setText(priceStr);
            }else{
                mReduceTip.setVisibility(View.VISIBLE);
                mReduceTip.setText(item.getItemTotalDiscountMsg());
                Price price = item.getOriginPrice();
                String priceStr = "";
                if(price != null){
                    priceStr = price.getCurrency() + " " + price.getDisplay();
                }
                tvPrice.setText(priceStr);
            }

            // The parameters are built from this bind's item and captured by the listener, so a
            // tap uses the data of the latest bind.
            final SkuDetailParam param = new SkuDetailParam();
            param.itemId = String.valueOf(item.getItemId());
            param.skuId = String.valueOf(item.getSkuId());;
            param.skuDetail = sb.toString();
            param.skuTitle = item.getTitle();
            param.skuPic = item.getImgPath();
            itemView.setOnClickListener(v->{
                WriteCommentActivity.start(mContext, param, String.valueOf(orderReview.getOrderId()),
                        String.valueOf(orderReview.getOrderItemId()));
            });

            // Visibility is set on both paths because holders are reused across positions.
            if (!TextUtils.isEmpty(orderReview.getCashBackTip())){
                tvCashBack.setVisibility(View.VISIBLE);
                tvCashBack.setText(orderReview.getCashBackTip());
            }else{
                tvCashBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a written comment. Its item object must be a CommentSkuData, and the row shows the
     * product, the comment text, tags and photos.
     */
    class ValueHOlder extends BaseViewHolder {
        /**
         * Photo thumbnail side in pixels, taken from the screen width. On a 1080 px wide screen
         * the product is 247.68, which the int cast truncates to 247.
         */
        private int itemImageSize = (int) (DensityUtil.getScreenWidth() * 0.22933333f);

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_sku_name)
        TextView tvSkuName;
        @BindView(R.id.tv_sku_info)
        TextView tvSkuInfo;
        @BindView(R.id.fl_container_tag)
        FlexboxLayout containerTag;
        @BindView(R.id.tv_comment_msg)
        TextView tvCommentMsg;
        @BindView(R.id.container_image)
        FlexboxLayout containerImage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.sku_link)
        View skuLink;

        public ValueHOlder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            CommentSkuData detail = (CommentSkuData) mData.get(position).object;
            ImageLoader.loadImage(mContext, detail.skuDetail.skuPic, ivGoods);
            tvSkuName.setText(detail.skuDetail.skuTitle);
            tvSkuInfo.setText(detail.skuDetail.skuDetail);
            // Opens the product page with realItemId when it is set and with itemId otherwise.
            // mContext is cast to Activity, so a tap throws if the adapter was built with another
            // kind of context.
            ivGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String itemId = TextUtils.isEmpty(detail.skuDetail.realItemId) ? detail.skuDetail.itemId :
                            detail.skuDetail.realItemId;
                    Navigator.openItemDetail((Activity)mContext,itemId);
                }
            });
            skuLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link reuses the image's listener so both open the same page.
                    ivGoods.callOnClick();
                }
            });
            if (TextUtils.isEmpty(detail.content)) {
                tvCommentMsg.setVisibility(View.GONE);
            } else {
                tvCommentMsg.setVisibility(View.VISIBLE);
                tvCommentMsg.setText(detail.content);
            }
            tvTime.setText(detail.skuDetail.createDate);

            // Tags are cleared before rebuilding because the container still holds the views from
            // this holder's previous binding. Every value of every group becomes one inflated tag
            // view, in group order, and with no groups the container is hidden.
            int tagDataCount = detail.tags != null ? detail.tags.size() : 0;

            if (tagDataCount > 0) {
                containerTag.removeAllViews();
                containerTag.setVisibility(View.VISIBLE);
                for (int i = 0; i < tagDataCount; i++) {
                    for (CommentTag tag : detail.tags.get(i).values) {
                        TextView tv = (TextView) mLayoutInflater.inflate(R.layout.view_comment_tag, containerTag, false);
                        tv.setText(tag.valueName);
                        containerTag.addView(tv);
                    }
                }
            } else {
                containerTag.setVisibility(View.GONE);
            }
            // Photos are likewise rebuilt from scratch. Each one is a square, center-cropped view
            // of itemImageSize loaded by URL, and tapping it opens the gallery at its index.
            int imageCount = detail.photos != null ? detail.photos.size() : 0;
            if (imageCount > 0) {
                containerImage.setVisibility(View.VISIBLE);
                containerImage.removeAllViews();
                for (int i = 0; i<imageCount; i++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(itemImageSize, itemImageSize));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(mContext, detail.photos.get(i).url, imageView);
                    containerImage.addView(imageView);
                    // Copies for the anonymous listener. On tap, the first finalImageCount photo
                    // URLs go to the gallery as its images and the tapped index as its position.
                    final int finalImageCount = imageCount;
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            ArrayList<String> urlList = new ArrayList<>();
                            for (int k = 0; k < finalImageCount; k++) {
                                urlList.add(detail.photos.get(k).url);
                            }
                            intent.putExtra(ImageGalleryActivity.EXTRA_IMAGES, urlList);
                            intent.putExtra(ImageGalleryActivity.EXTRA_POSITION, finalI);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                containerImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a product awaiting a review. Its item object must be a CommentSkuData; the comment
     * button opens the editor, and the rest of the row opens the product page.
     */
    class UnValueHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        ImageView mImage;
        @BindView(R.id.iv_goods_desc)
        TextView mGoodsDesc;
        @BindView(R.id.tv_sku)
        TextView mSkuInfo;
        @BindView(R.id.tv_price)
        TextView mPrice;
        @BindView(R.id.tv_goods_count)
        TextView mCount;
        @BindView(R.id.tv_comment)
        TextView commentBtn;
        @BindView(R.id.tv_cash_back)
        TextView tvCashBack;

        public UnValueHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final CommentSkuData skuData = (CommentSkuData) mData.get(position).object;
            CommentSkuData.SkuDetail detail = skuData.skuDetail;
            mGoodsDesc.setText(detail.skuTitle);
            mSkuInfo.setText(detail.skuDetail);
            // Shown as x followed by the quantity; for example, 3 gives x3.
            mCount.setText(String.format(Locale.getDefault(), "x%d", detail.num));
            ImageLoader.loadImage(mContext, detail.skuPic, mImage);
            // Currency and price are joined by a space; for example, EUR and 9.90 give EUR 9.90.
            mPrice.setText(String.format("%s %s", detail.currency, detail.price));

            commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkuDetailParam param = new SkuDetailParam();
                    param.itemId = skuData.skuDetail.itemId;
                    param.skuId = skuData.skuDetail.skuId;
                    param.skuDetail = skuData.skuDetail.skuDetail;
                    param.skuTitle = skuData.skuDetail.skuTitle;
                    param.skuPic = skuData.skuDetail.skuPic;

                    WriteCommentActivity.start(mContext, param, skuData.orderId, skuData.cartId);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String itemId = TextUtils.isEmpty(skuData.skuDetail.realItemId) ? skuData.skuDetail
                            .itemId : skuData.skuDetail.realItemId;
                    Navigator.openItemDetail((Activity) mContext, itemId);
                }
            });
            // The rebate line shows only for text that parses to a number above zero. For example,
            // rebate 2.5 with currency EUR puts 2.5 EUR into the rebate string. Empty text hides
            // the line, and text that is not a number makes Float.valueOf throw.
            if (!TextUtils.isEmpty(detail.rebate) && Float.valueOf(detail.rebate) > 0) {
                tvCashBack.setVisibility(View.VISIBLE);
                String cashText = detail.rebate + " " + detail.currency;
                tvCashBack.setText(mContext.getResources().getString(R.string.comment_rebate_tip, cashText));
            }else{
                tvCashBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Footer row whose item object is a Boolean.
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
            // True shows the progress bar and hides the text, and false does the reverse. Both
            // views are set on each path, so a reused footer shows one state only.
            boolean isStart = (boolean) getData().get(position).object;
            if (isStart) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Header row whose item object is the tip text, shown as it is.
     */
    class CashTipHeader extends BaseViewHolder{

        @BindView(R.id.tv_tip)
        TextView mTip;

        public CashTipHeader(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            String tip = (String) mData.get(position).object;
            mTip.setText(tip);
        }
    }
}
