/*
 * Concrete binding for the reviewed-SKU layout that builds on OrderCommentBinding. Its constructor
 * maps the layout's views into an 8-slot array, passes most of them to the parent, keeps the root
 * and action icon itself, and creates a click listener that routes back to onClick. Setting the
 * back handler marks bit 0x2 and requests a rebind. invalidateAll marks 0x4, and a pass with 0x4
 * set attaches the click listener to the action icon. A click calls back on whatever back handler
 * is set when the click happens.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.OrderCommentViewModel;
import com.brimeto.android.view.EmptyView;
import com.brimeto.ordercomment.R;
import com.brimeto.ordercomment.writecomment.ui.OrderCommentReviewedSkuListFragment;

public class OrderCommentReviewedSkuBinding extends OrderCommentBinding implements ClickCallbackListener.ClickHandler {
	/**
	 * Null because this layout has no included layouts.
	 */
	@Nullable2
	public static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable2
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.gl_s, 2);
		viewIdMap.put(R.id.gl_e, 3);
		viewIdMap.put(R.id.title, 4);
		viewIdMap.put(R.id.s_1, 5);
		viewIdMap.put(R.id.reviewed_sku_rv, 6);
		viewIdMap.put(R.id.empty_view, 7);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView actionIcon;

	@Nullable2
	public final View.OnClickListener clickCallback;

	public OrderCommentReviewedSkuBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots cover the indices 0 to 7 that the constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	public OrderCommentReviewedSkuBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (EmptyView) bindings[7], (Guideline) bindings[3],
				(Guideline) bindings[2], (RecyclerView) bindings[6], (View) bindings[5],
				(TextView) bindings[4]);
		rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tag mapBindings used to find the view, leaving the view without a binding
		// tag.
		rootLayout.setTag(null);
		actionIcon = (ImageView) bindings[1];
		actionIcon.setTag(null);
		setRootTag(root);
		// listeners
		clickCallback = new ClickCallbackListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable2 Object variable) {
		boolean variableSet = true;
		// Returns true only for the viewModel and backHandler ids; the value is cast without a
		// type check.
		if (BR.viewModel == variableId) {
			setViewModel((OrderCommentViewModel) variable);
		}
		else
		if (BR.backHandler == variableId) {
			setBackHandler((OrderCommentReviewedSkuListFragment.BackHandler) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable2 OrderCommentViewModel Variable) {
		// Stores the view model only; it sets no dirty bit and requests no rebind.
		this.viewModel = Variable;
	}

	@Override
	public void setBackHandler(@Nullable2 OrderCommentReviewedSkuListFragment.BackHandler Variable) {
		this.backHandler = Variable;
		// 0x2 marks the back handler as changed
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.backHandler);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// Read into a local once, so a back handler cleared between the check and the call cannot
		// cause a null call.
		OrderCommentReviewedSkuListFragment.BackHandler backHandler = this.backHandler;
		if (backHandler != null) {
			backHandler.back();
		}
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
		// 0x4 requests the one-time binding of the click listener
		synchronized(this) {
			// Assigned, not ORed, so any pending 0x2 bit is replaced by the listener bit.
			dirtyFlags = 0x4L;
		}
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and reset under the lock, so flags set while the views are being updated
			// carry over to the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only bit 0x4 triggers view work; 0x2 is cleared with no view change because onClick
		// reads the back handler at click time.
		if ((dirtyFlags & 0x4L) != 0) {
			this.actionIcon.setOnClickListener(clickCallback);
		}
	}

	/**
	 * Starts with all bits set, so bindings look pending until the constructor's invalidateAll
	 * replaces this with 0x4.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
