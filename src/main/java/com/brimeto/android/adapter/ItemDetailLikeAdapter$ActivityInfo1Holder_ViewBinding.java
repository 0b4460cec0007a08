/*
 * Connects an ActivityInfo1Holder to the views in its item layout using ButterKnife. The
 * constructor finds each view by id under source and writes it into the holder's field, and
 * unbind() sets those fields back to null. A lookup throws when the id is missing, and the two
 * typed lookups also throw when the view has another class.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.CountdownTimeView;

public class ItemDetailLikeAdapter$ActivityInfo1Holder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.ActivityInfo1Holder target;

    @UiThread
    public ItemDetailLikeAdapter$ActivityInfo1Holder_ViewBinding(ItemDetailLikeAdapter.ActivityInfo1Holder target, View source) {
        this.target = target;
        target.mFestivalView = Utils.findRequiredView(source, R.id.v_festival, "field 'mFestivalView'");
        target.mFestivalBarIv = Utils.findRequiredViewAsType(source, R.id.box_festival_bar, "field 'mFestivalBarIv'", ImageView.class);
        target.mFestivalCountdownView = Utils.findRequiredViewAsType(source, R.id.festival_countdown_view, "field 'mFestivalCountdownView'", CountdownTimeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.ActivityInfo1Holder target = this.target;
        // A null target means unbind() already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFestivalView = null;
        target.mFestivalBarIv = null;
        target.mFestivalCountdownView = null;
    }
}
