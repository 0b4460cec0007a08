/*
 * Shows a SignInfo in a layout made of a root ConstraintLayout, an image and a text. setInfo
 * stores the value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the flags. If either bit was set, it pushes the info's sign-in type URL into the image and its
 * show value into the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.model.SignInfo;

public class SignInfoBindingImpl extends SignInBaseBinding  {

	@MaybeNull
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@MaybeNull
	public static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bit 0x1 marks a new info and 0x2 a full invalidation. Starting at -1 sets every bit, so
	 * bindings count as pending until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	public SignInfoBindingImpl(@MaybeNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps three view slots: slot 0 is the root layout, slot 1 the image and slot 2 the text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public SignInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[2]);
		signInTypeImage.setTag(null);
		rootLayout = (ConstraintLayout) views[0];
		rootLayout.setTag(null);
		showValueText.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @MaybeNull Object variable) {
		boolean variableSet = true;
		// Only the info variable is accepted; any other id returns false.
		if (BindingIds.info == variableId) {
			setInfo((com.fd.mod.login.model.SignInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setInfo(@MaybeNull SignInfo Info) {
		info = Info;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.info);
		super.requestRebind();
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
			mDirtyFlags = 0x2L;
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
		long dirtyFlags;
		synchronized (this) {
			// Flags are read and reset under the lock, so a setInfo arriving during binding leaves
			// fresh bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		SignInfo info = this.info;
		String infoShowValue = null;
		String infoSignInTypeUrl = null;

		String applyShowValue = null;
		String applySignInTypeUrl = null;

		String if$signInTypeUrl = infoSignInTypeUrl;
		String if$showValue = infoShowValue;
		// After setInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so the views update. With a
		// null info both strings stay null and are applied as null.
		if ((dirtyFlags & 0x3L) != 0) {
			if (info != null) {
				// read info.showValue
				if$showValue = info.getShowValue();
				// read info.signInTypeUrl
				if$signInTypeUrl = info.getSignInTypeUrl();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			applyShowValue = if$showValue;
			applySignInTypeUrl = if$signInTypeUrl;
			BindingAdapters.bindImage(signInTypeImage, applySignInTypeUrl, null, null, null, null, null, null, null, null, null, null, null, null);
			TextBindingAdapter.setText(showValueText, applyShowValue);
		}
	}
}
