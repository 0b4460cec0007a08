/*
 * Concrete binding for a user settings list layout that keeps the root constraint layout, an empty
 * view and a recycler view. The constructor maps the views into a 3-slot array, clears the root's
 * tag, tags the root with this binding and schedules a first pass. The binding has no observed
 * fields and does no view work, so invalidateAll only sets a flag and executeBindings only clears
 * it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.usersettings.UserSettingsRes;
import com.brimeto.lib.view.EmptyView;

public class UserSettingsListBinding extends ViewDataBinding {
	@Nullable2
	public static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Holds slots 1 and 2; slot 0 is the root, which the constructor reads directly.
	 */
	@Nullable2
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(UserSettingsRes.id.rv, 1);
		viewIdMap.put(UserSettingsRes.id.empty_view, 2);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final EmptyView emptyView;

	@NonNull
	public final RecyclerView rv;

	public UserSettingsListBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots cover the indices 0 to 2 read by the next constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	public UserSettingsListBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Zero observed fields are passed, and onFieldChange reports no change for any call.
		super(bindingComponent, root, 0);
		emptyView = (EmptyView) bindings[2];
		rv = (RecyclerView) bindings[1];
		rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root, then the root is tagged with this
		// binding.
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable2 Object variable) {
		// Returns true for every id without storing the value, so callers always see success.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 1 marks the first pass as pending until executeBindings runs.
			dirtyFlags = 0x1L;
		}
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// nothing to bind, only the pending flags are cleared
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	/**
	 * Starts with every bit set, so bindings look pending until the constructor's invalidateAll
	 * replaces this with 1.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
