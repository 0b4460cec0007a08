/*
 * Adapts a list of CommonItem rows, each tagged with a type, to view holders for the similar-goods
 * grid. getItemViewType reads the row's type, and onCreateViewHolder picks the matching layout and
 * holder; types it does not list go to the base adapter. Header rows show an ItemInfo with its
 * title, price and image and open its route when tapped. The waiting, retry, empty, laid-down and
 * load-more rows are placeholders. The owner changes the rows it passed in and notifies the
 * adapter, and the retry row reports taps back through ItemActionListener.
 */
package com.brimeto.android.similar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabebex.android.base.netclient.util.GsonHolder;
import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.TagInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseDataAdapter;
import unnamed.ImageLoader2;
import unnamed.RouteRegistry;

public class SimilarGoodsAdapter extends BaseDataAdapter<ArrayList<CommonItem>> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_LAID_DOWN = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_LOAD_MORE = 3;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_WAITING = 7;
    public static final int TYPE_RETRY = 8;

    public SimilarGoodsAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    public ItemActionListener listener;

    @Override
    public int getItemCount() {
        // The count comes straight from the backing list, so placeholder rows are counted too.
        return this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row's view type is the type stored on its CommonItem, so every row must carry one of
        // the constants above or a type the base adapter handles.
        CommonItem item = data.get(position);
        return item.type;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return new ItemViewHolder(inflater.inflate(R.layout.item_similar_goods_top, parent, false));
            case TYPE_LAID_DOWN:
                return new LaidDownViewHolder(inflater.inflate(R.layout.item_laid_down, parent, false));
            case TYPE_LOAD_MORE:
                return new LoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_placeholder_empty, parent, false));
            case TYPE_WAITING:
                return new WaitingViewHolder(inflater.inflate(R.layout.item_placeholder_waiting, parent, false));
            case TYPE_RETRY:
                return new RetryViewHolder(inflater.inflate(R.layout.item_placeholder_retry, parent, false));
            // Any type not listed here, such as TYPE_ITEM, falls back to the base adapter's
            // holder.
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holder for TYPE_TOP rows; bind expects the row's object to be an ItemInfo.
     */
    public class ItemViewHolder extends BaseViewHolder2 {
        public final View detailView;
        public ImageView imageView;
        public TextView titleView;
        public TextView priceView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            imageView = itemView.findViewById(R.id.iv_display);
            detailView = itemView.findViewById(R.id.tv_view_detail);
        }

        @Override
        public void bind(int position) {
            CommonItem item = data.get(position);
            final ItemInfo info = (ItemInfo) item.object;

            // With display tags, each tag's description followed by a space replaces the title,
            // and the item title shows only when there are no tags. For tags A and B the text is
            // "A B ".
            if (info.display_tags == null || info.display_tags.size() == 0) {
                titleView.setText(info.title);
            } else {
                titleView.setText("");
                for (TagInfo tag : info.display_tags) {
                    titleView.append(tag.desc + " ");
                }
            }

            // The view-detail label shows only when the item has a route to open.
            detailView.setVisibility(TextUtils.isEmpty(info.client_url) ? View.GONE : View.VISIBLE);
            // Set on every bind, so a recycled holder opens the item it currently shows.
            itemView.setOnClickListener(v -> {
                {
                    // Opens the route, then records a basis_item_click trace whose payload is the
                    // item id as JSON, for example {"itemId":"42"}.
                    RouteRegistry.resolvePath(info.client_url).open(SimilarGoodsAdapter.this.context);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("itemId", info.id);
                    activity.addTraceEvent("basis_item_click", GsonHolder.getGson().toJson(params));
                }
            });

            priceView.setText(info.display_discount_price_text);
            ImageLoader2.loadImageSimple(context, info.display_image, imageView);
        }
    }

    public class LaidDownViewHolder extends BaseViewHolder2 {
        public LaidDownViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class LoadMoreViewHolder extends BaseViewHolder2 {
        public TextView textView;
        public ProgressBar progressBar;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
            progressBar = itemView.findViewById(R.id.pb);
        }

        @Override
        public void bind(int position) {
            CommonItem item = data.get(position);
            // The row's object must be a Boolean: true shows the progress bar, false shows the
            // text instead.
            boolean isLoading = (boolean) item.object;
            if (isLoading) {
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class EmptyViewHolder extends BaseViewHolder2 {
        public TextView emptyText;
        public TextView actionText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.tv_empty);
            actionText = itemView.findViewById(R.id.tv_action);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class WaitingViewHolder extends BaseViewHolder2 {
        public ImageView waitingImage;
        public AnimationDrawable animation;

        public WaitingViewHolder(View itemView) {
            super(itemView);
            waitingImage = itemView.findViewById(R.id.iv_waiting);
            // The animation starts once when the holder is created; bind does not restart it.
            animation = (AnimationDrawable) waitingImage.getDrawable();
            animation.start();
        }

        @Override
        public void bind(int position) {
        }
    }

    public class RetryViewHolder extends BaseViewHolder2 {
        public TextView retryText;

        public RetryViewHolder(View itemView) {
            super(itemView);
            retryText = itemView.findViewById(R.id.tv_refresh);
            // Taps are forwarded to onRetry only when a listener has been set.
            retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
        }

        @Override
        public void bind(int position) {

        }
    }


    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * In the activity shown, onRetry resets the list to the waiting row and reloads, and
     * onItemClick opens the item's route.
     */
    public interface ItemActionListener {
        void onRetry();

        void onItemClick(ItemInfo item);
    }
}
