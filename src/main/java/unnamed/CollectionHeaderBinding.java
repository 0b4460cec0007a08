/*
 * View binding for the collection detail header. inflate builds the view tree, and bind looks up
 * its six child views by id and keeps them with the root in final fields. Nothing is observed or
 * rebound; callers write to the views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of collection_detail_header, the collection detail's header row: name, post count, private badge and the sharer's row. */
public final class CollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView postCountView;

  @NonNull
  public final TextView privateBadge;

  @NonNull
  public final LinearLayout shareUserRow;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nicknameView;

  /**
   * Private, so instances come only from bind, and every field comes from one lookup under the
   * same root.
   */
  private CollectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView postCountView, @NonNull TextView privateBadge, @NonNull LinearLayout shareUserRow,
      @NonNull ImageView avatarView, @NonNull TextView nicknameView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.postCountView = postCountView;
    this.privateBadge = privateBadge;
    this.shareUserRow = shareUserRow;
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params are applied; it is added by hand
    // below only when asked.
    View root = inflater.inflate(com.fd.mod.itemdetail.R.layout.collection_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionHeaderBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; each lookup searches
    // the root's subtree by id.
    return new CollectionHeaderBinding((LinearLayout) rootView,
        rootView.findViewById(com.fd.mod.itemdetail.R.id.title_view),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.post_count_view),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.private_badge),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.share_user_row),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.avatar_view),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.nickname_view));
  }
}
