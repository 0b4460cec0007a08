/*
 * Binds the views of the add-on search input layout to typed fields and holds an optional
 * TextViewModel for it. Each public factory supplies the default component from BindingUtils and
 * hands off to its deprecated twin that takes a component. That twin inflates or binds the layout
 * resource through ViewDataBinding and casts the result. This class is abstract and leaves
 * setViewModel to a subclass, so the object that comes back is an instance of that subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// Resource `add_on_search_input_fragment` generated databinding class
public abstract class AddOnSearchInputFragmentBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout containerLayout;
	@NonNull
	public final View backgroundView;
	@NonNull
	public final EditText searchInput;
	@NonNull
	public final ConstraintLayout inputLayout;
	@NonNull
	public final ImageView clearButton;
	@NonNull
	public final ImageView searchIcon;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final View bottomDivider;
	/**
	 * Read back by getViewModel, while assignment belongs to the subclass's setViewModel; the
	 * value may be null.
	 */
	@BindableProperty
	public TextViewModel viewModel;
	/**
	 * Passes the component, root and local field count up to ViewDataBinding, then stores the
	 * eight view references, which are final and set only here.
	 */
	public AddOnSearchInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, View backgroundView, EditText searchInput, ConstraintLayout inputLayout, ImageView clearButton, ImageView searchIcon, TextView hintText, View bottomDivider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
		this.backgroundView = backgroundView;
		this.searchInput = searchInput;
		this.inputLayout = inputLayout;
		this.clearButton = clearButton;
		this.searchIcon = searchIcon;
		this.hintText = hintText;
		this.bottomDivider = bottomDivider;
	}

	@MaybeNull
	public TextViewModel getViewModel() {
		return viewModel;
	}

	public abstract void setViewModel(@MaybeNull TextViewModel viewModel);
	@NonNull
	public static AddOnSearchInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the returned root view is not attached anywhere.
		return inflateWithComponent(inflater, BindingUtils.getDefaultComponent());
	}

	@NonNull
	public static AddOnSearchInputFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
		// A null root leaves the view unattached whatever attachToRoot says; with a root,
		// attachToRoot decides whether the view is added to it.
		return inflateWithGroupAndComponent(inflater, root, attachToRoot, BindingUtils.getDefaultComponent());
	}

	public static AddOnSearchInputFragmentBinding bind(@NonNull View v) {
		// Wraps a view already inflated from this layout instead of inflating a new one.
		return bindWithComponent(v, BindingUtils.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AddOnSearchInputFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @MaybeNull Object component) {
		return (AddOnSearchInputFragmentBinding) inflateInternal(inflater, com.fd.mod.search.SearchResources.layout.add_on_search_input_fragment, null, false, component);
	}

	@Deprecated
	@NonNull
	public static AddOnSearchInputFragmentBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
		return (AddOnSearchInputFragmentBinding) inflateInternal(inflater, com.fd.mod.search.SearchResources.layout.add_on_search_input_fragment, root, attachToRoot, component);
	}

	@Deprecated
	public static AddOnSearchInputFragmentBinding bindWithComponent(@NonNull View v, @MaybeNull Object component) {
		return (AddOnSearchInputFragmentBinding) bind(component, v, com.fd.mod.search.SearchResources.layout.add_on_search_input_fragment);
	}
}
