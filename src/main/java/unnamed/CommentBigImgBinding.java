/*
 * Data-binding base for the comment_big_img_fragment layout, holding fourteen of its views plus
 * three bindable variables: a Boolean selection flag, a click listener and a
 * CommentBigImgViewModel. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which builds the concrete subclass, and that subclass implements the abstract
 * setters. The overloads without a component argument use BindingComponents.getDefault().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.CommentBigImgViewModel;
import com.brimeto.android.view.StatusBar;
import com.google.android.flexbox.FlexboxLayout;

public abstract class CommentBigImgBinding extends ViewDataBinding {
  @NonNull
  public final View dim;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * startGuide and endGuide are ConstraintLayout guidelines, which position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeText;

  /**
   * Bindable variables live in public fields and the matching getters only return them; any
   * rebinding on change depends on the setters of the subclass.
   */
  @BindableProperty
  public Boolean selected;

  @BindableProperty
  public View.OnClickListener clickListener;

  @BindableProperty
  public CommentBigImgViewModel viewModel;

  /**
   * Each view is assigned once here and the fields are final, so a binding never points at views
   * from another inflation.
   */
  public CommentBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dim, ImageView avatar, FlexboxLayout tagsLayout, Guideline startGuide,
      Guideline endGuide, ImageView image, RecyclerView imageList, ImageView closeButton,
      StatusBar statusBar, View bottomSpace, TextView title, TextView content, TextView subtitle,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dim = dim;
    this.avatar = avatar;
    this.tagsLayout = tagsLayout;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.image = image;
    this.imageList = imageList;
    this.closeButton = closeButton;
    this.statusBar = statusBar;
    this.bottomSpace = bottomSpace;
    this.title = title;
    this.content = content;
    this.subtitle = subtitle;
    this.timeText = timeText;
  }

  @NonNull
  public static CommentBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller attaches getRoot() itself.
    return inflate(inflater, BindingComponents.getDefault());
  }

  @Deprecated
  @NonNull
  public static CommentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull Object component) {
    // A null parent with attach false ignores the root element's layout params until the view is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.comment_big_img_fragment,
        null, false, component);
  }

  @NonNull
  public static CommentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup root, boolean attachToRoot) {
    // Passing root lets the XML layout params be resolved against it even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
  }

  @Deprecated
  @NonNull
  public static CommentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.comment_big_img_fragment,
        root, attachToRoot, component);
  }

  public static CommentBigImgBinding bind(@NonNull View view) {
    return bind(view, BindingComponents.getDefault());
  }

  @Deprecated
  public static CommentBigImgBinding bind(@NonNull View view, @MaybeNull Object component) {
    // Binds views that already exist; the cast requires view to be the root of
    // comment_big_img_fragment.
    return (CommentBigImgBinding) ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.R.layout.comment_big_img_fragment);
  }

  /**
   * Implemented by the concrete subclass; getSelected only reflects a value that the subclass
   * stores in the selected field.
   */
  public abstract void setSelected(@MaybeNull Boolean selected);

  @MaybeNull
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setClickListener(@MaybeNull View.OnClickListener clickListener);

  @MaybeNull
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setViewModel(@MaybeNull CommentBigImgViewModel viewModel);

  @MaybeNull
  public CommentBigImgViewModel getViewModel() {
    return viewModel;
  }
}
