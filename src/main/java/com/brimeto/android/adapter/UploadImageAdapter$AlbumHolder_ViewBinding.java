/*
 * Butter Knife-style binding for the photo row holder: the constructor finds the image and delete
 * ImageViews in the row view and stores them on the holder, and unbind clears them again.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class UploadImageAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.AlbumHolder target;

  @UiThread
  public UploadImageAdapter$AlbumHolder_ViewBinding(UploadImageAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UploadImageAdapter.AlbumHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDelete = null;
  }
}
