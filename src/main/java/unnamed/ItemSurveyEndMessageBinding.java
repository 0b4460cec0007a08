/*
 * View binding for the item_survey_end_message layout: a LinearLayout root with a content text and
 * a close-hint text. The constructor is private, so instances come only from bind, called either
 * on an existing view or after inflate has built the tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** View binding of layout item_survey_end_message: the views its users reach by field. */
public final class ItemSurveyEndMessageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView contentText;
    @NonNull public final TextView closeHintText;

    private ItemSurveyEndMessageBinding(LinearLayout rootView, TextView contentText, TextView closeHintText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.closeHintText = closeHintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurveyEndMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyEndMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand when asked keeps the
        // parent's layout params without attaching twice; a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_survey_end_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurveyEndMessageBinding bind(@NonNull View rootView) {
        // The two text views are found with findViewById on the root, in argument order; the root
        // cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ItemSurveyEndMessageBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_content), rootView.findViewById(R.id.tv_close_hint));
    }
}
