/*
 * Holds the views of the note guide pop-up layout. The root ConstraintLayout is also the
 * container, and the guide content view is looked up by its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of note_guide_popup: the guide laid over the note detail's header after "more products". */
public final class GuidePopupBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout clContainer;
    @NonNull public final View guideContent;

    private GuidePopupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The layout's root is the container itself, so both fields refer to the same view.
        this.clContainer = rootView;
        // This is a plain id lookup; the field is null if the layout has no view with that id.
        this.guideContent = rootView.findViewById(R.id.guide_content);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. When asked, the caller's parent gets the root
        // added afterwards, so the binding is built the same way in both cases.
        View root = inflater.inflate(R.layout.note_guide_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GuidePopupBinding((ConstraintLayout) root);
    }
}
