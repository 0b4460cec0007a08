/*
 * A plain view binding for the withdraw phone check layout, with no data binding machinery: it
 * keeps the root LinearLayout and looks up the title bar, fragment container and loading view by
 * id. inflate inflates unattached, adds the view to the parent when asked and then binds it. bind
 * casts the given root to LinearLayout and builds a new binding on each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.mod.wallet.R;

/** View binding of activity_withdraw_verify_phone (the withdraw phone check): title bar, the phone fragment's container, the state view. */
public final class ActivityWithdrawVerifyPhoneBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.fd.common.view.TitleToolBar titleBar;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fcvContent;

    @NonNull
    public final com.brimeto.lib.view.EmptyView loadingView;

    /**
     * Private, so every instance comes from bind, which does the cast.
     */
    private ActivityWithdrawVerifyPhoneBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.fcvContent = rootView.findViewById(R.id.fcv_content);
        // A missing id leaves its field null despite @NonNull.
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the same LinearLayout that bind was given.
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.activity_withdraw_verify_phone, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawVerifyPhoneBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityWithdrawVerifyPhoneBinding((android.widget.LinearLayout) rootView);
    }
}
