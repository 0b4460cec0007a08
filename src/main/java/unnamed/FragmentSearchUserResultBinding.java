/*
 * Holds the refresh container, list and state view of the user search results, resolved once in
 * the constructor. bind wraps an existing tree with a null binding component. The inflate
 * overloads both lead to bind, and the one-argument form inflates with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.search.R;

/** Binding of layout fragment_search_user_result: the views that its callers use, found by id. */
public class FragmentSearchUserResultBinding extends LayoutOnlyBinding {

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView stateLayout;

    public FragmentSearchUserResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The casts are checked at run time: refresh_layout must be a RefreshLayout and
        // state_layout an EmptyView, or construction throws ClassCastException.
        this.refreshLayout = (RefreshLayout) root.findViewById(R.id.refresh_layout);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        this.stateLayout = (EmptyView) root.findViewById(R.id.state_layout);
    }

    @NonNull
    public static FragmentSearchUserResultBinding bind(@NonNull View root) {
        return new FragmentSearchUserResultBinding(null, root);
    }

    @NonNull
    public static FragmentSearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller receives a detached root and adds it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchUserResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root; attachToParent true requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_search_user_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
