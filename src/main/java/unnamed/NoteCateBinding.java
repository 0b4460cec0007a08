/*
 * Builds the view binding for the note category screen, activity_note_cate. It inflates the layout
 * without a parent and looks up the back button, search bar, pull-to-refresh layout, its list and
 * the state view once each, by id. The result is kept in final fields that callers read directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.component.SearchBar;
import com.brimeto.lib.view.EmptyView;

/** View binding of activity_note_cate: back, search bar, the pull-to-refresh wall and its state view. */
public final class NoteCateBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final SearchBar searchView;
    @NonNull public final RefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final EmptyView stateLayout;

    /**
     * Only inflate reaches this constructor, so every instance wraps a freshly inflated root. Each
     * field is found under that root exactly once.
     */
    private NoteCateBinding(@NonNull View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        searchView = rootView.findViewById(R.id.search_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        stateLayout = rootView.findViewById(R.id.state_layout);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with no parent and not attached. Its root's XML layout_ attributes
     * therefore get no LayoutParams, and the caller's container sizes it.
     */
    @NonNull
    public static NoteCateBinding inflate(@NonNull LayoutInflater inflater) {
        return new NoteCateBinding(inflater.inflate(R.layout.activity_note_cate, null, false));
    }
}
