/*
 * A hand-written ViewBinding for the saved posts screen. The private constructor looks up five
 * views by id under the given root and keeps the root for getRoot. The only entry point is
 * inflate, which inflates with no parent. The root's own layout params are therefore not applied,
 * and the caller must attach it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;

/** Binding of activity_all_saved (every saved post of a user, as a wall): its views are found by id. */
public final class AllSavedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView stateView;

    private AllSavedBinding(@NonNull View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        titleView = rootView.findViewById(R.id.title_view);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        stateView = rootView.findViewById(R.id.state_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AllSavedBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no bind method, so a view that is already inflated can't be wrapped by this
        // class.
        return new AllSavedBinding(inflater.inflate(R.layout.activity_all_saved, null, false));
    }
}
