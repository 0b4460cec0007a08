/*
 * View binding for item_survey_loading_message: a LinearLayout root holding one Lottie animation
 * view. Only bind can construct it, and both inflate overloads end in bind; the one-argument
 * overload inflates with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.android.R;

/** View binding of layout item_survey_loading_message: the views its users reach by field. */
public final class ItemSurveyLoadingMessageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LottieAnimationView loadingAnimation;

    private ItemSurveyLoadingMessageBinding(LinearLayout rootView, LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurveyLoadingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyLoadingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_loading_message, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurveyLoadingMessageBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout and the animation view is found by id under it; a root
        // of another type throws ClassCastException.
        return new ItemSurveyLoadingMessageBinding((LinearLayout) rootView, rootView.findViewById(R.id.loading_animation));
    }
}
