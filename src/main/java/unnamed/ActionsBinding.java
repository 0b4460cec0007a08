/*
 * View binding for the collection detail toolbar's action row. bind takes the row's root, which
 * has to be a LinearLayout, looks up the share button, the more button and the done button by id,
 * and keeps all four in a new instance.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of collection_detail_actions, the collection detail toolbar's actions: share, more, and done in manage mode. */
public final class ActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnDone;

  private ActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShare, @NonNull ImageView btnMore,
      @NonNull TextView btnDone) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnMore = btnMore;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast once in bind.
    return rootView;
  }

  @NonNull
  public static ActionsBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout; no inflate overload exists
    // here, so callers pass a root that is already inflated.
    return new ActionsBinding((LinearLayout) rootView,
        rootView.findViewById(com.fd.mod.itemdetail.R.id.btn_share),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.btn_more),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.btn_done));
  }
}
