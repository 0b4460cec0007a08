/*
 * Draws an outgoing order message: the order time, status name and a total line, above a
 * horizontal strip of the order's goods images. The constructor sets a horizontal layout manager
 * and spacing that leaves a gap only between images in both reading directions. bind fills the
 * texts from data.getOrderInfo() and gives the strip a new ItemAdapter for that order's carts each
 * time.
 */
package com.brimeto.android.ui.customservice.hoders;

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
import com.brimeto.android.ui.customservice.adapters.BaseRecyclerAdapter;
import com.brimeto.android.ui.customservice.model.Cart;
import com.brimeto.android.ui.customservice.model.MessageContentType;
import com.brimeto.android.ui.customservice.model.Order;
import com.brimeto.android.ui.customservice.views.MessageViews;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;

import java.util.List;

public class OutComingOrderSelectHolder extends MessageViews.BaseMessageHolder<MessageContentType.OrderMessageType> {

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    private Context context;

    public OutComingOrderSelectHolder(View itemView , Object messageListStyle) {
        super(itemView , messageListStyle );
        context = itemView.getContext();
        rvItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // In left-to-right layout, every image except the last gets 8dp on its right. In
                // right-to-left layout, position 0 is drawn rightmost, so giving 8dp to the right
                // of every image after the first again puts gaps only between images. For example,
                // three images get gaps after positions 0 and 1 in LTR, and after positions 1 and
                // 2 in RTL.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (RtlUtil.isRtl(context)) {
                    if ( childAdapterPosition > 0 )
                        outRect.set(0, 0, DensityUtil.dp2px(8f), 0);
                } else{
                    if (childAdapterPosition < parent.getAdapter().getItemCount() - 1)
                        outRect.set(0, 0, DensityUtil.dp2px(8f), 0);
                }
            }
        });
    }



    @Override
    public void bind(final MessageContentType.OrderMessageType data) {
        super.bind(data);

        Order info = data.getOrderInfo();

        tvOrderTime.setText(info.created_at);
        tvPayStatus.setText(info.statusName);
        // The total reads label:price cur; for example, price 30 with cur X gives "<total
        // label>:30 X".
        tvTotalPrice.setText(String.format("%s:%s %s", context.getResources().getString(R.string.total), info.price, info.cur));
        // Unlike the cart holder, every bind replaces the adapter rather than reusing it.
        rvItems.setAdapter(new ItemAdapter(context , info.carts));
    }

    static class ItemAdapter extends BaseRecyclerAdapter<Cart> {

        ItemAdapter(Context context, List<Cart> list) {
            super(context);
            setData(list);
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_outcoming_goods;
        }

        @Override
        protected BaseViewHolder<Cart> createViewHolder(View view, int viewType) {
            return new GoodsHolder(view);
        }

        class GoodsHolder extends BaseViewHolder<Cart> {

            @BindView(R.id.iv_goods)
            ImageView image;

            GoodsHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(Cart data) {
                ImageLoader.loadGoodsImage( context , data.img , image  );
            }
        }
    }
}
