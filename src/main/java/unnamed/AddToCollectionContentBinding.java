/*
 * Gives typed access to the nine views of the dialog_add_to_collection_content layout and builds
 * that access either by inflating the layout or by binding an existing view tree. All the public
 * factories end in one of two inherited data-binding entry points: inflateInternal creates a new
 * tree and bind wraps one that already exists. The overloads without a component argument supply
 * DataBindingDefaults.getDefaultComponent() and then delegate to the overloads that take one.
 * Callers read the final view fields once the binding exists, and no method here reassigns them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;
import com.brimeto.lib.view.EmptyView;

public abstract class AddToCollectionContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The view arguments are stored exactly as received. The first three arguments pass unchanged to
   * the ViewDataBinding constructor, so this class keeps no binding state of its own.
   */
  public AddToCollectionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ConstraintLayout rootLayout, EmptyView emptyView, ImageView imageView,
      LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView secondRecyclerView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AddToCollectionContentBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    // Uses the two-argument overload below, so the result is a new tree for this layout with no
    // parent.
    return inflateView(layoutInflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static AddToCollectionContentBinding inflateViewWithParent(
      @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParent(layoutInflater, parent, attachToParent,
        DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddToCollectionContentBinding inflateViewWithParent(
      @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent,
      @Nullable2 Object component) {
    // The layout ID is fixed here. Any parent or attach flag only changes where the new tree is
    // placed, not which layout is inflated.
    return inflateInternal(layoutInflater, R.layout.dialog_add_to_collection_content, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AddToCollectionContentBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable2 Object component) {
    // Passing a null parent and false means the new root is not attached to any container, and its
    // layout parameters are not resolved against one.
    return inflateInternal(layoutInflater, R.layout.dialog_add_to_collection_content, null, false, component);
  }

  public static AddToCollectionContentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static AddToCollectionContentBinding bindView(@NonNull View view,
      @Nullable2 Object component) {
    // bind builds the binding for the given view against this layout ID, and the result is
    // narrowed to this class by the cast.
    return (AddToCollectionContentBinding)bind(component, view, R.layout.dialog_add_to_collection_content);
  }
}
