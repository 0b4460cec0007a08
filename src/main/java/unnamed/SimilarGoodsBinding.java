/*
 * View binding for the activity_similar_goods layout that holds the root ConstraintLayout and
 * eight child views as final fields. inflate always inflates without attaching, adds the root to
 * parent itself when asked, and passes the root to bind. bind looks up each child by id in a fixed
 * order; the first view not found ends the lookup and is reported by resource name through
 * Errors.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

/**
 * Instances come from bind, which builds one only after every child view is found.
 */
public final class SimilarGoodsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clReturnTop;

    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReturnTop;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider1;

    /**
     * The arguments go straight into the fields; bind passes rootView, cast to ConstraintLayout,
     * as root.
     */
    public SimilarGoodsBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clReturnTop, @NonNull RecyclerView contentView,
            @NonNull ImageView ivBack, @NonNull ImageView ivReturnTop,
            @NonNull RefreshHeaderView refreshHeaderView, @NonNull RefreshLayout refreshLayout,
            @NonNull TextView tvTitle, @NonNull View vDivider1) {
        this.root = root;
        this.clReturnTop = clReturnTop;
        this.contentView = contentView;
        this.ivBack = ivBack;
        this.ivReturnTop = ivReturnTop;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
        this.vDivider1 = vDivider1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout's root, the same view inflate adds to a parent.
        return root;
    }

    @NonNull
    public static SimilarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterward; when
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_similar_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarGoodsBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Each step sets id before its lookup, so a break carries out the id of the first missing
        // view, and views after it are not searched.
        missingId: {
            id = R.id.cl_return_top;
            // The cast fixes the expected class; a view with this id but of another type throws
            // ClassCastException instead of reaching the missing-view path.
            ConstraintLayout clReturnTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clReturnTop == null) {
                break missingId;
            }

            id = R.id.content_view;
            RecyclerView contentView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_return_top;
            ImageView ivReturnTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReturnTop == null) {
                break missingId;
            }

            id = R.id.refresh_header_view;
            RefreshHeaderView refreshHeaderView = (RefreshHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (refreshHeaderView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider1;
            // No cast here, so a view of any type can fill vDivider1.
            View vDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider1 == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout for this cast to succeed.
            return new SimilarGoodsBinding((ConstraintLayout) rootView, clReturnTop, contentView,
                    ivBack, ivReturnTop, refreshHeaderView, refreshLayout, tvTitle, vDivider1);
        }
        // getResourceName gives the full name in the form package:id/tv_title, for example when
        // tv_title was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Errors.fail returns normally.
        return null;
    }
}
