/*
 * A ViewBinding, not a data binding: the constructor finds four views under the inflated root
 * once. The only way to obtain one is inflate, and getRoot returns the root that was inflated.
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
import com.brimeto.lib.view.EmptyView;

/** Binding of activity_liked_history (the posts a user liked, as a wall): its views are found by id. */
public final class ActivityBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView stateView;

    private ActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Plain findViewById lookups with no presence check; a missing id leaves the field null.
        backView = rootView.findViewById(R.id.back_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        stateView = rootView.findViewById(R.id.state_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so nothing is attached and the root's layout_ attributes are
        // dropped; the caller must add getRoot to the window itself.
        return new ActivityBinding(inflater.inflate(R.layout.activity_liked_history, null, false));
    }
}
