/*
 * View binding for the post drafts screen. It inflates the layout or takes its root, then finds
 * the toolbar, the draft list, the state view and the bottom bar with its select-all, delete and
 * post-now controls. bind does every lookup and hands the views to the private constructor, and
 * both inflate forms end in bind. Unlike the data binding classes, it keeps no tag or dirty state;
 * getRoot returns the LinearLayout root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brimeto.lib.view.EmptyView;
import com.fd.common.view.TitleToolBar;

/** View binding of activity_post_drafts: the views that its screen reads. */
public final class DraftsBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToolBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView stateView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView selectAllView;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView postNowButton;

  private DraftsBinding(@NonNull LinearLayout rootView, @NonNull TitleToolBar toolbar, @NonNull RecyclerView recyclerView, @NonNull EmptyView stateView, @NonNull LinearLayout bottomBar, @NonNull ImageView selectAllView, @NonNull TextView selectAllText, @NonNull TextView deleteButton, @NonNull TextView postNowButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.bottomBar = bottomBar;
    this.selectAllView = selectAllView;
    this.selectAllText = selectAllText;
    this.deleteButton = deleteButton;
    this.postNowButton = postNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies the layout parameters. addView
    // then attaches, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.fd.mod.itemdetail.R.layout.activity_post_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftsBinding bind(@NonNull View rootView) {
    // Each lookup returns null when the id is missing under rootView; the values are stored as
    // found.
    TitleToolBar toolbar = rootView.findViewById(com.fd.mod.itemdetail.R.id.toolbar);
    RecyclerView recyclerView = rootView.findViewById(com.fd.mod.itemdetail.R.id.recycler_view);
    EmptyView stateView = rootView.findViewById(com.fd.mod.itemdetail.R.id.state_view);
    LinearLayout bottomBar = rootView.findViewById(com.fd.mod.itemdetail.R.id.bottom_bar);
    ImageView selectAllView = rootView.findViewById(com.fd.mod.itemdetail.R.id.select_all_view);
    TextView selectAllText = rootView.findViewById(com.fd.mod.itemdetail.R.id.select_all_text);
    TextView deleteButton = rootView.findViewById(com.fd.mod.itemdetail.R.id.delete_button);
    TextView postNowButton = rootView.findViewById(com.fd.mod.itemdetail.R.id.post_now_button);
    // The cast requires rootView to be a LinearLayout, the root type of this layout; any other
    // view throws ClassCastException.
    return new DraftsBinding((LinearLayout) rootView, toolbar, recyclerView, stateView, bottomBar, selectAllView, selectAllText, deleteButton, postNowButton);
  }
}
