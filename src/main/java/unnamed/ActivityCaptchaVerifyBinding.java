/*
 * Binds the activity_captcha_verify layout to CaptchaVerifyBinding by finding its eight views by
 * id in the constructor. The layout has no variables or bound expressions, so every rebind hook is
 * empty and the binding never reports pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_captcha_verify (the CaptchaVerifyBinding that CaptchaVerifyActivity uses): its views are found by id. */
public class ActivityCaptchaVerifyBinding extends CaptchaVerifyBinding {

    public ActivityCaptchaVerifyBinding(@Nullable Object component, @NonNull View root) {
        // Passes 0 observable fields, then the eight views in the order the superclass constructor
        // takes them; findViewById yields null for any id the inflated layout lacks.
        super(component, root, 0,
                root.findViewById(com.brimeto.android.R.id.sms_confirmation_view),
                root.findViewById(com.brimeto.android.R.id.image_view),
                root.findViewById(com.brimeto.android.R.id.status_bar_view),
                root.findViewById(com.brimeto.android.R.id.captcha_title_view),
                root.findViewById(com.brimeto.android.R.id.captcha_subtitle_view),
                root.findViewById(com.brimeto.android.R.id.captcha_tip_view),
                root.findViewById(com.brimeto.android.R.id.captcha_hint_view),
                root.findViewById(com.brimeto.android.R.id.captcha_submit_view));
        // Attaches this binding to the root so that a later bind or DataBindingUtil.getBinding on
        // that view returns it instead of building another.
        setRootTag(root);
    }

    @NonNull
    public static ActivityCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_captcha_verify, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated activity_captcha_verify, because the library's
     * result is cast to this class.
     */
    @NonNull
    public static ActivityCaptchaVerifyBinding bind(@NonNull View view) {
        return (ActivityCaptchaVerifyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_captcha_verify);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, since no variable or expression ever marks work as pending.
     */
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
