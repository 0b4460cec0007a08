/*
 * Exposes a user result row's avatar, nickname, username, stats block, post and follower counts,
 * divider and follow button, each found by id in its constructor, and keeps the row's UserInfo.
 * setItem only stores the user and touches no view, so whoever binds the row fills the views
 * itself and can read the stored user back with getItem. inflate builds the view, adds it to the
 * parent when asked and returns a new binding over it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.note.model.UserInfo;
import com.fd.mod.search.R;

/** Binding of item_search_result_user: a user row (avatar, names, post and follower counts, follow button). */
public class ItemSearchResultUserBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final View llStats;

    @NonNull
    public final TextView tvFeedPost;

    @NonNull
    public final View tvDivider;

    @NonNull
    public final TextView tvFollowerCount;

    @NonNull
    public final TextView tvFollow;

    /**
     * A plain reference: changing it triggers no rebind and no view update.
     */
    @Nullable
    private UserInfo mItem;

    public ItemSearchResultUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
        this.tvNickname = root.findViewById(R.id.tv_nickname);
        this.tvUsername = root.findViewById(R.id.tv_username);
        this.llStats = root.findViewById(R.id.ll_stats);
        this.tvFeedPost = root.findViewById(R.id.tv_feed_post);
        this.tvDivider = root.findViewById(R.id.tv_divider);
        this.tvFollowerCount = root.findViewById(R.id.tv_follower_count);
        this.tvFollow = root.findViewById(R.id.tv_follow);
    }

    public void setItem(@Nullable UserInfo item) {
        mItem = item;
    }

    /**
     * Returns null until setItem has been called with a user.
     */
    public UserInfo getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent's layout params apply while the view
        // stays detached until the step below.
        View root = inflater.inflate(R.layout.item_search_result_user, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // Passes no binding component.
        return new ItemSearchResultUserBinding(null, root);
    }
}
