/*
 * Lists ShareInfo share targets, each shown as an icon and a name. It supplies its row layout and
 * holder through getLayoutResId and getViewHolder rather than its own onCreateViewHolder. Taps
 * pass the tapped ShareInfo to the listener set with setListener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.ShareInfo;

import java.util.ArrayList;

public class ShareDialogAdapter extends BaseRecyclerAdapter<ArrayList<ShareInfo>> {

    OnShareClickListener listener;

    public ShareDialogAdapter(Context context, ArrayList<ShareInfo> data) {
        super(context, data);
    }

    public void setListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        // Every row uses this one layout, which must contain the iv and tv views that MyHolder
        // binds.
        return R.layout.item_share;
    }

    @Override
    public BaseViewHolder getViewHolder(View root) {
        return new MyHolder(root);
    }

    class MyHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv)
        TextView mTv;

        public MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ShareInfo shareInfo = mData.get(position);
            // icon_id is used directly as a drawable resource id.
            mIv.setImageResource(shareInfo.icon_id);
            mTv.setText(shareInfo.name);
            // Set again on every bind so a recycled row reports its current ShareInfo, and is
            // skipped while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) listener.onShareClick(shareInfo);
                }
            });
        }
    }

    public interface OnShareClickListener{
        void onShareClick(ShareInfo info);
    }
}
