package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_feedback_submit_photo: its views are found by id. */
public class ItemFeedbackSubmitPhotoBinding extends ViewDataBinding {

    public ItemFeedbackSubmitPhotoBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static ItemFeedbackSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_feedback_submit_photo, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFeedbackSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackSubmitPhotoBinding bind(@NonNull View view) {
        return (ItemFeedbackSubmitPhotoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_feedback_submit_photo);
    }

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
