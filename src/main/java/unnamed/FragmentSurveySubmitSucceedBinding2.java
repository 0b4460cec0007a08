/*
 * The constructor finds five views by id and passes them, with zero local fields, to the
 * superclass in parameter order, then tags the root. There are no expressions, so the data binding
 * hooks do nothing, report no pending work and accept no variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fd.mod.usersettings.R;

/** The usersettings mapper's binding of fragment_survey_submit_succeed: the FragmentSurveySubmitSucceedBinding views, found by id. */
public class FragmentSurveySubmitSucceedBinding2 extends FragmentSurveySubmitSucceedBinding {

    public FragmentSurveySubmitSucceedBinding2(@Nullable Object component, @NonNull View root) {
        // view_background and view_bottom are kept as plain Views; content_layout must be a
        // ConstraintLayout and iv_icon an ImageView.
        super(component, root, 0,
                (View) root.findViewById(R.id.view_background),
                (ConstraintLayout) root.findViewById(R.id.content_layout),
                (ImageView) root.findViewById(R.id.iv_icon),
                (TextView) root.findViewById(R.id.tv_title),
                (View) root.findViewById(R.id.view_bottom));
        // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
