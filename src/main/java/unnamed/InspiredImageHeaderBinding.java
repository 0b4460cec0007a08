/*
 * Holds the views of a feed detail image header: a banner, its container, a page indicator and
 * previous and next arrow images, along with the bound FeedDetail. The abstract setter leaves
 * binding logic to a subclass. The static helpers either inflate the header layout or wrap a view
 * already inflated from it, and overloads without a component use the default from
 * BindingDefaults.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.note.model.FeedDetail;
import com.brimeto.android.note.ui.InfiniteCirclePageIndicator;
import com.youth.banner.Banner;

public abstract class InspiredImageHeaderBinding extends ViewDataBinding {

  @NonNull public final Banner banner;
  @NonNull public final ConstraintLayout container;
  @NonNull public final InfiniteCirclePageIndicator pageIndicator;
  @NonNull public final ImageView prevImage;
  @NonNull public final ImageView nextImage;

  /**
   * The detail last given to this binding; getFeedDetail returns it and it may be null.
   */
  @BindableProperty public FeedDetail mFeedDetail;

  /**
   * The pageView argument is stored in the pageIndicator field.
   */
  public InspiredImageHeaderBinding(Object bindingComponent, @NonNull View root,
      int localFieldCount, Banner banner, ConstraintLayout container,
      InfiniteCirclePageIndicator pageView, ImageView prevImage, ImageView nextImage) {
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.container = container;
    this.pageIndicator = pageView;
    this.prevImage = prevImage;
    this.nextImage = nextImage;
  }

  public abstract void setFeedDetail(@MaybeNull FeedDetail feedDetail);

  @MaybeNull
  public FeedDetail getFeedDetail() {
    return mFeedDetail;
  }

  @NonNull
  public static InspiredImageHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static InspiredImageHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InspiredImageHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent, @MaybeNull Object component) {
    // The cast relies on the header layout producing this binding type, and attachToParent decides
    // whether the root is added to parent.
    return (InspiredImageHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        ItemDetailResources.layout.item_inspired_detail_image_header, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static InspiredImageHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @MaybeNull Object component) {
    // Inflates with no parent, so the root stays detached and the caller must add it.
    return (InspiredImageHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        ItemDetailResources.layout.item_inspired_detail_image_header, null, false, component);
  }

  public static InspiredImageHeaderBinding bindView(@NonNull View view) {
    return bindView(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static InspiredImageHeaderBinding bindView(@NonNull View view, @MaybeNull Object component) {
    // Wraps an existing view of the header layout instead of inflating a new one.
    return (InspiredImageHeaderBinding) ViewDataBinding.bind(component, view,
        ItemDetailResources.layout.item_inspired_detail_image_header);
  }
}
