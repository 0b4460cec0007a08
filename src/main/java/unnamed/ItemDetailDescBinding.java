/*
 * Holds the two text views of the item_detail_desc layout in the item detail module, along with
 * three bindable variables: a KeyValue, an int position and an int count. The static methods bind
 * an existing view tree or inflate the layout, falling back to DataBindingUtil's default component
 * and casting ViewDataBinding's result to this type. The getters only read the stored fields. The
 * abstract setters are left to a concrete subclass, which decides how a new value reaches the
 * views.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.models.KeyValue;

public abstract class ItemDetailDescBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written through the subclass setters and read back through the getters below; it may be null,
   * as the getter's annotation states.
   */
  @Bindable
  public KeyValue mKeyValue;

  /**
   * Stays 0 until setPosition is called; mCount behaves the same way with setCount.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public int mCount;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the two views as given; the int passes the count of local observable fields on to the
   * superclass.
   */
  public ItemDetailDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  public static ItemDetailDescBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailDescBinding bindViewWithComponent(@NonNull View root,
      @Nullable2 Object component) {
    // The cast throws ClassCastException if the binding made for item_detail_desc is of another
    // type.
    return (ItemDetailDescBinding) androidx.databinding.ViewDataBinding.bind(component, root, com.fd.mod.itemdetail.R.layout.item_detail_desc);
  }

  @NonNull
  public static ItemDetailDescBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailDescBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailDescBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (ItemDetailDescBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailDescBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    return (ItemDetailDescBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_desc, null, false, component);
  }

  @Nullable2
  public KeyValue getKeyValue() {
    return mKeyValue;
  }

  public int getCount() {
    return mCount;
  }

  public int getPosition() {
    return mPosition;
  }

  public abstract void setKeyValue(@Nullable2 KeyValue keyValue);

  public abstract void setCount(int count);

  public abstract void setPosition(int position);
}
