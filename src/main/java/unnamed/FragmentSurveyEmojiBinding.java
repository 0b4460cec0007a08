/*
 * The constructor finds eleven views by id and passes them, with zero local fields, to the
 * superclass in the order its parameters expect, then tags the root. The layout has no
 * expressions, so every data binding hook below is a no-op that reports nothing pending and
 * accepts no variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimeto.android.R;

/** The usersettings mapper's binding of fragment_survey_emoji: the SurveyEmojiBinding views, found by id. */
public class FragmentSurveyEmojiBinding extends SurveyEmojiBinding {

    public FragmentSurveyEmojiBinding(@Nullable Object component, @NonNull View root) {
        // Argument order is positional. Swapping two lookups of the same type, such as iv_emoji1
        // and iv_emoji2, would compile but wire the wrong views.
        super(component, root, 0,
                (ImageView) root.findViewById(R.id.iv_back),
                (LinearLayout) root.findViewById(R.id.ll_content),
                (TextView) root.findViewById(R.id.tv_title),
                (TextView) root.findViewById(R.id.tv_desc),
                (ImageView) root.findViewById(R.id.iv_emoji1),
                (ImageView) root.findViewById(R.id.iv_emoji2),
                (ImageView) root.findViewById(R.id.iv_emoji3),
                (ImageView) root.findViewById(R.id.iv_emoji4),
                (ImageView) root.findViewById(R.id.iv_emoji5),
                (TextView) root.findViewById(R.id.tv_status),
                (TextView) root.findViewById(R.id.tv_submit));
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
