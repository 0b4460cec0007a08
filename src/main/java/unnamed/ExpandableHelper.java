/*
 * Tracks whether one view is expanded, keeps that flag and an id hint across state saves, and
 * tells a CoordinatorLayout parent when the flag changes so views depending on it can update.
 * Callers change the flag through setExpanded and hand the saved Bundle back to
 * onRestoreInstanceState.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps the expanded state of a view, saves and restores it in a {@link Bundle},
 * and notifies a {@link CoordinatorLayout} parent when the state changes.
 */
public final class ExpandableHelper {
  @NonNull
  public final View view;
  public boolean expanded = false;
  @IdRes
  public int expandedComponentIdHint = 0;

  /**
   * The listener must itself be a View; anything else fails the cast with a ClassCastException.
   */
  public ExpandableHelper(ToggleListener view) {
    this.view = (View) view;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public boolean setExpanded(boolean expanded) {
    // Returns true and notifies only on a real change, so setting the same value twice notifies
    // once.
    if (this.expanded != expanded) {
      this.expanded = expanded;
      notifyDependentViews();
      return true;
    }

    return false;
  }

  public final void notifyDependentViews() {
    ViewParent parent = view.getParent();
    // Only a direct CoordinatorLayout parent is told; with any other parent, or none, nothing
    // happens.
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout parentCl = (CoordinatorLayout) parent;
      parentCl.dispatchDependentViewsChanged(view);
    }
  }

  public void onRestoreInstanceState(@NonNull Bundle savedState) {
    // A Bundle missing these keys restores a collapsed state with hint 0.
    expanded = savedState.getBoolean("expanded", false);
    expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);

    if (expanded) {
      // Notify the parent layout of the restored expanded state.
      notifyDependentViews();
    }
  }

  @NonNull
  public Bundle onSaveInstanceState() {
    Bundle savedState = new Bundle();
    savedState.putBoolean("expanded", expanded);
    savedState.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return savedState;

  }
  public void setExpandedComponentIdHint(@IdRes int hint) {
    expandedComponentIdHint = hint;
  }

  @IdRes public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

}
