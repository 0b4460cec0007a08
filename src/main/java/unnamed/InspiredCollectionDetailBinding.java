/*
 * Inflates activity_inspired_collection_detail with no parent and keeps its title-bar views, the
 * wall list and its state view. The private constructor finds each of them by id once, and inflate
 * is the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;

/** View binding of activity_inspired_collection_detail: title bar (back, title, save, more), the wall, its state view. */
public final class InspiredCollectionDetailBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView btnSave;
    @NonNull public final ImageView ivMore;
    @NonNull public final RecyclerView rvWall;
    @NonNull public final EmptyView loadingView;

    private InspiredCollectionDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        btnSave = rootView.findViewById(R.id.btn_save);
        ivMore = rootView.findViewById(R.id.iv_more);
        rvWall = rootView.findViewById(R.id.rv_wall);
        loadingView = rootView.findViewById(R.id.loading_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InspiredCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root detached, for the caller to set
        // as content or add.
        return new InspiredCollectionDetailBinding(inflater.inflate(R.layout.activity_inspired_collection_detail, null, false));
    }
}
