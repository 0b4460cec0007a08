/*
 * Binds the transaction list layout's EmptyView and RecyclerView to typed fields. Each public
 * factory adds the default component from BindingUtils and defers to a deprecated variant. That
 * variant inflates or binds the wallet layout resource through ViewDataBinding and casts the
 * result to this abstract type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;

// Resource `fragment_transaction_list` generated databinding class
public abstract class FragmentTransactionListBinding extends ViewDataBinding {
	@NonNull
	public final EmptyView emptyView;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Hands the component, root and local field count to ViewDataBinding before storing the two
	 * views.
	 */
	public FragmentTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyView = emptyView;
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root view comes back unattached.
		return inflateWithComponent(inflater, BindingUtils.getDefaultComponent());
	}

	@NonNull
	public static FragmentTransactionListBinding inflateWithGroup(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
		// A null root leaves the view unattached; otherwise attachToRoot decides whether it is
		// added.
		return inflateWithGroupAndComponent(inflater, root, attachToRoot, BindingUtils.getDefaultComponent());
	}

	public static FragmentTransactionListBinding bind(@NonNull View v) {
		// Binds a view already inflated from this layout rather than inflating a new one.
		return bindWithComponent(v, BindingUtils.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentTransactionListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @MaybeNull Object component) {
		return (FragmentTransactionListBinding) inflateInternal(inflater, com.fd.mod.wallet.WalletResources.layout.fragment_transaction_list, null, false, component);
	}

	@Deprecated
	@NonNull
	public static FragmentTransactionListBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
		return (FragmentTransactionListBinding) inflateInternal(inflater, com.fd.mod.wallet.WalletResources.layout.fragment_transaction_list, root, attachToRoot, component);
	}

	@Deprecated
	public static FragmentTransactionListBinding bindWithComponent(@NonNull View v, @MaybeNull Object component) {
		return (FragmentTransactionListBinding) bind(component, v, com.fd.mod.wallet.WalletResources.layout.fragment_transaction_list);
	}
}
