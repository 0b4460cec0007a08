/*
 * Data binding for the fragment_search_location_result layout that exposes four child views and
 * binds no variables. The public constructor has mapBindings fill a 5-slot array using the
 * id-to-index table. The private constructor casts slots 1 to 4 into the fields, tags the root and
 * calls invalidateAll. The static helpers reach the same constructors through ViewDataBinding with
 * the default component, and mDirtyFlags tracks whether a rebind is pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;

public class FragmentSearchLocationResultBinding extends ViewDataBinding {
    /**
     * Holds slot 1, the constraint_layout view, not the view passed to the constructor as root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * The int localFieldCount is handed unchanged to the ViewDataBinding constructor.
     */
      private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Each index here must match the slot cast in the private constructor. Indices run 1 to 4, so
    // mapBindings is asked for 5 slots.
    sViewsWithIds.put(com.brimeto.android.R.id.constraint_layout, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.empty_view, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.recycler_view, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view, 4);
  }

  /**
   * -1 marks the binding dirty from construction until the first executeBindings. invalidateAll
   * sets it to 1 and executeBindings sets it to 0, both under this object's lock.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated fragment_search_location_result: its views found by id. */
  public FragmentSearchLocationResultBinding(Object bindingComponent, View root) {
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentSearchLocationResultBinding(Object bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (EmptyView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
    // There are no layout variables, so every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind; this only clears the pending flag.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  public FragmentSearchLocationResultBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, EmptyView emptyView, RecyclerView recyclerView, TextView textView) {
        // The private constructor passes 0 here because no observable fields are tracked.
        super(bindingComponent, view, localFieldCount);
        root = constraintLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    public static FragmentSearchLocationResultBinding bind(@NonNull View view) {
        // Same as bindWithComponent, using the component from DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchLocationResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, going through inflateWithComponent.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchLocationResultBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object bindingComponent) {
        // The data binding mapper builds the binding for this layout id, and the cast expects that
        // binding to be this class.
        return (FragmentSearchLocationResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_location_result, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentSearchLocationResultBinding bindWithComponent(@NonNull View view, @Nullable2 Object bindingComponent) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (FragmentSearchLocationResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search_location_result);
    }

    @NonNull
    @Deprecated
    public static FragmentSearchLocationResultBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        // The view is added to viewGroup only when attachToParent is true.
        return (FragmentSearchLocationResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_location_result, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentSearchLocationResultBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup,
                                                                        boolean attachToParent) {
        // Non-deprecated path; delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
