/*
 * Exposes the wish list screen's views: the list, its refresh wrapper, a loading view and an edit
 * bar with select-all and delete buttons. Both inflate and bind build it the same way, with a null
 * binding component, and the constructor looks each view up by id once on the given root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/** Binding of layout fragment_wish_list: the views its users read, found by id. */
public class FragmentWishListBinding extends LayoutOnlyBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final View editBar;

    @NonNull
    public final TextView selectAllButton;

    @NonNull
    public final TextView deleteButton;

    /**
     * bindingComponent is handed to LayoutOnlyBinding unchanged; both factories below pass null.
     */
    public FragmentWishListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.editBar = root.findViewById(R.id.edit_bar);
        this.selectAllButton = root.findViewById(R.id.select_all_button);
        this.deleteButton = root.findViewById(R.id.delete_button);
    }

    @NonNull
    public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWishListBinding(null, root);
    }

    @NonNull
    public static FragmentWishListBinding bind(@NonNull View root) {
        // For a root inflated elsewhere; unlike inflate, it attaches nothing.
        return new FragmentWishListBinding(null, root);
    }
}
