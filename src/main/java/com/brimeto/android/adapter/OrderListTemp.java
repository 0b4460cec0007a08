/*
 * Displays a flat list of order rows in which each CommonItem carries a type and an object: header
 * rows, goods rows holding CartData, footer rows holding OrderInfo, and load-more rows. Other type
 * constants are left to the base adapter. getItemViewType hands the item's type to
 * onCreateViewHolder, which inflates the matching layout and holder; the goods, footer and
 * load-more holders then read mData at their position and cast object to the model that type
 * implies. Taps on goods rows and on the footer's contact, pay, repurchase and cancel buttons go
 * to the single OrderActionListener set through setListener. Logistics and review taps instead
 * start activities directly from mContext.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CartData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.OrderInfo;
import com.brimeto.android.ui.comment.CommentListActivity;
import com.brimeto.android.ui.common.H5WebActivity;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import android.text.TextUtils;

import java.util.List;

public class OrderListTemp extends BaseRecyclerAdapter<List<CommonItem>> {
    /**
     * These values must match CommonItem.type of the items, since getItemViewType returns that
     * field unchanged as the view type.
     */
    public static final int TYPE_CART = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_LOAD_MORE = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_NO_MORE = 5;
    /**
     * May stay null; every callback site checks for null, so taps are ignored until setListener is
     * called.
     */
    private OrderActionListener listener;
    /**
     * One builder is reused for the price of every goods row; GoodsViewHolder.bind clears it
     * before appending, so no text from an earlier row remains.
     */
    private SpannableStringBuilder priceText = new SpannableStringBuilder();

    public OrderListTemp(Context context, List<CommonItem> data) {
        super(context, data);
    }

    /**
     * Counts items whose type is TYPE_HEADER and returns 0 when the list is null or empty; for
     * example, types [2,0,1,2,0,1] give 2.
     */
    public int countHeaders() {
        int count = 0;
        if (mData == null || mData.size() == 0) {
            return count;
        }
        for (CommonItem r : mData) {
            if (r.type == TYPE_HEADER) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than failing.
        if (mData == null) return 0;
        return mData.size();
    }


    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    /** Callbacks for the actions on order list items. */
    public interface OrderActionListener {
        void onCancelClick(OrderInfo orderInfo);
        void onCartItemClick(CartData cartData);

        void onRepurchaseClick(OrderInfo orderInfo);

        void onOrderClick(OrderInfo orderInfo);

        void onPayClick(OrderInfo orderInfo);
        void onContactClick(String link);
    }



    /**
     * Replaces any earlier listener; all later taps go to this one.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Scans backwards, so the last TYPE_LOAD_MORE item wins; types [2,0,1,3] return 3. It returns
     * -1 when there is no such item or the list is null or empty.
     */
    public int findLoadMorePosition() {
        if (mData == null || mData.size() == 0) {
            return -1;
        }
        for (int i = mData.size() - 1; i >= 0; i--) {
            CommonItem r = mData.get(i);
            if (r.type == TYPE_LOAD_MORE) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new OrderHeader(mLayoutInflater.inflate(R.layout.item_order_all_header, parent, false));
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(
                        mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_FOOTER:
                return new OrderFooter(mLayoutInflater.inflate(R.layout.item_order_footer, parent, false));
            case TYPE_CART:
                return new GoodsViewHolder(mLayoutInflater.inflate(R.layout.item_order_cart, parent, false));
        }
        // Types without a case here, such as TYPE_EMPTY and TYPE_NO_MORE, are created by the base
        // adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    class OrderHeader extends BaseViewHolder {
        @BindView(R.id.tv_ship_from)
        TextView mShipFrom;
        @BindView(R.id.tv_pay_status)
        TextView mStatusTv;

        public OrderHeader(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }



    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_stock_out)
        TextView mStockOutTv;
        @BindView(R.id.iv_goods_desc)
        TextView mTitleTv;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final CommonItem r = mData.get(position);
            final CartData cartData = (CartData) r.object;

            mTitleTv.setText(cartData.item.title);
            // Builds the variant line from two string resources and the item's color and size;
            // with labels "Color" and "Size", color "red" and size "M", it reads
            // "Color:red,Size:M".
            String text = String.format("%s:%s,%s:%s",
                    ColorUtils.getString(R.string.color), cartData.item_info.color,
                    ColorUtils.getString(R.string.size), cartData.item_info.size);
            tvSku.setText(text);
            // For example, num 3 is shown as "x3".
            tvGoodsCount.setText(String.format("x%s", cartData.item_info.num));
            priceText.clear();
            // The price is the currency, a space, then the activity price when it is present, else
            // the discount price; cur "USD" with no activity price and a discount price of "9.90"
            // gives "USD 9.90".
            priceText.append(cartData.item_info.cur).append(" ");
            if (cartData.display_activity_price!=null){
                priceText.append(cartData.display_activity_price);
            }else {
                priceText.append(cartData.display_discount_price);
            }
            tvPrice.setText(priceText);
            // A status2 of 2 shows the stock-out label and dims five views to half opacity, 1
            // shows the canceled label without dimming, and any other value hides the label.
            if (cartData.status2 == 2) {// 缺货
                mStockOutTv.setVisibility(View.VISIBLE);
                mStockOutTv.setText(R.string.stock_out);
                ivGoods.setAlpha(0.5f);
                tvGoodsCount.setAlpha(0.5f);
                mTitleTv.setAlpha(0.5f);
                tvSku.setAlpha(0.5f);
                tvPrice.setAlpha(0.5f);
            } else if (cartData.status2 == 1) {
                mStockOutTv.setVisibility(View.VISIBLE);
                mStockOutTv.setText(R.string.canceled);
            } else {
                mStockOutTv.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(mContext, cartData.item_info.img, ivGoods);
            // A fresh listener on each bind captures this row's cartData, replacing the one left
            // from the holder's previous item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCartItemClick(cartData);
                    }
                }
            });
        }

        /**
         * Restores full opacity on the five views that the status2 == 2 branch dims, so a reused
         * holder does not stay faded for a row that is in stock.
         */
        @Override
        protected void onViewRecycled() {
            ivGoods.setAlpha(1f);
            tvGoodsCount.setAlpha(1f);
            mTitleTv.setAlpha(1f);
            tvSku.setAlpha(1f);
            tvPrice.setAlpha(1f);
        }
    }

    class OrderFooter extends BaseViewHolder {
        @BindView(R.id.tv_action)
        TextView mActionTv;
        @BindView(R.id.tv_comment)
        TextView mComment;
        @BindView(R.id.tv_logistics)
        TextView mLogisticsTv;
        @BindView(R.id.tv_contact)
        TextView mContactTv;
        @BindView(R.id.tv_cancel)
        TextView mCancelTv;

        public OrderFooter(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Footer items carry the OrderInfo whose buttons and links this row shows.
            final CommonItem r = mData.get(position);
            final OrderInfo orderInfo = (OrderInfo) r.object;
            // Replaces a missing button_info with an empty instance on the model itself, so the
            // flag checks below never dereference null and later binds of the same order find it
            // already set.
            if (orderInfo.button_info == null) orderInfo.button_info = new OrderInfo.ButtonInfo();
            if (orderInfo.button_info.show_contactus_button) {
                mContactTv.setVisibility(View.VISIBLE);
                mContactTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onContactClick(orderInfo.contact_url);
                        }
                    }
                });
            } else {
                mContactTv.setVisibility(View.GONE);
                // The no-op listener replaces any contact handler left by a previous order bound
                // to this recycled view.
                mContactTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            // Pay takes precedence: if both the pay and repurchase flags are set, only the pay
            // action is shown.
            if (orderInfo.button_info.show_pay_button) {
                mActionTv.setVisibility(View.VISIBLE);
                mActionTv.setText(R.string.pay);
                mActionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPayClick(orderInfo);
                        }
                    }
                });
            } else if (orderInfo.button_info.show_repurchase_button) {
                mActionTv.setVisibility(View.VISIBLE);
                mActionTv.setText(R.string.repurchase);
                mActionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRepurchaseClick(orderInfo);
                        }
                    }
                });
            } else {
                mActionTv.setVisibility(View.GONE);
            }
            // The cancel button is decided independently of the pay or repurchase action, so both
            // can be visible at once.
            if (orderInfo.button_info.show_cancel_button) {
                mCancelTv.setVisibility(View.VISIBLE);
                mCancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCancelClick(orderInfo);
                        }
                    }
                });
            } else {
                mCancelTv.setVisibility(View.GONE);
            }

            // Logistics bypasses the listener: a tap opens H5WebActivity with the logistics url
            // under the "URL" extra.
            if (orderInfo.logistics != null && orderInfo.logistics.show) {
                mLogisticsTv.setVisibility(View.VISIBLE);
                mLogisticsTv.setText(orderInfo.logistics.info);
                mLogisticsTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, H5WebActivity.class);
                        intent.putExtra("URL", orderInfo.logistics.url);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                mLogisticsTv.setVisibility(View.GONE);
            }

            // extra carries the review state: null hides the comment button, true offers to view
            // reviews and false offers to write one; status2 must also be non-empty for the button
            // to appear.
            Boolean reviewStatus = (Boolean) r.extra;
            if (!TextUtils.isEmpty(orderInfo.status2) && reviewStatus != null) {
                mComment.setVisibility(View.VISIBLE);
                if (reviewStatus) {
                    mComment.setText(ColorUtils.getString(R.string.check_reviews));
                    mComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, CommentListActivity.class);
                            // Reviewed orders pass POSITION 0 and unreviewed ones pass 1, each
                            // together with the order id, to CommentListActivity.
                            intent.putExtra("POSITION", 0);
                            intent.putExtra("ORDER_ID", orderInfo.id);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    mComment.setText(ColorUtils.getString(R.string.review_now));
                    mComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, CommentListActivity.class);
                            intent.putExtra("POSITION", 1);
                            intent.putExtra("ORDER_ID", orderInfo.id);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                mComment.setVisibility(View.GONE);
            }
        }
    }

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
            CommonItem r = mData.get(position);
            // The object of a load-more item is a Boolean: true shows the progress bar and hides
            // the text, false does the reverse.
            Boolean isLoading = (Boolean) r.object;
            if (isLoading) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
