/*
 * Wraps the root of layout fragment_recently_viewed along with its list, refresh container,
 * loading view and edit bar controls, each found by id in the private constructor. Only inflate
 * creates instances, and getRoot hands back the inflated root. As a plain view binding it has no
 * variables, observers or rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;

import com.fd.mod.usersettings.R;

/** View binding of layout fragment_recently_viewed: the views that RecentlyViewedFragment reads, found by id. */
public final class FragmentRecentlyViewedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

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

    private FragmentRecentlyViewedBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.editBar = rootView.findViewById(R.id.edit_bar);
        this.selectAllButton = rootView.findViewById(R.id.select_all_button);
        this.deleteButton = rootView.findViewById(R.id.delete_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the binding is built from the bare root; the view
        // is added to parent below when asked.
        View root = inflater.inflate(R.layout.fragment_recently_viewed, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRecentlyViewedBinding(root);
    }
}
