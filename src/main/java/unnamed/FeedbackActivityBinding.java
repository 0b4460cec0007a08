/*
 * View binding for the feedback activity layout, whose root is a FrameLayout that also serves as
 * the content frame. Both inflate overloads end in bind(), which casts the given root and wraps
 * it, and the one-argument form inflates with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brimeto.android.R;

public final class FeedbackActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    public FeedbackActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true, the root is added
        // afterwards with addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.feed_back_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The root is itself the content frame, so both fields reference the same FrameLayout.
            // A root that is not a FrameLayout throws ClassCastException.
            FrameLayout contentFrame = (FrameLayout) rootView;
            return new FeedbackActivityBinding((FrameLayout) rootView, contentFrame);
        } else {
            Preconditions3.checkNotNull("rootView");
            return null;
        }
    }
}
