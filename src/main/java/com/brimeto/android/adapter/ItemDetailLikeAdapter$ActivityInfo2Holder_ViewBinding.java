/*
 * Attaches the six views an ActivityInfo2Holder uses: each is looked up by id under source with
 * ButterKnife and stored on the holder, and unbind() detaches them again. Every lookup here is
 * typed, so a missing id or a view of another class throws while the holder is being built.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.CountdownTimeView;

public class ItemDetailLikeAdapter$ActivityInfo2Holder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.ActivityInfo2Holder target;

    @UiThread
    public ItemDetailLikeAdapter$ActivityInfo2Holder_ViewBinding(ItemDetailLikeAdapter.ActivityInfo2Holder target, View source) {
        this.target = target;
        target.mFestivalBarIv = Utils.findRequiredViewAsType(source, R.id.box_festival_bar, "field 'mFestivalBarIv'", ImageView.class);
        target.mFestivalCountdownView = Utils.findRequiredViewAsType(source, R.id.festival_countdown_view, "field 'mFestivalCountdownView'", CountdownTimeView.class);
        // iv_day, tv_thu, tv_sat and tv_fri must all exist in the item_detail_activity_info2
        // layout that the adapter inflates for this holder.
        target.mDayIv = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'mDayIv'", ImageView.class);
        target.mThuTv = Utils.findRequiredViewAsType(source, R.id.tv_thu, "field 'mThuTv'", TextView.class);
        target.mSatTv = Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'mSatTv'", TextView.class);
        target.mFriTv = Utils.findRequiredViewAsType(source, R.id.tv_fri, "field 'mFriTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.ActivityInfo2Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() call hit the null check above
        // and throw instead of running twice.
        this.target = null;
        target.mFestivalBarIv = null;
        target.mFestivalCountdownView = null;
        target.mDayIv = null;
        target.mThuTv = null;
        target.mSatTv = null;
        target.mFriTv = null;
    }
}
