/*
 * Binds a tab cell layout that has a text view and an indicator view, and carries two bindable
 * variables: a selected flag and a listener. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the cell_detail_top_tab layout. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The setters
 * are abstract, so a concrete subclass stores the values and schedules the rebind, while the
 * getters only read the fields.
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
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.ui.home.ItemDetailFragment2;

public abstract class CellDetailTopTabBinding extends ViewDataBinding {

  @NonNull
  public final TextView tabText;

  @NonNull
  public final View tabIndicator;

  @Bindable
  public Boolean selected;

  @Bindable
  public ItemDetailFragment2.TitleInterval listener;

  /**
   * The views arrive already looked up by the caller, and _localFieldCount is handed to the base
   * unchanged.
   */
  public CellDetailTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText, View tabIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
    this.tabIndicator = tabIndicator;
  }

  public abstract void setSelected(@Nullable2 Boolean selected);

  @Nullable2
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setListener(@Nullable2 ItemDetailFragment2.TitleInterval listener);

  @Nullable2
  public ItemDetailFragment2.TitleInterval getListener() {
    return listener;
  }

  @NonNull
  public static CellDetailTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the view is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellDetailTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
    // The cast holds only when the binding created for cell_detail_top_tab is an instance of this
    // type.
    return (CellDetailTopTabBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.cell_detail_top_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CellDetailTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object bindingComponent) {
    return (CellDetailTopTabBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.cell_detail_top_tab, null, false, bindingComponent);
  }

  public static CellDetailTopTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailTopTabBinding bind(@NonNull View view,
      @Nullable2 Object bindingComponent) {
    // Expects the root view of a cell_detail_top_tab layout, and casts whatever binding the base
    // returns to this type.
    return (CellDetailTopTabBinding) ViewDataBinding.bind(bindingComponent, view, ItemDetailResources.layout.cell_detail_top_tab);
  }
}
