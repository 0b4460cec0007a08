/*
 * Holds the views of common_alert_dialog, each looked up by id once. inflate builds the layout
 * detached, adds it to the parent only when asked, and then passes it to bind. bind finds the
 * image and the three text views and hands them to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of layout common_alert_dialog: its root and the views its screen reads, found by id. */
public final class CommonAlertDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView clContent;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvLeftBtn;

    @NonNull
    public final TextView tvRightBtn;

    /**
     * Only bind calls this constructor. The order of its arguments must match the order of the ids
     * bind looks up.
     */
    private CommonAlertDialogBinding(@NonNull View rootView, @NonNull ImageView clContent, @NonNull TextView tvMsg, @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvMsg = tvMsg;
        this.tvLeftBtn = tvLeftBtn;
        this.tvRightBtn = tvRightBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. A dialog sets the returned root as its content
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With the inflate flag false, root is always the inflated layout itself. Attaching
        // happens on the next line, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.common_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonAlertDialogBinding bind(@NonNull View rootView) {
        // Looks up cl_content, tv_msg, tv_left_btn and tv_right_btn under rootView, in the
        // constructor's argument order.
        return new CommonAlertDialogBinding(rootView, rootView.findViewById(R.id.cl_content), rootView.findViewById(R.id.tv_msg), rootView.findViewById(R.id.tv_left_btn), rootView.findViewById(R.id.tv_right_btn));
    }
}
