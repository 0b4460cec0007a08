/*
 * Abstract data-binding base for an upload image item layout. It holds the five views found in the
 * layout and two bindable variables, and subclasses implement the setters. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, and those go through ViewDataBinding.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


public abstract class UploadImageItemBinding extends ViewDataBinding {

  /**
   * The getters return these fields directly, and assignment is left to the abstract setters of
   * the subclass.
   */
  @Bindable
  public UploadViewData uploadInfo;

  @Bindable
  public DataCallback imageItem;

  @NonNull
  public final View root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subLabel;

  public UploadImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, ConstraintLayout container, ImageView image, TextView label, TextView subLabel) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.image = image;
    this.label = label;
    this.subLabel = subLabel;
  }

  public abstract void setUploadInfo(@Nullable2 UploadViewData uploadInfo);

  @Nullable2
  public UploadViewData getUploadInfo() {
    return uploadInfo;
  }

  public abstract void setImageItem(@Nullable2 DataCallback imageItem);

  @Nullable2
  public DataCallback getImageItem() {
    return imageItem;
  }

  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with no parent and without attaching, then returns the binding created for the
    // layout's root.
    return (UploadImageItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_view_upload_image_item, null, false, component);
  }

  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
    return (UploadImageItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_view_upload_image_item, parent, attachToParent, component);
  }

  /**
   * Binds a view that is already inflated, passing this layout id so ViewDataBinding can choose
   * the matching binding class.
   */
  public static UploadImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadImageItemBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (UploadImageItemBinding) ViewDataBinding.bind(component, view,
        R.layout.layout_view_upload_image_item);
  }
}
