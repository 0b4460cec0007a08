/*
 * Data-binding base for the write-order-comment fragment layout. It holds final references to the
 * layout's nineteen views and two bindable values, a click-actions listener and a view model,
 * whose setters a concrete subclass implements. Callers create it through the static inflate
 * overloads, which load order_write_order_comment_fragment, or attach it to an existing view
 * through bind. The overloads without a component argument supply DataBindingUtil's default one,
 * and those taking an Object component are deprecated.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.ordercomment.R;
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel;
import com.brimeto.ordercomment.writecomment.ui.WriteOrderCommentFragment;

public abstract class WriteOrderCommentFragmentBinding extends ViewDataBinding {

  /**
   * Starts null, and getListener returns it exactly as stored.
   */
  @Bindable
  public WriteOrderCommentFragment.ClickActions listener;

  /**
   * Starts null, and getViewModel returns it exactly as stored.
   */
  @Bindable
  public WriteOrderCommentViewModel viewModel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in the same order as the fields and each is stored unchanged; swapping two
   * arguments of the same type, such as the three divider Views, would still compile but leave
   * each field pointing at the wrong view.
   */
  public WriteOrderCommentFragmentBinding(Object _bindingComponent, View _root, int
    _localFieldCount, ConstraintLayout contentLayout, ImageView iconView, FrameLayout bodyFrame,
    View spacerBottom, View spacerTop, TextView countText, LinearLayout footerLayout,
    ConstraintLayout rootLayout, FrameLayout photoFrame, ImageView photoIcon, LottieAnimationView
    loadingAnimation, RecyclerView commentList, View dividerBottom, ConstraintLayout submitLayout,
    View dividerMiddle, View dividerTop, TextView hintText, TextView submitText, TextView titleText) {
    // The superclass records the component, root and observed field count before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.bodyFrame = bodyFrame;
    this.spacerBottom = spacerBottom;
    this.spacerTop = spacerTop;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.photoFrame = photoFrame;
    this.photoIcon = photoIcon;
    this.loadingAnimation = loadingAnimation;
    this.commentList = commentList;
    this.dividerBottom = dividerBottom;
    this.submitLayout = submitLayout;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.hintText = hintText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  /**
   * Abstract: the concrete binding decides how a new listener reaches the views, while getListener
   * only reads the field.
   */
  public abstract void setListener(
      @Nullable WriteOrderCommentFragment.ClickActions listener);

  @Nullable
  public WriteOrderCommentFragment.ClickActions getListener() {
    return listener;
  }

  /**
   * Abstract for the same reason as setListener; getViewModel returns whatever the field holds.
   */
  public abstract void setViewModel(
      @Nullable WriteOrderCommentViewModel viewModel);

  @Nullable
  public WriteOrderCommentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WriteOrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload to inflateInternal with a null parent and
    // attachToRoot false, so the returned root belongs to no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteOrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters even when attachToRoot is false; with true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WriteOrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type.
    return (WriteOrderCommentFragmentBinding)inflateInternal(inflater, R.layout.order_write_order_comment_fragment, root, attachToRoot, Component);
  }

  @NonNull
  @Deprecated
  public static WriteOrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object Component) {
    // Equivalent to the four-argument overload with no parent and attachToRoot false.
    return (WriteOrderCommentFragmentBinding)inflateInternal(inflater, R.layout.order_write_order_comment_fragment, null, false, Component);
  }

  public static WriteOrderCommentFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WriteOrderCommentFragmentBinding bind(@NonNull View view, @Nullable Object
      Component) {
    // Binds by layout id instead of inflating; as with inflate, the cast fails with
    // ClassCastException if a binding of another type comes back.
    return (WriteOrderCommentFragmentBinding)bind(Component, view, R.layout.order_write_order_comment_fragment);
  }
}
