/*
 * Data-binding base for the fragment_all_reviews_sheet layout, exposing its two RecyclerViews,
 * EmptyView, close ImageView and title TextView as final fields. Every static inflate and bind
 * overload hands the layout id to ViewDataBinding, which creates the concrete binding subclass.
 * The overloads without a component argument only add BindingComponents.getDefault() as the
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;

public abstract class AllReviewsSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final TextView title;

  /**
   * Views are captured once from the inflated layout, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public AllReviewsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewList, EmptyView emptyView, ImageView closeIcon, RecyclerView headerList,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewList = reviewList;
    this.emptyView = emptyView;
    this.closeIcon = closeIcon;
    this.headerList = headerList;
    this.title = title;
  }

  @NonNull
  public static AllReviewsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, BindingComponents.getDefault());
  }

  @Deprecated
  @NonNull
  public static AllReviewsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull Object component) {
    // A null parent with attachToRoot false gives a detached root whose XML layout params are not
    // applied until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.fragment_all_reviews_sheet,
        null, false, component);
  }

  @NonNull
  public static AllReviewsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
  }

  @Deprecated
  @NonNull
  public static AllReviewsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.fragment_all_reviews_sheet,
        root, attachToRoot, component);
  }

  public static AllReviewsSheetBinding bind(@NonNull View view) {
    return bind(view, BindingComponents.getDefault());
  }

  @Deprecated
  public static AllReviewsSheetBinding bind(@NonNull View view, @MaybeNull Object component) {
    // Binds an existing view tree; the cast requires view to be the root of
    // fragment_all_reviews_sheet.
    return (AllReviewsSheetBinding) ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.R.layout.fragment_all_reviews_sheet);
  }
}
