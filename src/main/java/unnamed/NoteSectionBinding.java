/*
 * Wraps message_adapter_content_note_section, whose root must be a LinearLayout. No child views
 * are looked up. The binding only holds the root, and getRoot returns it already typed as
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import com.brimeto.android.R;

/** View binding of layout message_adapter_content_note_section: the views its users reach by field. */
public final class NoteSectionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private NoteSectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching. When attachToParent is true, the root is added
     * to parent afterwards with addView, so the binding still wraps the inflated root itself.
     */
    @NonNull
    public static NoteSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_adapter_content_note_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException if the view passed in is not a LinearLayout.
     */
    @NonNull
    public static NoteSectionBinding bind(@NonNull View rootView) {
        return new NoteSectionBinding((LinearLayout) rootView);
    }
}
