/*
 * Data binding for R.layout.dialog_share_new that has no bound variables: it maps eleven views to
 * final fields and only tracks whether a rebind is pending. The two-argument constructor runs
 * mapBindings over the root with the sViewsWithIds table, which fills a 12-slot array. It then
 * passes slots 1 to 11 to the field constructor. mDirtyFlags is the only binding state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public class DialogShareNewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout topButtonsLayout;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final ImageView shareIconFirst;

  @NonNull
  public final ImageView shareIconSecond;

  @NonNull
  public final View dividerView;

  @NonNull
  public final HorizontalScrollView firstScroll;

  @NonNull
  public final HorizontalScrollView secondScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed,
     * which is why the constructor reads only slots 1 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.brimeto.android.R.id.root_layout, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.top_buttons_layout, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.bottom_buttons_layout, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.share_icon_first, 4);
    sViewsWithIds.put(com.brimeto.android.R.id.share_icon_second, 5);
    sViewsWithIds.put(com.brimeto.android.R.id.divider_view, 6);
    sViewsWithIds.put(com.brimeto.android.R.id.first_scroll, 7);
    sViewsWithIds.put(com.brimeto.android.R.id.second_scroll, 8);
    sViewsWithIds.put(com.brimeto.android.R.id.title_text, 9);
    sViewsWithIds.put(com.brimeto.android.R.id.message_text, 10);
    sViewsWithIds.put(com.brimeto.android.R.id.content_layout, 11);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending before the constructor calls
   * invalidateAll. From then on it is only 1 or 0.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated dialog_share_new: its views found by id. */
  public DialogShareNewBinding(Object bindingComponent, View root) {
    // The length 12 covers slots 0 to 11 of sViewsWithIds. The null means no included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 12, null, sViewsWithIds));
  }

  private DialogShareNewBinding(Object bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at the slot that sViewsWithIds assigns; a mismatch throws
    // ClassCastException here. The 0 is _localFieldCount, since onFieldChange tracks no observable
    // fields.
    this(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (View) bindings[6], (HorizontalScrollView) bindings[7], (HorizontalScrollView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[11]);
    // Tags the root view with this binding.
    setRootTag(root);
    // Marks the binding pending and requests a rebind; the resulting executeBindings only clears
    // the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 1 is ever set, as no variables or observed fields add flags of their own.
      mDirtyFlags = 1L;
    }
    // Runs after the lock is released, so the rebind request never holds the instance lock.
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
    // Returns false for every id, telling the caller that no variable was accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With _localFieldCount 0 no field is observed, so every change reports that nothing needs
    // rebinding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the pending flag; there are no expressions to evaluate, so no view changes.
      mDirtyFlags = 0L;
    }
  }

  public DialogShareNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout topButtonsLayout, LinearLayout bottomButtonsLayout,
      ImageView shareIconFirst, ImageView shareIconSecond, View dividerView,
      HorizontalScrollView firstScroll, HorizontalScrollView secondScroll, TextView titleText,
      TextView messageText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topButtonsLayout = topButtonsLayout;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.shareIconFirst = shareIconFirst;
    this.shareIconSecond = shareIconSecond;
    this.dividerView = dividerView;
    this.firstScroll = firstScroll;
    this.secondScroll = secondScroll;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  public static DialogShareNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareNewBinding bind(@NonNull View view, @Nullable2 Object component) {
    // Binds an already inflated dialog_share_new view; the cast needs the binding found for the
    // view to be this class.
    return (DialogShareNewBinding)ViewDataBinding.bind(component, view, R.layout.dialog_share_new);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (DialogShareNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view to a
    // parent.
    return (DialogShareNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_new, null, false, component);
  }
}
