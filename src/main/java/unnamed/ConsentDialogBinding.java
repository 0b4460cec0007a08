/*
 * Holds the consent dialog's root and its title, policy, accept and decline text views. The
 * constructor finds each of them under the root that inflate produces.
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

/** View binding of dialog_consent_privacy_policy (ConsentPolicyDialog). */
public final class ConsentDialogBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvPolicy;
    @NonNull public final TextView tvAccept;
    @NonNull public final TextView tvDecline;

    /**
     * The four views are looked up under whatever view is passed in as rootView.
     */
    private ConsentDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvPolicy = rootView.findViewById(R.id.tv_policy);
        tvAccept = rootView.findViewById(R.id.tv_accept);
        tvDecline = rootView.findViewById(R.id.tv_decline);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to inflate. When it is true, inflate returns the parent, so
        // the binding's root, and every findViewById search, become the parent.
        return new ConsentDialogBinding(inflater.inflate(R.layout.dialog_consent_privacy_policy, parent, attachToParent));
    }
}
