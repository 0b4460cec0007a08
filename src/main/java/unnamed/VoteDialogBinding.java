/*
 * Gives the vote dialog's screen its inflated root and its agree and disagree buttons. Both
 * inflate overloads lead to bind, which finds the two buttons by id under the given root and hands
 * them to the private constructor.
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

/** View binding of layout dialog_google_play_vote: its root and the views its screen reads, found by id. */
public final class VoteDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** The data the layout shows (a data-binding variable, set by the screen). */
    @Nullable
    public java.io.Serializable voteStyle;

    @NonNull
    public final TextView agreeButton;

    @NonNull
    public final TextView disagreeButton;

    private VoteDialogBinding(@NonNull View rootView, @NonNull TextView agreeButton, @NonNull TextView disagreeButton) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so the binding's root is the dialog view; it is added to the parent separately when
        // asked.
        View root = inflater.inflate(R.layout.dialog_google_play_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoteDialogBinding bind(@NonNull View rootView) {
        return new VoteDialogBinding(rootView, rootView.findViewById(R.id.agree_button), rootView.findViewById(R.id.disagree_button));
    }
}
