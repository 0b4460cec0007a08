/*
 * Data-binding class for the shop_category_child_item row, holding its divider and two text views.
 * It declares no variables: setVariable rejects every id and the binding pass does nothing, so
 * callers write to the views directly. An instance comes either from the two-argument constructor
 * over an existing root, or from the static inflate and bind overloads. Those overloads default
 * the component to DataBindingUtil.getDefaultComponent() and cast what ViewDataBinding returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public class ShopCategoryChildItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  public ShopCategoryChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView nameText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
    this.countText = countText;
  }

  /**
   * The mapper's constructor: the row's views found by id (CategoryViewHolder sets their texts).
   */
  public ShopCategoryChildItemBinding(@Nullable2 Object _bindingComponent, @NonNull View _root) {
    // Passes 0 local fields, which matches onFieldChange never reacting; each findViewById
    // searches the _root subtree and yields null when the id is absent.
    this(_bindingComponent, _root, 0, _root.findViewById(com.fd.mod.itemdetail.R.id.divider),
        _root.findViewById(com.fd.mod.itemdetail.R.id.tv_name), _root.findViewById(com.fd.mod.itemdetail.R.id.tv_count));
    // The root's plain tag is cleared before setRootTag links this binding to the root view.
    _root.setTag(null);
    setRootTag(_root);
  }

  /**
   * Returns false for every variableId, telling the caller that the variable was not taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false, so there is never pending work for executeBindings, which is empty anyway.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ShopCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
    return (ShopCategoryChildItemBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.shop_category_child_item,parent,attachToParent,component);
  }

  @Deprecated
  @NonNull
  public static ShopCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Null parent and false: the root is inflated detached and without parent layout params.
    return (ShopCategoryChildItemBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.shop_category_child_item,null,false,component);
  }

  public static ShopCategoryChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCategoryChildItemBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (ShopCategoryChildItemBinding)ViewDataBinding.bind(component, view, ItemDetailResources.layout.shop_category_child_item);
  }
}
