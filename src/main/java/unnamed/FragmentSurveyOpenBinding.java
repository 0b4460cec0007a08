/*
 * The constructor finds six views by id and passes them, with zero local fields, to the superclass
 * in parameter order, then tags the root. Without expressions, the data binding hooks do nothing,
 * report no pending work and reject every variable.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimeto.android.R;

/** The usersettings mapper's binding of fragment_survey_open: the SurveyOpenBinding views, found by id. */
public class FragmentSurveyOpenBinding extends SurveyOpenBinding {

    public FragmentSurveyOpenBinding(@Nullable Object component, @NonNull View root) {
        // The order is positional: view_outside goes first and tv_submit last; et_content must be
        // an EditText.
        super(component, root, 0,
                (View) root.findViewById(R.id.view_outside),
                (LinearLayout) root.findViewById(R.id.layout_content),
                (TextView) root.findViewById(R.id.tv_question),
                (TextView) root.findViewById(R.id.tv_choice),
                (EditText) root.findViewById(R.id.et_content),
                (TextView) root.findViewById(R.id.tv_submit));
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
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
