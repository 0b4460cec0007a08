/*
 * View binding for the relative-expand screen layout. The private constructor looks up the title
 * bar, list and state view once by id, and the static inflate methods are the only way to create
 * the binding. The one-argument inflate uses no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.fd.common.view.TitleToolBar;
import com.brimeto.lib.view.EmptyView;

/** View binding of activity_relative_expand (RelativeExpandListActivity): title bar, list, state view. */
public final class RelativeExpandBinding implements ViewBinding {
    /**
     * The view that getRoot returns and that the lookups below search.
     */
    @NonNull public final View rootView;
    @NonNull public final TitleToolBar titleBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final EmptyView stateView;

    private RelativeExpandBinding(@NonNull View rootView) {
        this.rootView = rootView;
        titleBar = rootView.findViewById(R.id.title_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        stateView = rootView.findViewById(R.id.state_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the inflated
        // layout. In that case rootView is the parent, and the ids are searched in its whole tree.
        return new RelativeExpandBinding(inflater.inflate(R.layout.activity_relative_expand, parent, attachToParent));
    }
}
