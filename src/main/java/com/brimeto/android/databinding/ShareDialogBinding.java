/*
 * Holds the views of the share dialog layout. inflate creates the layout and passes its root to
 * bind, which finds the title text and image, the close button, the channel and tool rows and the
 * cancel text by id, and keeps them with the root.
 */
package com.brimeto.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** View binding of layout share_dialog: the views its users reach by field. */
public final class ShareDialogBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so it must be the root of this layout.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivTitleImage;
    @NonNull public final ImageView ivClose;
    @NonNull public final LinearLayout llShareChannels;
    @NonNull public final LinearLayout llShareTools;
    @NonNull public final TextView tvCancel;

    private ShareDialogBinding(LinearLayout rootView, TextView tvTitle, ImageView ivTitleImage, ImageView ivClose, LinearLayout llShareChannels, LinearLayout llShareTools, TextView tvCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivTitleImage = ivTitleImage;
        this.ivClose = ivClose;
        this.llShareChannels = llShareChannels;
        this.llShareTools = llShareTools;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's XML layout params are not applied; callers that need them pass
        // the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that root is the layout's own root and not the parent; the
        // root is added below instead, which is why attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        return new ShareDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.iv_title_image), rootView.findViewById(R.id.iv_close), rootView.findViewById(R.id.ll_share_channels), rootView.findViewById(R.id.ll_share_tools), rootView.findViewById(R.id.tv_cancel));
    }
}
