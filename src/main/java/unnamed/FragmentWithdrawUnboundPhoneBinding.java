/*
 * Binds the layout shown when no phone is bound: a title, a body text and the bind-phone action,
 * under a LinearLayout root. The no-parent inflate delegates to the three-argument one, which
 * inflates and then calls bind, so every path ends in bind's cast and the constructor's three id
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.mod.wallet.R;

/** View binding of fragment_withdraw_unbound_phone (no phone bound yet: the ask to bind one). */
public final class FragmentWithdrawUnboundPhoneBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvBindPhone;

    private FragmentWithdrawUnboundPhoneBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvContent = rootView.findViewById(R.id.tv_content);
        this.tvBindPhone = rootView.findViewById(R.id.tv_bind_phone);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawUnboundPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawUnboundPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying layout params; with attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_withdraw_unbound_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawUnboundPhoneBinding bind(@NonNull View rootView) {
        // The view passed in must be the layout's LinearLayout root, or this cast throws
        // ClassCastException.
        return new FragmentWithdrawUnboundPhoneBinding((android.widget.LinearLayout) rootView);
    }
}
