/*
 * Adapter for the goods selection list during a consultation, with one row and a check mark per
 * Cart. Selection lives in each Cart's isSelect flag. selectAll sets that flag on every item and
 * redraws the list. Tapping a row's check mark flips the flag for that item and swaps only that
 * row's icon.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.ui.customservice.hoders.BaseViewHolder;
import com.brimeto.android.ui.customservice.model.Cart;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;

import java.util.List;
import java.util.Locale;

/**
 * 咨询中：商品选择列表
 */

public class ItemSelectAdapter extends BaseRecyclerAdapter<Cart> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_cs_goods;
    }

    @Override
    protected BaseViewHolder<Cart> createViewHolder(View view, int viewType) {
        return new GoodsHolder(view);
    }

    public ItemSelectAdapter(Context context) {
        super(context);
    }

    /**
     * 实现全选与反选
     *
     * @param isSelectAll 是否全选
     */
    public void selectAll(boolean isSelectAll) {
        List<Cart> data = getData();
        // An empty list is left as it is, and no redraw is requested.
        if (data.isEmpty()) {
            return;
        }
        for (Cart cart : data) {
            cart.isSelect = isSelectAll;
        }
        // Redraws every row so each check icon follows the new isSelect value.
        notifyDataSetChanged();
    }

    class GoodsHolder extends BaseViewHolder<Cart> {

        GoodsHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.iv_check)
        ImageView ivCheck;

        @BindView(R.id.iv_goods)
        ImageView ivGoods;

        @BindView(R.id.iv_goods_desc)
        TextView ivGoodsDesc;

        @BindView(R.id.tv_sku)
        TextView tvSku;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;

        @Override
        public void bind(final Cart item) {
            ImageLoader.load(context, item.img, ivGoods);
            ivGoodsDesc.setText(item.name);
            // Shows the currency, then the price, separated by a space.
            tvPrice.setText(String.format("%s %s", item.cur, item.price));
            // The count is shown with an x prefix, e.g. num 2 becomes x2.
            tvGoodsCount.setText(String.format(Locale.getDefault(), "%s%d", "x", item.num));
            // Shows the localized color and size labels, each followed by item.sku's value; a null
            // sku makes this line throw.
            tvSku.setText(String.format("%s:%s,%s:%s", ColorUtils.getString(R.string.color), item.sku.color,
                    ColorUtils.getString(R.string.size), item.sku.size));
            if (item.isSelect) {
                ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cart_item_checked));
            } else {
                ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cart_item_uncheck));
            }
            // A new listener is set on each bind, so a recycled holder toggles the Cart it
            // currently shows.
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the Cart itself, so selectAll and later binds see the
                    // change; only this row's icon is updated, and the adapter is not notified.
                    item.isSelect = !item.isSelect;
                    if (item.isSelect) {
                        ivCheck.setImageDrawable(getOuter().context.getResources().getDrawable(R.drawable.ic_cart_item_checked));
                    } else {
                        ivCheck.setImageDrawable(getOuter().context.getResources().getDrawable(R.drawable.ic_cart_item_uncheck));
                    }
                }
            });
        }

        /**
         * Gives the click listener a reference to the enclosing adapter so it can reach its
         * context.
         */
        final ItemSelectAdapter getOuter() {
            return ItemSelectAdapter.this;
        }
    }
}
