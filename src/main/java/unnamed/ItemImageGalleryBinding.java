/*
 * Abstract data binding for the item_image_gallery layout, holding its PhotoView; the static
 * inflate and bind overloads all end in ViewDataBinding calls on that one layout id, using the
 * default binding component when none is passed, and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.fd.lib.common.CommonResources;

public abstract class ItemImageGalleryBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  public ItemImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    // _localFieldCount is the number of observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (ItemImageGalleryBinding)ViewDataBinding.inflateInternal(inflater, CommonResources.layout.item_image_gallery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates without a parent, so the view is returned unattached and attachToRoot is fixed to
    // false.
    return (ItemImageGalleryBinding)ViewDataBinding.inflateInternal(inflater, CommonResources.layout.item_image_gallery, null, false, component);
  }

  public static ItemImageGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageGalleryBinding bind(@NonNull View view, @Nullable2 Object component) {
    // The cast throws ClassCastException if the view is bound to another binding type.
    return (ItemImageGalleryBinding)ViewDataBinding.bind(component, view, CommonResources.layout.item_image_gallery);
  }
}
