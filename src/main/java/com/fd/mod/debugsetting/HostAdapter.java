/*
 * Shows each host entry as a row with its name and a check icon. The icon is selected only for the
 * entry held in selectedHost, compared by reference. Tapping a row that is not already selected
 * passes that entry to the registered listener. The adapter never changes its own selection on a
 * tap, so the listener must call setSelectedHost for the check mark to move.
 */
package com.fd.mod.debugsetting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BaseDataAdapter;
import unnamed.HostItem;

public class HostAdapter extends BaseDataAdapter<ArrayList<HostItem>> {

    public OnHostSelectedListener listener;
    /**
     * Compared by identity in bind, so it must be one of the instances in data for any row to show
     * as checked; null leaves every row unchecked.
     */
    public HostItem selectedHost;

    public HostAdapter(Context context, ArrayList<HostItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_switch_host;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new HostViewHolder(itemView);
    }

    /**
     * Picks the first entry whose type equals the argument; if none matches, the previous
     * selection stays, but the list is still redrawn.
     */
    public void setSelectedType(int type) {
        for (HostItem host : data) {
            if (host.type == type) {
                selectedHost =  host;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnHostSelectedListener(OnHostSelectedListener e) {
        this.listener = e;
    }

    public void setSelectedHost(HostItem host) {
        this.selectedHost = host;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class HostViewHolder extends BaseViewHolder2 {

        public TextView titleText;
        public ImageView checkIcon;

        public HostViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_host);
            checkIcon = itemView.findViewById(R.id.iv_check);
        }

        @Override
        public void bind(int position) {
            final HostItem host = data.get(position);
            titleText.setText(host.getName());
            if (host == selectedHost) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the already selected row are ignored, as are taps made before a
                    // listener is set.
                    if (listener != null && host != selectedHost) {
                        listener.onHostSelected(host);
                    }
                }
            });
        }
    }

    public interface OnHostSelectedListener {
        void onHostSelected(HostItem host);
    }
}
