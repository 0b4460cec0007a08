/*
 * Feeds a RecyclerView from a list of CommonItem entries. Each entry's type picks the row layout,
 * and its object field carries the payload: ShopInfo for shop rows, ShopCategoryInfo for
 * categories, ItemInfo for goods images, an Integer height for spacers and a Boolean for load-more
 * rows. onCreateViewHolder creates the holder for a type, and each holder's bind reads the entry
 * at its position and casts the payload. Clicks go through clickListener or categoryListener,
 * which are read at click time and skipped while null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopCategoryInfo;
import com.brimeto.android.model.ShopInfo;

import java.util.ArrayList;

public class ShopHomeAdapter extends BaseDataAdapter<ArrayList<CommonItem>> {

    /**
     * View type codes. They must equal the type values stored in the CommonItem entries, and any
     * other code falls back to the base adapter's holder.
     */
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_SHOP_HEADER = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_LOAD_MORE = 99;
    public static final int TYPE_EMPTY = 100;
    public static final int TYPE_MAY_LIKE = 101;
    public static final int TYPE_CATEGORY = 103;
    public static final int TYPE_SPACE = 1000;

    public ShopClickListener clickListener;
    public CategoryClickListener categoryListener;
    public EmptyViewHolder emptyHolder;
    public boolean showLoadMore;

    public ShopHomeAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so data is non-null here.
        return data.get(position).type;
    }

    @Override
    public BaseDataAdapter.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Shop rows and header rows share the item_home_shop_header layout. The holders differ
            // in what they put in tv_follow_num: the follower count or the arrival text.
            case TYPE_SHOP_HEADER:
                View followTitle = inflater.inflate(R.layout.item_home_shop_header, parent, false);
                return new ShopHeaderViewHolder(followTitle);

            case TYPE_CATEGORY:
                View categoryView = inflater.inflate(R.layout.item_shop_category, parent, false);
                return new ShopCategoryViewHolder(categoryView);

            case TYPE_HEADER:
                View arrivedTitle = inflater.inflate(R.layout.item_home_shop_header, parent, false);
                return new ShopArrivedViewHolder(arrivedTitle);

            case TYPE_FOOTER:
                View footer = inflater.inflate(R.layout.item_home_shop_footer, parent, false);
                return new FooterViewHolder(footer);

            case TYPE_IMAGE:
                View imageHolder = inflater.inflate(R.layout.item_shop_image, parent, false);
                return new ShopGoodsViewHolder(imageHolder);

            case TYPE_MAY_LIKE:
                View mayLikeTitle = inflater.inflate(R.layout.layout_may_like, parent, false);
                return new MayLikeViewHolder(mayLikeTitle);

            case TYPE_LOAD_MORE:
                View loadMore = inflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreViewHolder(loadMore);

            case TYPE_EMPTY:
                // Each call gets its own empty-state holder; the field keeps the latest one.
                View emptyView = inflater.inflate(R.layout.item_empty, parent, false);
                emptyHolder = new EmptyViewHolder(emptyView);
                return emptyHolder;

            case TYPE_SPACE:
                View space = inflater.inflate(R.layout.item_space, parent, false);
                return new SpaceViewHolder(space);

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Counts rows of the three shop-like types. For entries typed SHOP_HEADER, IMAGE, HEADER,
     * CATEGORY, SPACE the result is 3; a null or empty list gives 0.
     */
    public int countShopItems() {
        if (data == null || data.size() == 0) {
            return 0;
        }
        int count = 0;
        for (CommonItem commonItem : data) {
            if (commonItem.type == TYPE_SHOP_HEADER || commonItem.type == TYPE_HEADER || commonItem.type == TYPE_CATEGORY) {
                count++;
            }
        }
        return count;
    }

    public boolean removeItem(CommonItem commonItem) {
        if (data.size() == 0 || commonItem == null) {
            return false;
        }
        // indexOf matches by equals, so only the first equal entry is removed. notifyItemRemoved
        // with that index lets the RecyclerView update just that row.
        int index = data.indexOf(commonItem);
        if (index > -1) {
            commonItem = data.remove(index);
            if (commonItem != null) {
                notifyItemRemoved(index);
                return true;
            }
        }
        // Also reached when the entry is not in the list, in which case nothing changes.
        return false;
    }

    /**
     * Only stores the flag; load-more rows take their state from their own Boolean payload.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public void setClickListener(ShopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCategoryListener(CategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * onShopClick receives the shop's client URL from shop and header rows. onBannerClick receives
     * the whole ItemInfo from goods image rows.
     */
    public interface ShopClickListener {
        void onShopClick(String shopLink);

        void onBannerClick(ItemInfo itemInfo);
    }

    /**
     * Receives the category's cate_id, pid and name from a category row.
     */
    public interface CategoryClickListener {
        void onCategoryClick(String cateId, String pid, String name);
    }

    public class EmptyViewHolder extends BaseViewHolder2 {
        public ImageView imageView;
        public TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            emptyText = (TextView) itemView.findViewById(R.id.tv_empty);

        }

        /**
         * Ignores the position: every empty row shows the same icon and text.
         */
        @Override
        public void bind(int position) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_shop_empty));
            emptyText.setText(context.getString(R.string.follow_none));

        }
    }

    public class ShopHeaderViewHolder extends BaseViewHolder2 {
        public ImageView logoView;
        public TextView nameText;
        public TextView followNumText;
        public TextView followText;

        public ShopHeaderViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
            nameText = itemView.findViewById(R.id.tv_name);
            followNumText = itemView.findViewById(R.id.tv_follow_num);
            followText = itemView.findViewById(R.id.tv_follow);
            // The label never changes, so it is set once here rather than on every bind.
            followText.setText(context.getResources().getString(R.string.view_all_shop));
        }

        @Override
        public void bind(int position) {
            // Casts the payload, so an entry of this type must carry a ShopInfo.
            final ShopInfo shop = (ShopInfo) data.get(position).object;
            ImageLoader2.loadImageWithDefaultPhoto(context, shop.logo_path, logoView);
            nameText.setText(shop.name);
            // For example, follows of 120 gives 120, a space, then the localized followers word.
            followNumText.setText(shop.follows + " " + context.getResources().getString(R.string.followers));
            // A new listener is set on each bind because recycled holders move between rows. It
            // captures this row's shop, and clickListener is read only when the click comes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onShopClick(shop.getClientUrl());
                    }
                }
            });
        }
    }

    public class SpaceViewHolder extends BaseViewHolder2 {
        public RecyclerView.LayoutParams layoutParams;

        public SpaceViewHolder(View itemView) {
            super(itemView);
            // Captured once. The cast holds because the view was inflated with the RecyclerView as
            // parent, which gives it RecyclerView.LayoutParams.
            layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        }

        @Override
        public void bind(int position) {
            Object object = data.get(position).object;
            // An Integer payload is a height in dp, so 12 becomes dp2px(12) pixels. Any other
            // payload, null included, gives the 6 dp default.
            if (object instanceof Integer) {
                layoutParams.height = DensityUtils2.dp2px((int) object);
            } else {
                layoutParams.height = DensityUtils2.dp2px(6.0F);
            }
            // Setting the changed params back makes the view lay out again with the new height.
            itemView.setLayoutParams(layoutParams);
        }
    }


    public class ShopArrivedViewHolder extends BaseViewHolder2 {
        public ImageView logoView;
        public TextView nameText;
        public TextView arrivedText;
        public TextView followText;

        public ShopArrivedViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
            nameText = itemView.findViewById(R.id.tv_name);
            // The view that shows follower counts in shop rows shows the arrival text here.
            arrivedText = itemView.findViewById(R.id.tv_follow_num);
            followText = itemView.findViewById(R.id.tv_follow);
            followText.setText(context.getResources().getString(R.string.view_all_shop));
        }

        @Override
        public void bind(int position) {
            final ShopInfo shop = (ShopInfo) data.get(position).object;
            ImageLoader2.loadImageWithDefaultPhoto(context, shop.logo_path, logoView);
            nameText.setText(shop.name);
            arrivedText.setText(shop.arrived_at);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onShopClick(shop.getClientUrl());
                    }
                }
            });
        }
    }

    public class ShopGoodsViewHolder extends BaseViewHolder2 {
        public ImageView goodsImage;
        public ImageView logoImage;
        public ImageView discountTag;
        public final float density;

        public ShopGoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_goods);
            logoImage = itemView.findViewById(R.id.iv_logo);
            discountTag = itemView.findViewById(R.id.tv_discount_tag);
            density = context.getResources().getDisplayMetrics().density;
        }

        @Override
        public void bind(int position) {
            final ItemInfo item = (ItemInfo) data.get(position).object;
            ImageLoader2.loadImageWithDefaultPhoto(context, item.display_image, goodsImage);
            // A logo takes precedence over the subscript tag, and at most one of the two is shown.
            // Every branch sets both visibilities because a recycled holder may still show the
            // previous row's state.
            if (!TextUtils.isEmpty(item.logo)) {
                discountTag.setVisibility(View.GONE);
                ImageLoader2.loadImageSimple(context, item.logo, logoImage);
                logoImage.setVisibility(View.VISIBLE);
            } else {
                logoImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.subscript)) {
                    discountTag.setVisibility(View.VISIBLE);
                    // The tag size comes from the item in dp. It is written into the existing
                    // params before Glide loads the subscript image into the tag.
                    ViewGroup.LayoutParams lp = discountTag.getLayoutParams();
                    lp.height = DensityUtils2.dp2px(item.subscriptHeight);
                    lp.width = DensityUtils2.dp2px(item.subscriptWidth);
                    com.bumptech.glide.Glide.with(context).load(item.subscript).into(discountTag);
                } else {
                    discountTag.setVisibility(View.GONE);
                }
            }
            // Clicks on goods rows go to onBannerClick with the item, not to onShopClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onBannerClick(item);
                    }
                }

            });
        }
    }

    public class ShopCategoryViewHolder extends BaseViewHolder2 {
        public ImageView iconView;
        public TextView nameText;

        public ShopCategoryViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.tv_category_name);
        }

        @Override
        public void bind(int position) {
            // The payload must be a ShopCategoryInfo.
            final ShopCategoryInfo category = (ShopCategoryInfo) data.get(position).object;
            ImageLoader2.loadImageWithDefaultPhoto(context, category.icon, iconView);
            nameText.setText(category.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categoryListener != null) {
                        categoryListener.onCategoryClick(category.cate_id, category.pid, category.name);
                    }
                }
            });
        }
    }

    public class MayLikeViewHolder extends BaseViewHolder2 {
        public TextView titleText;

        public MayLikeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv);
            // The title is fixed, so bind has nothing to update.
            titleText.setText(context.getResources().getString(R.string.you_might_like_shop));
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * Footer rows show their layout as inflated, with no data.
     */
    public class FooterViewHolder extends BaseViewHolder2 {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class LoadMoreViewHolder extends BaseViewHolder2 {

        public TextView bindItem;
        public ProgressBar progressBar;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            bindItem = itemView.findViewById(R.id.tv);
            progressBar = itemView.findViewById(R.id.pb);
            itemView.setBackgroundResource(R.color.bg_transparent);
        }

        @Override
        public void bind(int position) {
            // The payload must be a non-null Boolean, since it is unboxed. true shows the spinner
            // and hides the text; false does the reverse.
            boolean show = (boolean) data.get(position).object;
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
                bindItem.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                bindItem.setVisibility(View.VISIBLE);
            }
        }
    }
}
