/*
 * View binding for the drafts entry layout: inflate loads the layout and passes the root to bind,
 * which finds six required children by id and stores them with the root in an immutable holder.
 * Lookups run in a fixed order from the cover frame to the mask view, and the first missing one
 * ends the search and is reported by its resource name. The mask is kept as a plain View, since
 * its id lookup needs no cast.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.CommonResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class WallDraftsEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivDrafts;

    @NonNull
    public final LinearLayout llPill;

    @NonNull
    public final TextView tvDrafts;

    @NonNull
    public final View viewMask;

    public WallDraftsEntryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flCover,
            @NonNull ShapeableImageView ivCover, @NonNull ImageView ivDrafts,
            @NonNull LinearLayout llPill, @NonNull TextView tvDrafts, @NonNull View viewMask) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivCover = ivCover;
        this.ivDrafts = ivDrafts;
        this.llPill = llPill;
        this.tvDrafts = tvDrafts;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallDraftsEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallDraftsEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added afterwards, so a
        // non-null parent is required in that case.
        View root = inflater.inflate(CommonResources.layout.item_wall_drafts_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallDraftsEntryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves the first missing view's id for
        // the message. Example: if iv_drafts is absent, the message names iv_drafts and ll_pill,
        // tv_drafts and view_mask are never looked up.
        missingId: {
            id = CommonResources.id.fl_cover;
            FrameLayout flCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCover == null) {
                break missingId;
            }

            id = CommonResources.id.iv_cover;
            ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = CommonResources.id.iv_drafts;
            ImageView ivDrafts = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDrafts == null) {
                break missingId;
            }

            id = CommonResources.id.ll_pill;
            LinearLayout llPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPill == null) {
                break missingId;
            }

            id = CommonResources.id.tv_drafts;
            TextView tvDrafts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDrafts == null) {
                break missingId;
            }

            id = CommonResources.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new WallDraftsEntryBinding((ConstraintLayout) rootView, flCover, ivCover,
                    ivDrafts, llPill, tvDrafts, viewMask);
        }
        // id holds the first view that could not be found
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        // Reached only if the fail call returns normally.
        return null;
    }
}
