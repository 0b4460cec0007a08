/*
 * The constructor finds nine views by id and passes them, with zero local fields, to the
 * superclass in parameter order, then tags the root. The layout has no expressions, so the data
 * binding hooks are no-ops that never report pending work or accept a variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fd.mod.survey.ui.view.UserSurveySlider;
import com.fd.mod.usersettings.R;

/** The usersettings mapper's binding of fragment_survey_likely: the SurveyLikelyBinding views, found by id. */
public class FragmentSurveyLikelyBinding extends SurveyLikelyBinding {

    public FragmentSurveyLikelyBinding(@Nullable Object component, @NonNull View root) {
        // slider is cast to UserSurveySlider, so that id must hold that view type. divider is kept
        // as a plain View.
        super(component, root, 0,
                (ConstraintLayout) root.findViewById(R.id.container),
                (ImageView) root.findViewById(R.id.iv_close),
                (UserSurveySlider) root.findViewById(R.id.slider),
                (TextView) root.findViewById(R.id.tv_title),
                (TextView) root.findViewById(R.id.tv_subtitle),
                (TextView) root.findViewById(R.id.tv_option),
                (TextView) root.findViewById(R.id.tv_start),
                (TextView) root.findViewById(R.id.tv_end),
                (View) root.findViewById(R.id.divider));
        // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Left empty because there are no expressions to rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
