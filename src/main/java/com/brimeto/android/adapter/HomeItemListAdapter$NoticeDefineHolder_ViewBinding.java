/*
 * Binds the text view and background image view of HomeItemListAdapter.NoticeDefineHolder and
 * releases them on unbind.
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

public class HomeItemListAdapter$NoticeDefineHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private HomeItemListAdapter.NoticeDefineHolder target;

  @UiThread
  public HomeItemListAdapter$NoticeDefineHolder_ViewBinding(
      HomeItemListAdapter.NoticeDefineHolder target, View source) {
    this.target = target;

    // tv_text and iv_bg must both exist in the notice layout, or the lookup throws naming textTv
    // or bg.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textTv'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.NoticeDefineHolder target = this.target;
    // Throws on a second call instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.bg = null;
  }
}
