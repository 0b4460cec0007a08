/*
 * Binds the views of the search module's fragment_category layout: a SearchBar, two RecyclerViews,
 * an EmptyView, a RefreshLayout and a RefreshHeaderView. inflate builds the layout and hands the
 * root to bind, which looks each child up by id in a fixed order and then casts the root to
 * ConstraintLayout. The first id that cannot be found is turned into its resource name and
 * reported through Errors.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.SearchRes;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.component.SearchBar;

public final class CategoryFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SearchBar clS;

    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvStart;

    public CategoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SearchBar clS,
            @NonNull RecyclerView contentView, @NonNull EmptyView emptyView,
            @NonNull RefreshHeaderView refreshHeaderView, @NonNull RefreshLayout refreshLayout,
            @NonNull RecyclerView rvStart) {
        this.rootView = rootView;
        this.clS = clS;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.rvStart = rvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout and ids come from com.fd.mod.search.R rather than this package's R; inflating
        // with parent but attach false gives the root the parent's layout params while still
        // returning the root itself.
        View root = inflater.inflate(com.fd.mod.search.R.layout.fragment_category, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is assigned before each lookup so that, after a break, it names the first missing
        // view; if cl_s and content_view exist but empty_view does not, the message uses
        // empty_view's resource name and no later id is checked.
        missingId: {
            id = com.fd.mod.search.R.id.cl_s;
            SearchBar clS = (SearchBar) ViewBindings.findChildViewById(rootView, id);
            if (clS == null) {
                break missingId;
            }

            id = com.fd.mod.search.R.id.content_view;
            RecyclerView contentView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = com.fd.mod.search.R.id.empty_view;
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = com.fd.mod.search.R.id.refresh_header_view;
            RefreshHeaderView refreshHeaderView = (RefreshHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (refreshHeaderView == null) {
                break missingId;
            }

            id = com.fd.mod.search.R.id.refresh_layout;
            RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.fd.mod.search.R.id.rv_start;
            RecyclerView rvStart = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStart == null) {
                break missingId;
            }

            // The root is cast only once every child is found, so a missing child is reported
            // before a root of the wrong type could raise ClassCastException.
            return new CategoryFragmentBinding((ConstraintLayout) rootView, clS, contentView,
                    emptyView, refreshHeaderView, refreshLayout, rvStart);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only when Errors.fail returns normally.
        return null;
    }
}
