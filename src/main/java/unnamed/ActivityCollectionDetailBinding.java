/*
 * Holds typed references to the child views of one inflated layout so callers can reach them
 * without repeated lookups. The three-argument inflate always inflates detached, adds the root to
 * the parent itself when asked, and then hands the tree to bind. The one-argument inflate passes
 * no parent. bind looks up every required child by id in a fixed order and builds the object only
 * when all twelve are found; otherwise it reports the first missing id and throws. All view fields
 * are final and are set once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.common.view.TitleToolBar;
import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.view.EmptyView;

public final class ActivityCollectionDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnEmptyAddPosts;

    @NonNull
    public final TextView btnMove;

    /**
     * Looked up as a plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View cbSelectAll;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final FrameLayout flEmptyState;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TitleToolBar titleToolBar;

    @NonNull
    public final TextView tvEmptyText;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Stores the views as given with no checks; bind is the path that makes sure none of them is
     * null.
     */
    public ActivityCollectionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomBar, @NonNull TextView btnDelete,
            @NonNull TextView btnEmptyAddPosts, @NonNull TextView btnMove,
            @NonNull View cbSelectAll, @NonNull EmptyView emptyView, @NonNull FrameLayout flEmptyState,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rv,
            @NonNull TitleToolBar titleToolBar, @NonNull TextView tvEmptyText,
            @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnDelete = btnDelete;
        this.btnEmptyAddPosts = btnEmptyAddPosts;
        this.btnMove = btnMove;
        this.cbSelectAll = cbSelectAll;
        this.emptyView = emptyView;
        this.flEmptyState = flEmptyState;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.titleToolBar = titleToolBar;
        this.tvEmptyText = tvEmptyText;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same view passed to bind, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityCollectionDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean
            attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root;
        // LayoutInflater returns the parent instead when it attaches. The root is then added by
        // hand below.
        View root = inflater.inflate(ItemDetailResources.layout.activity_collection_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block at the first one that is missing.
        int id;
        // id is reassigned before each lookup, so after any break it holds the id of the view that
        // was not found.
        missingId: {
            id = ItemDetailResources.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = ItemDetailResources.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = ItemDetailResources.id.btn_empty_add_posts;
            TextView btnEmptyAddPosts = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyAddPosts == null) {
                break missingId;
            }

            id = ItemDetailResources.id.btn_move;
            TextView btnMove = ViewBindings.findChildViewById(rootView, id);
            if (btnMove == null) {
                break missingId;
            }

            id = ItemDetailResources.id.cb_select_all;
            View cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = ItemDetailResources.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ItemDetailResources.id.fl_empty_state;
            FrameLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (flEmptyState == null) {
                break missingId;
            }

            id = ItemDetailResources.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ItemDetailResources.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = ItemDetailResources.id.title_tool_bar;
            TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolBar == null) {
                break missingId;
            }

            id = ItemDetailResources.id.tv_empty_text;
            TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = ItemDetailResources.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast fails with
            // ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityCollectionDetailBinding((ConstraintLayout) rootView, bottomBar,
                    btnDelete, btnEmptyAddPosts, btnMove, cbSelectAll, emptyView, flEmptyState,
                    refreshLayout, rv, titleToolBar, tvEmptyText, tvSelectAll);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The same message is reported before the exception is thrown, so the failure is recorded
        // even if a caller catches the exception.
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // Callers get an exception when any required view is missing, not null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
