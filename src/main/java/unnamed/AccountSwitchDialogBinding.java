/*
 * View binding for the account switch dialog, with no bound expressions or dirty state. Every
 * inflate overload ends in bind, which looks up the switch button, the cancel button and the
 * content text by id and stores them with the root. One instance is built for each call, and
 * callers then read the three public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of layout account_switch_dialog: its root and the views its screen reads, found by id. */
public final class AccountSwitchDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView switchAccountButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView contentText;

    /**
     * Private, so instances are made only through bind and the inflate overloads.
     */
    private AccountSwitchDialogBinding(@NonNull View rootView, @NonNull TextView switchAccountButton, @NonNull TextView cancelButton, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.switchAccountButton = switchAccountButton;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params from the layout file are not applied and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSwitchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params; the root is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.account_switch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSwitchDialogBinding bind(@NonNull View rootView) {
        // Looks up each view only under the root passed in, so that root must hold all three ids.
        return new AccountSwitchDialogBinding(rootView, rootView.findViewById(R.id.switch_account_button), rootView.findViewById(R.id.cancel_button), rootView.findViewById(R.id.content_text));
    }
}
