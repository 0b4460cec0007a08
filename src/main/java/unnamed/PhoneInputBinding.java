/*
 * Binds a layout of eleven identified views plus its root. The constructor has the data-binding
 * library collect the views into a 12-slot array indexed by the static table, passes them typed to
 * the superclass, and then tags the root. The only state is one dirty-flag word under the instance
 * lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. There are no variables or observed fields.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.trade.R;

public class PhoneInputBinding extends PhoneInputBindingBase {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// view id -> index in the bindings array
	static {
		// Indices run from 1 to 11. A new view takes index 12, and the count given to mapBindings has to
		// grow with it.
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.iv_close, 2);
		sViewsWithIds.put(R.id.tv_enter_num, 3);
		sViewsWithIds.put(R.id.cl_phone, 4);
		sViewsWithIds.put(R.id.tv_area_code, 5);
		sViewsWithIds.put(R.id.divider_area, 6);
		sViewsWithIds.put(R.id.et_phone, 7);
		sViewsWithIds.put(R.id.iv_clear, 8);
		sViewsWithIds.put(R.id.tv_change_phone_tip, 9);
		sViewsWithIds.put(R.id.tv_back, 10);
		sViewsWithIds.put(R.id.tv_save, 11);
	}

	public long m_dirty_flags_;
	public PhoneInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 slots: index 0 is the root and 1 to 11 are the mapped ids.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	
 	public PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the superclass parameter order; bindings[0], the root slot, goes
		// first as a ConstraintLayout.
		super(bindingComponent, root, 0
			,(ConstraintLayout) bindings[0]
			,(ConstraintLayout) bindings[4]
			,(View) bindings[6]
			,(AppCompatEditText) bindings[7]
			,(ImageView) bindings[8]
			,(ImageView) bindings[2]
			,(AppCompatTextView) bindings[5]
			,(AppCompatTextView) bindings[10]
			,(AppCompatTextView) bindings[9]
			,(AppCompatTextView) bindings[3]
			,(AppCompatTextView) bindings[11]
			,(AppCompatTextView) bindings[1]
			);
		// Sets all bits; invalidateAll below narrows them to 1.
		m_dirty_flags_ = -1L;
		// rootLayout is not declared in this class, so it comes from the superclass, and the super
		// call must have set it or this line throws.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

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
	public boolean setVariable(int variableId, @Nullable Object value) {
		// Accepts any id without storing anything.
		boolean returnValue = true;

 return returnValue;
	}
	@Override
	protected void executeBindings() {
		synchronized (this) {
				m_dirty_flags_ = 0L;
		}
	}
}
