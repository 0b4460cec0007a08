/*
 * Binds the feedback-sent page's layout by hand. The constructor looks up the back and close
 * buttons by id, and because the binding has no variables or observed fields, each binding hook
 * below does nothing. Callers get an instance from inflate, which builds the layout, or from bind
 * on a view already inflated from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of submit_feedback_success_fragment (NavigationFragment, the page after a feedback is sent): its views are found by id. */
public class SubmitFeedbackSuccessFragmentBinding extends ViewDataBinding {

    @NonNull public final View backButton;
    @NonNull public final View closeButton;

    public SubmitFeedbackSuccessFragmentBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // never reacts.
        super(component, root, 0);
        this.backButton = root.findViewById(com.brimeto.android.R.id.back_button);
        this.closeButton = root.findViewById(com.brimeto.android.R.id.close_button);
        // Tags the root with this binding, so a later lookup of the binding from the same view
        // finds this instance.
        setRootTag(root);
    }

    @NonNull
    public static SubmitFeedbackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.submit_feedback_success_fragment, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubmitFeedbackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitFeedbackSuccessFragmentBinding bind(@NonNull View view) {
        return (SubmitFeedbackSuccessFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.submit_feedback_success_fragment);
    }

    /**
     * The layout has no variables or expressions, so nothing is written to the views, and
     * hasPendingBindings reports false to match.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
