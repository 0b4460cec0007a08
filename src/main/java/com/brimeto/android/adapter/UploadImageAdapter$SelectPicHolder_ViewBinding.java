/*
 * Binding for the add-tile holder: the constructor finds the count TextView in the tile view and
 * assigns it to the holder's mCount field, and unbind nulls that field.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class UploadImageAdapter$SelectPicHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.SelectPicHolder target;

  @UiThread
  public UploadImageAdapter$SelectPicHolder_ViewBinding(UploadImageAdapter.SelectPicHolder target,
      View source) {
    this.target = target;

    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UploadImageAdapter.SelectPicHolder target = this.target;
    // The target is nulled before the field is cleared, so a repeat call throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCount = null;
  }
}
