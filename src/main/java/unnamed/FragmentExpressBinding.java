/*
 * Holds direct references to the four views of the fragment_express layout (a recycler view, an
 * empty view, a refresh layout and the root constraint layout), found by id when the layout is
 * bound. The static bind and inflate helpers pass the default or a given component to the base
 * class's bind or inflateInternal and cast the result. No variables or observed fields exist, so
 * the dirty flag only records that a first pass is pending, and executeBindings just clears it.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentExpressBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final EmptyView emptyView;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final ConstraintLayout rootLayout;

	  /**
	   * Maps each view id to its slot in the array that mapBindings fills: recycler view 1, empty
	   * view 2, refresh layout 3, root layout 4.
	   */
	  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.brimeto.android.R.id.recycler_view, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.empty_view, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.refresh_layout, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.root_layout, 4);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll
   * narrows it to bit 1 and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated fragment_express: its views found by id. */
  public FragmentExpressBinding(Object bindingComponent, View root) {
    // Five slots are requested because the highest mapped index is 4; the next constructor reads
    // only slots 1 to 4.
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentExpressBinding(Object bindingComponent, View root, Object[] bindings) {
    // Local field count is 0: no observable fields are registered, and onFieldChange reports no
    // change for any call.
    this(bindingComponent, root, 0, (RecyclerView) bindings[1], (EmptyView) bindings[2], (SmartRefreshLayout) bindings[3], (ConstraintLayout) bindings[4]);
    // Tags the root with this binding before the first pass is scheduled, so later lookups on the
    // same view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The rebind is requested outside the lock, after the flag is already set.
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
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is updated here; clearing the flag is the whole pass, which makes
      // hasPendingBindings false.
      mDirtyFlags = 0L;
    }
  }

  public FragmentExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView recyclerView, EmptyView emptyView, SmartRefreshLayout refreshLayout,
			ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.emptyView = emptyView;
		this.refreshLayout = refreshLayout;
		this.rootLayout = rootLayout;
	}

	public static FragmentExpressBinding bind(@NonNull View view) {
		// Uses the default DataBindingUtil component and goes through the layout-specific
		// bindWithComponent below.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentExpressBinding bindWithComponent(@NonNull View view,
			@Nullable2 Object component) {
		// The base bind returns a ViewDataBinding for the layout id; the cast assumes it was made
		// for fragment_express.
		return (FragmentExpressBinding)bind(component, view, R.layout.fragment_express);
	}

	@NonNull
	public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentExpressBinding inflateWithParent(@NonNull LayoutInflater inflater,
			@Nullable2 ViewGroup parent, boolean attachToParent) {
		// Parent and attachToParent are passed through, so the root gets the parent's layout
		// params and is attached only when asked.
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentExpressBinding inflateWithParentAndComponent(
			@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
			boolean attachToParent, @Nullable2 Object component) {
		return (FragmentExpressBinding)inflateInternal(inflater, R.layout.fragment_express, parent, attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static FragmentExpressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable2 Object component) {
		// A null parent with attach false inflates the root detached, without parent layout
		// params.
		return (FragmentExpressBinding)inflateInternal(inflater, R.layout.fragment_express, null, false, component);
	}
}
