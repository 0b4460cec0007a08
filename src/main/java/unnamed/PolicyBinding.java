/*
 * Binds a small layout of an icon and two title texts under a LinearLayoutCompat root, collected
 * by the data-binding library into a 4-slot array. The only state is a dirty-flag word under the
 * instance lock: invalidateAll sets it to 1 and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings tests it.
 */
package unnamed;


import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.fd.lib.common.R;

public class PolicyBinding extends PolicyBindingBase {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// view id -> index in the bindings array
	static {
		// Indices 1 to 3 follow the root at slot 0, which is why mapBindings is asked for 4 slots.
		// A new id would take index 4, and that count would have to grow with it.
		sViewsWithIds.put(R.id.iv_policy_icon, 1);
		sViewsWithIds.put(R.id.tv_policy_main_title, 2);
		sViewsWithIds.put(R.id.tv_policy_sub_title, 3);
	}

	public long m_dirty_flags_;
	@NonNull
	public final LinearLayoutCompat rootLayout;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (m_dirty_flags_ != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
				m_dirty_flags_ = 1;
		}
		requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		return false;
	}
	@Override
	public void executeBindings() {
		synchronized (this) {
				m_dirty_flags_ = 0L;
		}
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean returnValue = true;

 return returnValue;
	}
	public PolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	
 	public PolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			,(ImageView) bindings[1]
			,(TextView) bindings[2]
			,(TextView) bindings[3]
			);
		// Sets all bits; invalidateAll below narrows them to 1.
		m_dirty_flags_ = -1L;
		this.rootLayout = (LinearLayoutCompat) bindings[0];
		// Cleared before setRootTag so that, if the root layout is the root view itself, the
		// binding tag is not erased.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

}
