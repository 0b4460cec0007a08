/*
 * Gives typed access to the emoji survey screen's views: a back button, the content column, title
 * and description, five emoji images, a status line and a submit button. inflate builds the layout
 * through DataBindingUtil and returns its binding, and bind returns the binding of a view already
 * inflated from it. Because the class is abstract, instances come only from a subclass for this
 * layout.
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
import com.brimeto.android.R;

/** Data binding of layout fragment_survey_emoji: the views its users reach by field. */
public abstract class SurveyEmojiBinding extends ViewDataBinding {
    @NonNull public final ImageView backButton;
    @NonNull public final LinearLayout content;
    @NonNull public final TextView titleText;
    @NonNull public final TextView descText;
    @NonNull public final ImageView emoji1;
    @NonNull public final ImageView emoji2;
    @NonNull public final ImageView emoji3;
    @NonNull public final ImageView emoji4;
    @NonNull public final ImageView emoji5;
    @NonNull public final TextView statusText;
    @NonNull public final TextView submitButton;

    /**
     * The views arrive in field order. The five emoji images share one type, so two swapped
     * arguments would still compile.
     */
    protected SurveyEmojiBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, LinearLayout content, TextView titleText, TextView descText, ImageView emoji1, ImageView emoji2, ImageView emoji3, ImageView emoji4, ImageView emoji5, TextView statusText, TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.content = content;
        this.titleText = titleText;
        this.descText = descText;
        this.emoji1 = emoji1;
        this.emoji2 = emoji2;
        this.emoji3 = emoji3;
        this.emoji4 = emoji4;
        this.emoji5 = emoji5;
        this.statusText = statusText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static SurveyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds the returned root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_survey_emoji, root, attachToRoot);
    }

    /**
     * For a view already inflated from fragment_survey_emoji.
     */
    public static SurveyEmojiBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
