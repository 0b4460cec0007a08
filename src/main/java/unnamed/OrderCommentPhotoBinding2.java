/*
 * Holds typed views of the order_comment_photo layout from the order comment module, plus two
 * bindable variables: a click listener and an UploadPhotoItem. The static methods bind an existing
 * root or inflate the layout. They fill in DataBindingUtil's default component when none is given
 * and cast ViewDataBinding's result to this type. The getters return the stored variables, and the
 * abstract setters leave it to a subclass how those values reach the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.ordercomment.writecomment.model.UploadPhotoItem;

public abstract class OrderCommentPhotoBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * Null until setClickListener runs, so the getter can return null.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public UploadPhotoItem mPhotoItem;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * The view parameters come in a different order from the field declarations (photoView,
   * removeBtn, countText, layoutImage, playImage, textTitle). Each is assigned by name below, so
   * callers must follow the parameter order; otherwise the three ImageViews can be swapped without
   * any error.
   */
  public OrderCommentPhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoView, ImageView removeBtn, TextView countText,
      ConstraintLayout layoutImage, ImageView playImage, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.layoutImage = layoutImage;
    this.photoView = photoView;
    this.playImage = playImage;
    this.removeBtn = removeBtn;
    this.textTitle = textTitle;
  }

  public static OrderCommentPhotoBinding2 bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCommentPhotoBinding2 bindViewWithComponent(@NonNull View root,
      @Nullable2 Object component) {
    // The root must belong to order_comment_photo, since the result is cast to this type.
    return (OrderCommentPhotoBinding2) androidx.databinding.ViewDataBinding.bind(component, root, com.brimeto.ordercomment.R.layout.order_comment_photo);
  }

  @NonNull
  public static OrderCommentPhotoBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderCommentPhotoBinding2 inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderCommentPhotoBinding2 inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot,
      @Nullable2 Object component) {
    return (OrderCommentPhotoBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderCommentPhotoBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // A null root with no attachment yields a detached tree.
    return (OrderCommentPhotoBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_photo, null, false, component);
  }

  @Nullable2
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable2
  public UploadPhotoItem getPhotoItem() {
    return mPhotoItem;
  }

  public abstract void setClickListener(@Nullable2 View.OnClickListener clickListener);

  public abstract void setPhotoItem(@Nullable2 UploadPhotoItem photoItem);
}
