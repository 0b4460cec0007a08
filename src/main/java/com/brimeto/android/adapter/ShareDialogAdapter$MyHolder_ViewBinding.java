/*
 * Attaches the icon ImageView and label TextView to a ShareDialogAdapter.MyHolder, and on unbind
 * clears both references.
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

public class ShareDialogAdapter$MyHolder_ViewBinding implements Unbinder {
  private ShareDialogAdapter.MyHolder target;

  @UiThread
  public ShareDialogAdapter$MyHolder_ViewBinding(ShareDialogAdapter.MyHolder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    // Both iv and tv must exist in the share item layout with the expected view types.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fails fast on a second unbind, before either field is touched again.
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
