/*
 * Binds the tip dialog layout to typed fields: inflate builds the view tree from the layout
 * resource, bind finds four child views by ID, and the constructor stores them with the root
 * ConstraintLayout. If any child is absent, bind reports that resource name and returns null
 * instead of a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.R;

public final class DialogTipBinding implements ViewBinding {
    @NonNull
    public final View boxView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ConstraintLayout rootLayout;
    public DialogTipBinding(@NonNull ConstraintLayout rootLayout, @NonNull View boxView,
            @NonNull View dividerView, @NonNull TextView okText, @NonNull TextView tipText) {
        this.rootLayout = rootLayout;
        this.boxView = boxView;
        this.dividerView = dividerView;
        this.okText = okText;
        this.tipText = tipText;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the labeled block with id still holding the ID it could not
        // find; lookups run box, divider, ok, tip, so the first missing one is reported.
        missingId: {
            id = R.id.box;
            View boxView = ViewBindings.findChildViewById(rootView, id);
            if (boxView == null) {
                break missingId;
            }
            id = R.id.divider_mid;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView okText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tipText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogTipBinding((ConstraintLayout) rootView, boxView, dividerView, okText,
                    tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means bind always receives
        // the inflated root itself; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
