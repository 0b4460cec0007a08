/*
 * List adapter that turns a list of CommonItem rows into views, choosing each row's holder from
 * the item's type field. A row can be item data, a load-more footer, or an empty, waiting or retry
 * placeholder. Each holder reads the item at its own position. User actions (item tap, link tap,
 * retry tap) go to one optional AdapterListener, which is read when the click happens, so it can
 * be set or replaced after the holders exist.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;

import java.util.ArrayList;

public class CommonItemAdapter extends BaseDataAdapter<ArrayList<CommonItem>> {

    /**
     * Values a CommonItem.type may hold; any other value, such as 2, gets a null holder from
     * onCreateViewHolder.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_WAITING = 7;
    public static final int TYPE_RETRY = 8;

    public SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

    public CommonItemAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // Every CommonItem is one row, footers and placeholders included, so two data items plus a
        // load-more item give a count of 3.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type field selects the holder directly, so it must equal one of the TYPE_ constants.
        return data.get(position).type;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DATA:
                // The lookup casts the row's object to ItemInfo each time it is called, so every
                // TYPE_DATA item must carry an ItemInfo or a ClassCastException is thrown.
                return new ItemInfoViewHolder(parent, (position) -> (ItemInfo) data.get(position).object,
                    new ItemClickListener() {
                        @Override
                        public void onItemClick(ItemInfo item) {
                            if (listener != null) {
                                listener.onItemSelected(item);
                            }
                        }
                    },
                    (itemInfo, extra) -> {
                        // A link tap is dropped when no listener is set or the item has no
                        // native_url.
                        if (listener != null && itemInfo.native_url != null) {
                            listener.onUrlClick(itemInfo.native_url);
                        }
                        return null;
                    }
                );
            case TYPE_LOAD_MORE:
                return new LoadMoreViewHolder(inflater.inflate(TradeResIds.LayoutRes.item_load_more, parent, false));
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(TradeResIds.LayoutRes.trade_item_placeholder_empty, parent, false));
            case TYPE_WAITING:
                return new WaitingViewHolder(inflater.inflate(TradeResIds.LayoutRes.trade_item_placeholder_waiting, parent, false));
            case TYPE_RETRY:
                return new RetryViewHolder(inflater.inflate(TradeResIds.LayoutRes.trade_item_placeholder_retry, parent, false));
        }
        // Reached for any view type without a case above.
        return null;
    }

    public interface ItemClickListener {
        void onItemClick(ItemInfo itemInfo);
    }

    public class LoadMoreViewHolder extends BaseDataAdapter.BaseViewHolder2 {

        public TextView textView;
        public ProgressBar progressBar;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(TradeResIds.Ids.tv);
            this.progressBar = itemView.findViewById(TradeResIds.Ids.pb);
        }

        @Override
        public void bind(int position) {
            // A load-more row's object must be a Boolean: true shows the spinner and hides the
            // text, false does the reverse, and null fails on unboxing.
            if ((boolean) data.get(position).object) {
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class EmptyViewHolder extends BaseDataAdapter.BaseViewHolder2 {

        public TextView emptyText;
        public TextView actionText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.emptyText = itemView.findViewById(TradeResIds.Ids.tv_empty);
            this.actionText = itemView.findViewById(TradeResIds.Ids.tv_action);
        }

        /**
         * Nothing depends on position here; the two TextViews are only looked up in the
         * constructor.
         */
        @Override
        public void bind(int position) {
        }
    }

    public class WaitingViewHolder extends BaseDataAdapter.BaseViewHolder2 {

        public ImageView waitingImage;
        public AnimationDrawable waitingAnimation;

        public WaitingViewHolder(View itemView) {
            super(itemView);
            this.waitingImage = itemView.findViewById(TradeResIds.Ids.iv_waiting);
            // The image's drawable must be an AnimationDrawable; the animation starts once when
            // the holder is created, not on each bind.
            waitingAnimation = (AnimationDrawable) waitingImage.getDrawable();
            waitingAnimation.start();
        }

        @Override
        public void bind(int position) {
        }
    }

    public class RetryViewHolder extends BaseDataAdapter.BaseViewHolder2 {

        public TextView refreshText;

        public RetryViewHolder(View itemView) {
            super(itemView);
            this.refreshText = itemView.findViewById(TradeResIds.Ids.tv_refresh);
            refreshText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes to whichever listener is set at tap time, or nowhere if none
                    // is.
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

    public interface AdapterListener {
        void onUrlClick(ArrayList<String> nativeUrl);
        void onItemSelected(ItemInfo item);
        void onRetry();
    }

    public AdapterListener listener;

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
