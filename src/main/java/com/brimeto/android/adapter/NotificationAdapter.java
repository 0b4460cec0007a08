package com.brimeto.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.NotificationInfo;
import com.brimeto.android.util.ImageLoader;

import java.util.List;

/**
 * Each row is a ListItem whose viewType picks the holder: data is a NotificationInfo for
 * TYPE_NOTIFICATION rows and a Boolean for TYPE_LOAD_MORE rows.
 */
public class NotificationAdapter extends BaseRecyclerAdapter<List<NotificationAdapter.ListItem>> {

    public static final int TYPE_NOTIFICATION = 1;
    public static final int TYPE_LOAD_MORE = 100;
    private OnNotificationClickListener clickListener;

    public NotificationAdapter(Context mContext, List<ListItem> mData) {
        super(mContext, mData);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).viewType;
    }

    /**
     * Finds the row with indexOf, so the argument must be equal to an element in the list. A null
     * or absent item changes nothing.
     */
    public void removeItem(ListItem notification) {
        if (notification == null) {
            return;
        }
        int index = mData.indexOf(notification);
        if (index >= 0) {
            // The list is changed before notifyItemRemoved so the count the view reads afterwards
            // matches the removal.
            mData.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NOTIFICATION:
                View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_notification, parent, false);
                return new NotificationHolder(view);
            case TYPE_LOAD_MORE:
                view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(view);
            default:
                return new NotificationHolder(null);
        }
    }

    public void setClickListener(
        OnNotificationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class NotificationHolder extends BaseViewHolder {

        @BindView(R.id.iv_notify_img)
        ImageView ivNotifyImg;
        @BindView(R.id.tv_notify_title)
        TextView tvNotifyTitle;
        @BindView(R.id.tv_notify_sub_title)
        TextView tvNotifySubTitle;
        @BindView(R.id.tv_unread)
        TextView mUnRead;

        public NotificationHolder(View view) {
            super(view);
        }

        @Override
        public void bind(final int position) {
            final ListItem listItem = mData.get(position);
            // The cast holds only for TYPE_NOTIFICATION rows, the only type this holder is created
            // for from a real layout.
            NotificationInfo item = (NotificationInfo) listItem.data;

            // The unread badge follows the ListItem's read flag, not any field of
            // NotificationInfo.
            mUnRead.setVisibility(listItem.read ? View.GONE : View.VISIBLE);

            // Visibility is set in both branches because holders are recycled. A null or empty
            // title hides the view instead of showing a blank line.
            if (TextUtils.isEmpty(item.title)) {
                tvNotifyTitle.setVisibility(View.GONE);
            } else {
                tvNotifyTitle.setVisibility(View.VISIBLE);
                tvNotifyTitle.setText(item.title);
            }

            if (TextUtils.isEmpty(item.subTitle)) {
                tvNotifySubTitle.setVisibility(View.GONE);
            } else {
                tvNotifySubTitle.setVisibility(View.VISIBLE);
                tvNotifySubTitle.setText(item.subTitle);
            }

            ImageLoader.load(mContext, item.img, ivNotifyImg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position passed is the one this holder was last bound with.
                        clickListener.onNotificationClick(listItem, position);
                    }
                }
            });
        }
    }

    class LoadMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            // data must be a non-null Boolean for load-more rows. true means no more pages, so the
            // text is shown. false shows the spinner.
            boolean noMore = (Boolean) mData.get(position).data;
            if (!noMore) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnNotificationClickListener {

        void onNotificationClick(ListItem notification, int position);
    }

    /**
     * read is only consulted by NotificationHolder.
     */
    public static class ListItem<DATA> {

        public ListItem(int viewType, DATA data, boolean read) {
            this.viewType = viewType;
            this.data = data;
            this.read = read;
        }

        public int viewType;
        public DATA data;
        public boolean read;
    }

}
