/*
 * Looks up the logo, name, follower-count and follow-button views in a shop header row and stores
 * them in a ShopHeaderHolder; unbind nulls them. The adapter uses this holder for two different
 * shop header layouts, so both layouts need all four ids.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.RoundImageView;

public class CommentSuccessAdapter$ShopHeaderHolder_ViewBinding implements Unbinder {
  private CommentSuccessAdapter.ShopHeaderHolder holder;

  @UiThread
  public CommentSuccessAdapter$ShopHeaderHolder_ViewBinding(CommentSuccessAdapter.ShopHeaderHolder holder, View view) {
    this.holder = holder;
    // Required lookup: a missing id, or a view of another class, stops construction with an error
    // that names the field.
    holder.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'ivLogo'", RoundImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvFollowNum = Utils.findRequiredViewAsType(view, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    holder.tvFollow = Utils.findRequiredViewAsType(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessAdapter.ShopHeaderHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivLogo = null;
    holder.tvName = null;
    holder.tvFollowNum = null;
    holder.tvFollow = null;
  }
}
