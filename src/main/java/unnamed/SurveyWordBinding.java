/*
 * Gives typed access to the word survey screen's views: the content column, a close icon, title
 * and subtitle, the container holding the options, and the submit button. inflate builds
 * fragment_survey_word through DataBindingUtil, and bind returns the binding of a view already
 * inflated from that layout. The class is abstract, so instances come from a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.R;

/** Data binding of layout fragment_survey_word: the views its users reach by field. */
public abstract class SurveyWordBinding extends ViewDataBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvSubtitle;
    @NonNull public final ConstraintLayout optionContainer;
    @NonNull public final TextView tvSubmit;

    /**
     * A subclass passes the views it found in the inflated layout, in field order; localFieldCount
     * counts the observable fields it watches.
     */
    protected SurveyWordBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView ivClose, TextView tvTitle, TextView tvSubtitle, ConstraintLayout optionContainer, TextView tvSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.optionContainer = optionContainer;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static SurveyWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and an unattached root, so the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_survey_word, root, attachToRoot);
    }

    public static SurveyWordBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
