/*
 * Binds the dialog_refund_tip layout: inflate builds the view tree from the layout resource and
 * hands it to bind, which looks up seven required children by id and wraps them with the root in
 * one object. Callers use getRoot and the public view fields, and nothing here changes those
 * fields after construction.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogRefundTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View box;

    @NonNull
    public final View dividerMid;

    @NonNull
    public final View lineVertical;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTip;

    public DialogRefundTipBinding(@NonNull ConstraintLayout rootView, @NonNull View box,
            @NonNull View dividerMid, @NonNull View lineVertical, @NonNull TextView title,
            @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.box = box;
        this.dividerMid = dividerMid;
        this.lineVertical = lineVertical;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRefundTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRefundTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added
        // afterwards with addView, so parent must be non-null in that case or a
        // NullPointerException follows.
        View root = inflater.inflate(com.fd.mod.refund.R.layout.dialog_refund_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRefundTipBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a break leaves the block it
        // names the first view that was not found.
        int id;
        missingId: {
            id = com.fd.mod.refund.R.id.box;
            View box = ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            id = com.fd.mod.refund.R.id.divider_mid;
            View dividerMid = ViewBindings.findChildViewById(rootView, id);
            if (dividerMid == null) {
                break missingId;
            }

            id = com.fd.mod.refund.R.id.line_vertical;
            View lineVertical = ViewBindings.findChildViewById(rootView, id);
            if (lineVertical == null) {
                break missingId;
            }

            id = com.fd.mod.refund.R.id.title;
            // The cast assumes this id is a TextView in the layout; another view type throws
            // ClassCastException here, and the same holds for the three casts below.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.fd.mod.refund.R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = com.fd.mod.refund.R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = com.fd.mod.refund.R.id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; rootView itself must be a
            // ConstraintLayout or this cast throws.
            return new DialogRefundTipBinding((ConstraintLayout) rootView, box, dividerMid,
                    lineVertical, title, tvCancel, tvOk, tvTip);
        }
        // The message carries the full resource name of the missing id, resolved through the
        // root's resources; the null return after it is reached only if Preconditions3.fail
        // returns normally.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
