/*
 * Fills one goods card each time the list binds a position. It looks up the goods through
 * itemGetter, loads the image, hands the tags and title to the tag layout, builds the styled price
 * text and sets the wish count. ButterKnife fills the view fields in the base constructor, before
 * the two callbacks below are stored. The click listener is set again on every bind, so a reused
 * holder reports the goods it now shows.
 */
package com.brimeto.android.adapter.common;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimeto.android.R;
import com.brimeto.android.adapter.BaseRecyclerAdapter;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import butterknife.BindView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One goods card of a list: image, tags and title, price (the original one struck through when
 * discounted) and wish count. The row's goods comes from itemGetter; a click hands it to
 * clickHandler.
 */
public class GoodViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
    @BindView(R.id.iv_display)
    ImageView mDisplayIv;
    @BindView(R.id.tag_layout)
    ItemTagLayout mTagLayout;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_wish_count)
    TextView mWishCountTv;

    private final Function1<? super Integer, ? extends ItemInfo> itemGetter;
    private final Function2<? super ItemInfo, ? super GoodViewHolder, Unit> clickHandler;
    private final boolean waterFall;

    public GoodViewHolder(ViewGroup parent, Function1<? super Integer, ? extends ItemInfo> itemGetter,
                          Function2<? super ItemInfo, ? super GoodViewHolder, Unit> clickHandler) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_card, parent, false));
        this.itemGetter = itemGetter;
        this.clickHandler = clickHandler;
        // Read once here from the parent's layout manager at creation, so a later change of layout
        // manager is not seen.
        waterFall = parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager;
    }

    /** Whether the list lays its cards out as a waterfall (staggered columns). */
    public boolean isWaterFall() {
        return waterFall;
    }

    @Override
    public void bind(int position) {
        ItemInfo item = itemGetter.invoke(position);
        ImageLoader.loadDisplayImage(itemView.getContext(), item.display_image, mDisplayIv);
        mTagLayout.setData(item.display_tags, item.title);
        // Example: cur "$" and discount price 12 give "$ 12", all of it bold.
        SpannableStringBuilder price = new SpannableStringBuilder(item.cur + " " + item.display_discount_price);
        price.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (item.is_discount) {
            // The bold span is exclusive at both ends, so the two spaces and the original price
            // after them are not bold; the red span below covers "$ 12  " only.
            price.append("  ");
            price.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With original price 20 the text becomes "$ 12  20", where "20" is struck through and
            // gray.
            int start = price.length();
            price.append(String.valueOf(item.display_original_price));
            price.setSpan(new StrikethroughSpan(), start, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mPriceTv.setText(price);
        mWishCountTv.setText(item.like_num);
        // The lambda keeps the item of this bind, so a click passes the goods that this holder
        // shows now.
        itemView.setOnClickListener(v -> clickHandler.invoke(item, this));
    }
}
