/*
 * Draws an outgoing cart message as a vertical list of goods inside the message. The constructor
 * sets up the list's layout manager and spacing once per holder. bind reuses the list's adapter
 * when the recycled holder already has one and only swaps its data, or creates the adapter on
 * first use. Each goods row shows the image, name, price with cur, count, and the SKU colour and
 * size.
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
import com.brimeto.android.ui.customservice.adapters.BaseRecyclerAdapter;
import com.brimeto.android.ui.customservice.model.Cart;
import com.brimeto.android.ui.customservice.model.MessageContentType;
import com.brimeto.android.ui.customservice.views.MessageViews;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;

import java.util.List;
import java.util.Locale;

public class OutComingCartSelectHolder extends MessageViews.BaseMessageHolder<MessageContentType.CartMessageType> {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    private Context context;

    public OutComingCartSelectHolder(View itemView, Object messageListStyle) {
        super(itemView , messageListStyle );
        context = itemView.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvItems.setLayoutManager(manager);

        // Adds 12dp above every row except the first. Position 0, and views no longer in the
        // adapter (which report -1), get no offset.
        rvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.set(0,  DensityUtil.dp2px(12f), 0, 0);
                }
            }
        });

    }

    @Override
    public void bind(final MessageContentType.CartMessageType data) {
        super.bind(data);

        // Holders are recycled, so the adapter created on the first bind is kept, and later binds
        // only call setData with the new message's cart list.
        OutComingInnerGoodsSelectAdapter adapter = (OutComingInnerGoodsSelectAdapter) rvItems.getAdapter();
        if ( null == adapter ){
            adapter = new OutComingInnerGoodsSelectAdapter( context , data.getCartList());
            rvItems.setAdapter(adapter);
        }else{
            adapter.setData(data.getCartList());
        }
    }

    static class OutComingInnerGoodsSelectAdapter extends BaseRecyclerAdapter<Cart>{

        OutComingInnerGoodsSelectAdapter(Context context, List<Cart> list) {
            super(context);
            setData(list);
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_cs_select_goods;
        }

        @Override
        protected BaseViewHolder<Cart> createViewHolder(View view, int viewType) {
            return new GoodsHolder(view);
        }

        class GoodsHolder extends BaseViewHolder<Cart>{

            @BindView(R.id.iv_goods)
            ImageView ivGoods;
            @BindView(R.id.iv_goods_desc)
            TextView ivGoodsDesc;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_goods_count)
            TextView tvGoodsCount;
            @BindView(R.id.tv_sku)
            TextView tvSku;

            GoodsHolder(View itemView) {
                super(itemView);

                // Depends on the row view already carrying RecyclerView.LayoutParams when the
                // holder is built. Forcing the width makes each row span the list width.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            }

            @Override
            public void bind(Cart data) {
                ImageLoader.loadGoodsImage(context , data.img , ivGoods );
                ivGoodsDesc.setText(data.name);
                // Joins price and cur with one space, for example "12.5" and "X" give "12.5 X".
                tvPrice.setText(String.format("%s %s", data.price, data.cur));
                // The count shows as x followed by num in the default locale's digits; for
                // example, num 3 gives x3.
                tvGoodsCount.setText(String.format(Locale.getDefault() , "x%d" , data.num ));
                // Produces label:colour,label:size using resource labels. For example, colour Red
                // and size M give <colour label>:Red,<size label>:M. data.sku must be non-null.
                tvSku.setText(String.format("%s:%s,%s:%s", ColorUtils.getString(R.string.color), data.sku.color, ColorUtils.getString(R.string.size), data.sku.size));
            }
        }
    }
}
