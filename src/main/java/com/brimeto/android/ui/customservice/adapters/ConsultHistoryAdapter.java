/*
 * Adapter for the consultation history list, which shows a message row per entry and a load-more
 * row. getItemLayoutId and createViewHolder must agree on view types: 1000 selects the load-more
 * layout and holder, and any other type selects the message row. Message rows format the case id,
 * time, type, last message and unread count. Tapping a message row marks it read and forwards it
 * to the listener set through setListener.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.LoadMoreModel;
import com.brimeto.android.model.customservice.ConsultHistoryInfo;
import com.brimeto.android.ui.customservice.hoders.BaseViewHolder;
import com.brimeto.android.ui.customservice.utils.DateFormatter;
import com.brimeto.android.util.ColorUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConsultHistoryAdapter extends BaseRecyclerAdapter {

    private MessageClickListener listener;

    @Override
    protected int getItemLayoutId(int viewType) {
        // default shares the branch of case 0, so any view type other than 1000 gets the message
        // row layout.
        switch (viewType) {
            default:
            case 0:
                return R.layout.item_consult_history;

            case 1000:
                return R.layout.item_load_more;

        }
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        // Mirrors getItemLayoutId, because a holder that did not match its layout would fail when
        // the row's views are bound.
        switch (viewType) {
            default:
            case 0:
                return new ConsultHistoryHolder(view);

            case 1000:
                return new LoadMoreHolder(view);
        }
    }

    public ConsultHistoryAdapter(Context context) {
        super(context);
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    public interface MessageClickListener {
        void onMessageClick(ConsultHistoryInfo.ConsultHistoryMessage message);
    }

    class ConsultHistoryHolder extends BaseViewHolder<ConsultHistoryInfo.ConsultHistoryMessage> {

        public ConsultHistoryHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.tv_case_id)
        TextView tvCaseId;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        @BindView(R.id.tv_msg)
        TextView tvMsg;

        @BindView(R.id.tv_unread)
        TextView tvUnread;

        @Override
        public void bind(final ConsultHistoryInfo.ConsultHistoryMessage message) {

            // Shows the localized case-id label, a colon and the id, for example label:42; %d
            // needs message.id to be an integral number.
            tvCaseId.setText(String.format(Locale.getDefault(), "%s:%d", ColorUtils.getString(R.string.question_case_id), message.id));
            // message.time holds seconds as text, so it is scaled to milliseconds, for example
            // "90" becomes 90000; a non-numeric or null string makes parseLong throw.
            Date date = new Date(Long.parseLong(message.time) * 1000L);
            SimpleDateFormat dateFormat;
            // Messages from today show only the clock time, while older ones also show the date.
            if (DateFormatter.isToday(date)) {
                dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            } else {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            }
            tvTime.setText(dateFormat.format(date));

            tvTypeName.setText(message.typeName);
            tvMsg.setText(message.lastMsg);
            tvUnread.setText(String.valueOf(message.unRead));
            // The badge shows only for a positive count not yet read locally. For example, unRead
            // 3 with isRead false shows 3, but after a tap isRead stays true and the badge stays
            // hidden.
            if (message.unRead > 0 && !message.isRead) {
                tvUnread.setVisibility(View.VISIBLE);
            } else {
                tvUnread.setVisibility(View.GONE);
            }
            // A new listener is created on each bind and captures the current message, so a
            // recycled holder never reports the item it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting isRead on the message, and not only hiding the view, keeps the badge
                    // hidden when this row is recycled and bound again.
                    message.isRead = true;
                    tvUnread.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onMessageClick(message);
                    }
                }
            });
        }
    }

    class LoadMoreHolder extends BaseViewHolder<LoadMoreModel> {

        public LoadMoreHolder(View itemView) {
            super(itemView);
            // Set once per holder in the constructor, since the grey background does not depend on
            // the item.
            itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_grey));
        }

        @BindView(R.id.tv)
        TextView mTv;

        @BindView(R.id.pb)
        ProgressBar mPb;

        @Override
        public void bind(LoadMoreModel itemData) {
            mTv.setText(itemData.getMsg());
            // While more data can load, the spinner replaces the text; otherwise the text shows
            // the model's message.
            if (itemData.isHasMore()) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
