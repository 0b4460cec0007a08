/*
 * Abstract data-binding class for the item_detail_fold_old layout. It keeps an image view, a
 * linear container and a text view, plus a bindable nullable Boolean fold that getFold reads and
 * that subclasses set through setFold. The static bind and inflate helpers send the layout id and
 * a component (the DataBindingUtil default, or one the caller gives) to the base class and cast
 * the result, so any instance they return is a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public abstract class ItemDetailFoldBinding2 extends ViewDataBinding {
	@NonNull
	public final ImageView imageView;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final TextView textView;

	/**
	 * Null means no fold state has been set; getFold returns the field as it stands.
	 */
	@Bindable
	public Boolean fold;

	/**
	 * Only stores the three view references; the base constructor takes the component, root and
	 * number of observed fields.
	 */
	public ItemDetailFoldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imageView, LinearLayout container, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.textView = textView;
	}

	public static ItemDetailFoldBinding2 bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemDetailFoldBinding2 bindWithComponent(@NonNull View view,
			@Nullable2 Object component) {
		// The cast assumes the base bind created a binding for item_detail_fold_old.
		return (ItemDetailFoldBinding2)bind(component, view, ItemDetailResources.layout.item_detail_fold_old);
	}

	@NonNull
	public static ItemDetailFoldBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemDetailFoldBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
			@Nullable2 ViewGroup parent, boolean attachToParent) {
		// Inflates with the default component, keeping the caller's parent and attach choice.
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemDetailFoldBinding2 inflateWithParentAndComponent(
			@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
			boolean attachToParent, @Nullable2 Object component) {
		return (ItemDetailFoldBinding2)inflateInternal(inflater, ItemDetailResources.layout.item_detail_fold_old, parent, attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static ItemDetailFoldBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable2 Object component) {
		// A null parent with attach false leaves the root detached and without parent layout
		// params.
		return (ItemDetailFoldBinding2)inflateInternal(inflater, ItemDetailResources.layout.item_detail_fold_old, null, false, component);
	}

	/**
	 * Implemented by the concrete subclass; the base class only declares it.
	 */
	public abstract void setFold(@Nullable2 Boolean fold);

	@Nullable2
	public Boolean getFold() {
		return fold;
	}
}
