/*
 * View binding for the fragment_yep_wall layout: it holds seven views looked up by id and binds no
 * variables. The public constructor maps the root's views into an array, and the private one casts
 * the array slots to typed fields and marks everything dirty. executeBindings only clears that
 * dirty state. The static inflate and bind helpers hand the layout id to ViewDataBinding and cast
 * the binding it returns.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.StatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentYepWallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final StatusBar statusBar;

      /**
       * Maps each view id to its slot in the bindings array; slots 1 to 7 here line up with the
       * casts in the private constructor.
       */
      private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.brimeto.android.R.id.recycler_view, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.empty_view, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.header_image, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.footer_image, 4);
    sViewsWithIds.put(com.brimeto.android.R.id.refresh_layout, 5);
    sViewsWithIds.put(com.brimeto.android.R.id.content_layout, 6);
    sViewsWithIds.put(com.brimeto.android.R.id.status_bar, 7);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated fragment_yep_wall: its views found by id. */
  public FragmentYepWallBinding(Object bindingComponent, View root) {
    // Asks mapBindings for eight slots, one more than the highest index in sViewsWithIds, so
    // bindings[7] is in range.
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentYepWallBinding(Object bindingComponent, View root, Object[] bindings) {
    // Each index here must match the number put for that id in sViewsWithIds; a mismatch would
    // cast the wrong view or throw ClassCastException.
    this(bindingComponent, root, 0, (RecyclerView) bindings[1], (EmptyView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (SmartRefreshLayout) bindings[5], (ConstraintLayout) bindings[6], (StatusBar) bindings[7]);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
    // executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so running the bindings only clears the pending state.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  public FragmentYepWallBinding(Object declaredBindingComponent, @NonNull View root, int localFieldCount,
                                     RecyclerView recyclerView, EmptyView emptyView, ImageView headerImage,
                                     ImageView footerImage, SmartRefreshLayout refreshLayout,
                                     ConstraintLayout contentLayout, StatusBar statusBar) {
        super(declaredBindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.headerImage = headerImage;
        this.footerImage = footerImage;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.statusBar = statusBar;
    }

    @NonNull
    public static FragmentYepWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentYepWallBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through to inflateInternal along with the default
        // data-binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentYepWallBinding bindWithComponent(@NonNull View view, @Nullable2 Object component) {
        // The cast assumes the view is the root of a fragment_yep_wall layout, since
        // ViewDataBinding.bind builds the binding for that layout id.
        return (FragmentYepWallBinding) ViewDataBinding.bind(component, view, R.layout.fragment_yep_wall);
    }

    public static FragmentYepWallBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentYepWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root,
                                                 boolean attachToRoot, @Nullable2 Object component) {
        return (FragmentYepWallBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_yep_wall, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentYepWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (FragmentYepWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_yep_wall,
                null, false, component);
    }
}
