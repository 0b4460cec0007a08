/*
 * Adapter for the order selection list shown during a consultation. Each CSOrderHolder shows the
 * order's time, status and total. It also nests a horizontal RecyclerView whose ItemAdapter shows
 * one image per Cart in the order. Tapping a row's select text passes that Order to the listener
 * set with setListener, and with no listener the tap does nothing.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.ui.customservice.hoders.BaseViewHolder;
import com.brimeto.android.ui.customservice.model.Cart;
import com.brimeto.android.ui.customservice.model.Order;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;

/**
 * 咨询中：订单选择列表
 */

public class OrderSelectAdapter extends BaseRecyclerAdapter<Order> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_cs_order;
    }

    @Override
    protected BaseViewHolder<Order> createViewHolder(View view, int viewType) {
        return new CSOrderHolder(view);
    }

    public OrderSelectAdapter(Context context) {
        super(context);
    }

    private OrderClickListener listener;

    public interface OrderClickListener {
        void onOrderClick(Order order);
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    class CSOrderHolder extends BaseViewHolder<Order> {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;

        @BindView(R.id.rv_items)
        RecyclerView rvItems;

        @BindView(R.id.tv_order_select)
        TextView tvOrderSelect;

        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        public CSOrderHolder(View itemView) {
            super(itemView);
            // Set up once per holder in the constructor; rvItems must already be bound when super
            // returns, because it is used here.
            rvItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvItems.setHasFixedSize(true);
            // Adds an 8dp gap before each thumbnail except the first, on the right in
            // right-to-left layouts and on the left otherwise.
            rvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    boolean isRtl = RtlUtil.isRtl(context);
                    int position = parent.getChildAdapterPosition(view);
                    // The first item, and a view with no adapter position (-1), get no offset, so
                    // the row starts flush.
                    if (position > 0) {
                        if (isRtl) {
                            outRect.set(0, 0, DensityUtil.dp2px(8.0F), 0);
                        } else {
                            outRect.set(DensityUtil.dp2px(8.0F), 0, 0, 0);
                        }
                    }
                }
            });
        }

        @Override
        public void bind(final Order order) {
            tvOrderTime.setText(order.created_at);
            tvPayStatus.setText(order.statusName);
            tvTotalPrice.setText(String.format("%s:%s %s", context.getResources().getString(R.string.total), order.price, order.cur));
            // A fresh ItemAdapter on each bind holds this order's carts, so a recycled holder
            // shows only the current order's goods.
            BaseRecyclerAdapter<Cart> adapter = new ItemAdapter(context);
            adapter.setData(order.carts);
            rvItems.setAdapter(adapter);

            // The listener field is read at click time, so a listener set after binding still
            // receives the tap.
            tvOrderSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOrderClick(order);
                    }
                }
            });

        }
    }

    /**
     * Static, so it holds no reference to the enclosing OrderSelectAdapter.
     */
    static class ItemAdapter extends BaseRecyclerAdapter<Cart> {

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_cs_dialog_goods;
        }

        @Override
        protected BaseViewHolder<Cart> createViewHolder(View view, int viewType) {
            return new GoodsHolder(view);
        }

        ItemAdapter(Context context) {
            super(context);
        }

        class GoodsHolder extends BaseViewHolder<Cart> {

            GoodsHolder(View itemView) {
                super(itemView);
            }

            @BindView(R.id.iv_goods)
            ImageView image;

            @Override
            public void bind(Cart cart) {
                // Only the image is shown; the Cart's other fields are not used in this list.
                ImageLoader.load(context, cart.img, image);
            }
        }
    }
}
