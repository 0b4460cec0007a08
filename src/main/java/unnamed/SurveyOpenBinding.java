/*
 * Gives typed access to the open-question survey's views: an outer view, the content column, the
 * question and choice texts, the text field and the submit button. inflate builds
 * fragment_survey_open through DataBindingUtil, and bind returns the binding of a view already
 * inflated from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** Data binding of layout fragment_survey_open: the views its users reach by field. */
public abstract class SurveyOpenBinding extends ViewDataBinding {
    @NonNull public final View viewOutside;
    @NonNull public final LinearLayout layoutContent;
    @NonNull public final TextView tvQuestion;
    @NonNull public final TextView tvChoice;
    @NonNull public final EditText etContent;
    @NonNull public final TextView tvSubmit;

    /**
     * The views arrive in field order. The three TextView parameters share a type, so swapping any
     * two of them would still compile.
     */
    protected SurveyOpenBinding(Object bindingComponent, View root, int localFieldCount, View viewOutside, LinearLayout layoutContent, TextView tvQuestion, TextView tvChoice, EditText etContent, TextView tvSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.viewOutside = viewOutside;
        this.layoutContent = layoutContent;
        this.tvQuestion = tvQuestion;
        this.tvChoice = tvChoice;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static SurveyOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_survey_open, root, attachToRoot);
    }

    public static SurveyOpenBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
