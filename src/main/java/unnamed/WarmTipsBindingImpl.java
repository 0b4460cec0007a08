/*
 * Binds the warm-tips layout's root and four id-mapped views, an image and three texts, with no
 * variables or bound expressions. The dirty flags only record that a pass is pending, and
 * executeBindings merely clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WarmTipsBindingImpl extends WarmTipsBaseBinding  {

	@MaybeNull
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@MaybeNull
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.fd.mod.login.LoginResources.id.iv_warm, 1);
		sViewsWithIds.put(com.fd.mod.login.LoginResources.id.tv_warm_tips, 2);
		sViewsWithIds.put(com.fd.mod.login.LoginResources.id.tv_submit, 3);
		sViewsWithIds.put(com.fd.mod.login.LoginResources.id.tv_cancel, 4);
	}

	/**
	 * Starting at -1 marks a pass as pending from construction.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	public WarmTipsBindingImpl(@MaybeNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public WarmTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
		// Slots are passed in the superclass's parameter order, not in slot order: slot 4,
		// tv_cancel, is the second view passed.
		super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[4], (TextView) views[3], (TextView) views[2]);
		rootLayout = (ConstraintLayout) views[0];
		rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @MaybeNull Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound, so the pass only clears the flags and hasPendingBindings turns false.
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
