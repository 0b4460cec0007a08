/*
 * Shows a list of CommonItem rows in a RecyclerView, where each item's type picks the row kind: a
 * product, a load-more footer, or an empty, waiting or retry placeholder. getItemViewType reads
 * that type, onCreateViewHolder builds the matching holder, and each holder reads its item's
 * object field in the shape its type expects. User actions on product and retry rows go to one
 * AddOnListener, which is set through setListener and read when the event fires.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolderCenter;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;

import java.util.ArrayList;

public class CartAddOnAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    public static final int TYPE_GOOD = 0;
    public static final int TYPE_LOAD_MORE = 1;
    /**
     * The view type values are not contiguous. An item's type must equal one of these five
     * constants, or onCreateViewHolder returns null for it.
     */
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_WAITING = 7;
    public static final int TYPE_RETRY = 8;
    SpannableStringBuilder spannableText = new SpannableStringBuilder();
    AddOnListener listener;

    public CartAddOnAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are typed by their data, so inserting an item or changing its type changes which
        // holder RecyclerView asks for.
        return mData.get(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOOD:
                // For product rows the holder gets a lookup from position to ItemInfo. The object
                // of a TYPE_GOOD item must therefore be an ItemInfo, or the cast throws.
                return new GoodViewHolderCenter(parent, position -> (ItemInfo) mData.get(position).object, new TextListener() {
                    @Override
                    public void onNameSelected(String name) {
                        if (listener != null) {
                            listener.onAddOnClick(name);
                        }
                    }
                }, ((info, click) -> {
                    // The click is forwarded only when a listener is set and the product has a
                    // native_url; otherwise it is dropped. Null is returned in both cases.
                    if (listener != null && info.native_url != null) {
                        listener.onUrlsSelected(info.native_url);
                    }
                    return null;
                }));
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_EMPTY:
                return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_placeholder_empty, parent, false));
            case TYPE_WAITING:
                return new WaitingHolder(mLayoutInflater.inflate(R.layout.item_placeholder_waiting, parent, false));
            case TYPE_RETRY:
                return new RetryHolder(mLayoutInflater.inflate(R.layout.item_placeholder_retry, parent, false));
        }

        // This return is reached for any view type other than the five constants.
        return null;
    }

    public void setListener(AddOnListener listener) {
        this.listener = listener;
    }

    public interface TextListener {
        void onNameSelected(String name);
    }

    public interface AddOnListener {
        void onAddOnClick(String query);

        void onUrlsSelected(ArrayList<String> urls);

        void onRetry();
    }


    class WaitingHolder extends BaseViewHolder {
        @BindView(R.id.iv_waiting)
        ImageView mWaitingIv;
        AnimationDrawable animation;

        public WaitingHolder(View v) {
            super(v);
            // This line needs mWaitingIv set, which its binding does, and it needs the ImageView's
            // drawable to be an AnimationDrawable. The animation starts once for each created
            // holder, not on each bind.
            animation = (AnimationDrawable) mWaitingIv.getDrawable();
            animation.start();
        }

        @Override
        public void bind(int position) {

        }
    }

    class EmptyHolder extends BaseViewHolder {
        @BindView(R.id.tv_empty)
        TextView mEmptyTv;
        @BindView(R.id.tv_action)
        TextView mActionTv;

        public EmptyHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {

        }
    }

    class RetryHolder extends BaseViewHolder {
        @BindView(R.id.tv_refresh)
        TextView mRefreshTv;

        public RetryHolder(View v) {
            super(v);
            mRefreshTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after the row was
                    // created still receives the retry.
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

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.pb)
        ProgressBar mPb;
        @BindView(R.id.tv)
        TextView mTv;

        public LoadMoreHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {
            // The item's object must be a Boolean here. True shows the spinner and hides the text,
            // and false does the reverse; a null object throws on unboxing.
            if ((Boolean) mData.get(position).object) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

}
