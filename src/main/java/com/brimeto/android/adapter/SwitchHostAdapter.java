/*
 * Lists hosts and puts a check mark on the one held in selectedHost, matched by object identity
 * when each row binds. The selection can be set by host string or by object, and both paths redraw
 * every row. A tap on an unselected row only tells the listener; the adapter does not move the
 * check itself, so the caller must call setSelectedHost or selectHostByName.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.HostInfo;

import java.util.ArrayList;

public class SwitchHostAdapter extends BaseRecyclerAdapter<ArrayList<HostInfo>> {
    OnHostSelectedListener listener;

    HostInfo selectedHost;

    public SwitchHostAdapter(Context mContext, ArrayList<HostInfo> mData) {
        super(mContext, mData);
    }
    public void setListener(OnHostSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_switch_host;
    }

    @Override
    public BaseViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    /**
     * Picks the first entry whose host field equals the argument, so entries need a non-null host.
     * If nothing matches, the old selection stays but rows are still redrawn.
     */
    public void selectHostByName(String host) {
        for (HostInfo info: mData) {
            if (info.host.equals(host)) {
                selectedHost = info;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedHost(HostInfo hostInfo) {
        selectedHost = hostInfo;
        notifyDataSetChanged();
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_host)
        TextView mHostTv;
        @BindView(R.id.iv_check)
        ImageView mCheckIv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final HostInfo host = mData.get(position);
            mHostTv.setText(host.getName());
            // Identity, not equals: a HostInfo with the same content but a different instance
            // shows as unchecked.
            if (host == selectedHost) {
                mCheckIv.setImageResource(R.drawable.ic_payment_checked);
            } else {
                mCheckIv.setImageResource(R.drawable.ic_payment_uncheck);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row already checked, or with no listener set, do nothing.
                    if (listener != null && host != selectedHost) {
                        listener.onHostSelected(host);
                    }
                }

            });
        }
    }

    public interface OnHostSelectedListener {
        void onHostSelected(HostInfo hostInfo);
    }
}
