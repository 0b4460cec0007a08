/*
 * The constructor finds six views by id and passes them, with zero local fields, to the superclass
 * in parameter order, then tags the root. Without expressions or variables, each data binding hook
 * is a no-op returning false where a result is needed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.R;

/** The usersettings mapper's binding of fragment_survey_word: the SurveyWordBinding views, found by id. */
public class FragmentSurveyWordBinding extends SurveyWordBinding {

    public FragmentSurveyWordBinding(@Nullable Object component, @NonNull View root) {
        // content_layout is cast to LinearLayout here and option_container to ConstraintLayout, so
        // each id must hold that view type.
        super(component, root, 0,
                (LinearLayout) root.findViewById(R.id.content_layout),
                (ImageView) root.findViewById(R.id.iv_close),
                (TextView) root.findViewById(R.id.tv_title),
                (TextView) root.findViewById(R.id.tv_subtitle),
                (ConstraintLayout) root.findViewById(R.id.option_container),
                (TextView) root.findViewById(R.id.tv_submit));
        // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings does nothing.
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
