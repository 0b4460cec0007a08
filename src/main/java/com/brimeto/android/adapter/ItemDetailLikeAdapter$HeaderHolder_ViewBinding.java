/*
 * Binds the position label and the ItemDetailHeaderView of a HeaderHolder through ButterKnife
 * lookups under source, and nulls both in unbind(), which throws if called a second time.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.ItemDetailHeaderView;

public class ItemDetailLikeAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.HeaderHolder target;

    @UiThread
    public ItemDetailLikeAdapter$HeaderHolder_ViewBinding(ItemDetailLikeAdapter.HeaderHolder target, View source) {
        this.target = target;
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
        // The header view sits under id rv; the lookup throws unless that view is an
        // ItemDetailHeaderView.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mHeaderView'", ItemDetailHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPositionTv = null;
        target.mHeaderView = null;
    }
}
