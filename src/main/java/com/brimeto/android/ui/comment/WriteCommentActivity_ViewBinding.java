/*
 * Binds WriteCommentActivity's annotated fields to views found by id under a given root, and
 * routes three clicks to its handlers through DebouncingOnClickListener. The lookups are required
 * ones, so the layout must already be set and contain each id. unbind reverses the work: it clears
 * every bound field, detaches the three click listeners, and throws if called a second time.
 */
package com.brimeto.android.ui.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove them.
   */
  private View viewHint;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_gooods, "field 'ivGoods'", ImageView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
    // tv_hint is both a field and a click target, so it is looked up once, then cast and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'hintClick'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    viewHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hintClick();
      }
    });
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'mCommentInput'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.tvChooseHead = Utils.findRequiredViewAsType(source, R.id.tv_choose_head, "field 'tvChooseHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitText' and method 'onSubmit'");
    target.mSubmitText = Utils.castView(view, R.id.btn_submit, "field 'mSubmitText'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mCommentTag = Utils.findRequiredViewAsType(source, R.id.rv_comment_tag, "field 'mCommentTag'", RecyclerView.class);
    // iv_back has only a click method and no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // A null target means unbind already ran; the throw stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvSkuName = null;
    target.tvSkuInfo = null;
    target.tvHint = null;
    target.rvAlbum = null;
    target.mCommentInput = null;
    target.mScrollView = null;
    target.tvChooseHead = null;
    target.mSubmitText = null;
    target.mEmptyView = null;
    target.mCommentTag = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // released.
    viewHint.setOnClickListener(null);
    viewHint = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
