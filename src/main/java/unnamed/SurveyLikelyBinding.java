/*
 * Abstract data-binding class for a survey question page with a container, an image, a slider,
 * title, subtitle and option texts, start and end labels, and a divider. All its inflate and bind
 * overloads route to ViewDataBinding with one layout resource. Where no component is passed, they
 * fall back to the default binding component. The class declares no bound variables of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.survey.ui.view.UserSurveySlider;
import com.fd.mod.usersettings.R;

public abstract class SurveyLikelyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final UserSurveySlider slider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final View divider;

    /**
     * Receives views already resolved from the layout. It passes the component, root and
     * observed-field count up, then stores the views unchanged.
     */
    public SurveyLikelyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ImageView imageView, UserSurveySlider slider,
            TextView titleText, TextView subtitleText, TextView optionText, TextView startText,
            TextView endText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.slider = slider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionText = optionText;
        this.startText = startText;
        this.endText = endText;
        this.divider = divider;
    }

    @NonNull
    public static SurveyLikelyBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component, then the two-argument overload inflates with no parent.
        return inflate(inflater, BindingDefaults.defaultComponent());
    }

    @NonNull
    public static SurveyLikelyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, BindingDefaults.defaultComponent());
    }

    @Deprecated
    @NonNull
    public static SurveyLikelyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot,
            @Nullable2 Object bindingComponent) {
        // attachToRoot decides whether the view is added to root. The cast relies on the binding
        // built for this layout being of this type.
        return (SurveyLikelyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_survey_likely, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SurveyLikelyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 Object bindingComponent) {
        // With no parent, the root element's layout params are not applied, and the caller must
        // add getRoot() itself.
        return (SurveyLikelyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_survey_likely, null, false, bindingComponent);
    }

    public static SurveyLikelyBinding bind(@NonNull View view) {
        // Only for a view that was already inflated from this layout.
        return bind(view, BindingDefaults.defaultComponent());
    }

    @Deprecated
    public static SurveyLikelyBinding bind(@NonNull View view,
            @Nullable2 Object bindingComponent) {
        // ViewDataBinding.bind takes the component first, the reverse of this method's parameter
        // order.
        return (SurveyLikelyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_survey_likely);
    }
}
