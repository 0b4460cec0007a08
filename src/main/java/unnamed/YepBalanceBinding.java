/*
 * Binds the fragment_yep_balance layout, giving typed access to its RecyclerView, EmptyView and
 * SmartRefreshLayout. Each static factory either attaches to a view that is already inflated or
 * inflates the layout anew. The shorter forms supply BindingComponents.getDefaultComponent() and
 * delegate to the component-taking forms, which make the ViewDataBinding call and cast the result
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.wallet.R;
import com.brimeto.android.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class YepBalanceBinding
        extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The three views are assigned once from the arguments; _localFieldCount goes to the
     * superclass unchanged.
     */
    public YepBalanceBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView recyclerView,
            EmptyView emptyView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    public static YepBalanceBinding bind(@NonNull View view) {
        // Same as bindWithComponent with the default component.
        return bindWithComponent(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static YepBalanceBinding bindWithComponent(@NonNull View view, @Nullable2 Object object) {
        // The result is cast to this type, so view must be the root of a fragment_yep_balance
        // layout for the cast to succeed.
        return (YepBalanceBinding) ViewDataBinding.bind(object, view, R.layout.fragment_yep_balance);
    }

    @NonNull
    public static YepBalanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and the default component.
        return inflateWithComponent(layoutInflater, BindingComponents.getDefaultComponent());
    }

    @NonNull
    public static YepBalanceBinding inflateWithParent(
            @NonNull LayoutInflater layoutInflater,
            @Nullable2 ViewGroup viewGroup,
            boolean bl) {
        // Adds only the default component; the parent and the flag pass through unchanged.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, bl, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YepBalanceBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater layoutInflater,
            @Nullable2 ViewGroup viewGroup,
            boolean bl,
            @Nullable2 Object object) {
        // bl is forwarded as the attach-to-parent flag; when true, the new root is added to
        // viewGroup.
        return (YepBalanceBinding) inflateInternal(layoutInflater, R.layout.fragment_yep_balance, viewGroup, bl, object);
    }

    @Deprecated
    @NonNull
    public static YepBalanceBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object object) {
        // Passes no parent and false, so the root is created detached and without layout params
        // from a parent.
        return (YepBalanceBinding) inflateInternal(layoutInflater, R.layout.fragment_yep_balance, null, false, object);
    }
}
