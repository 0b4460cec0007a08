/*
 * Finds the captcha-send page's seven views in the root by id, in the constructor. inflate and
 * bind go through ViewDataBinding with the default component, so the layout's mapper decides which
 * class is built. Nothing is bound, so every rebind hook is a no-op and no work is ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_captcha_send: its views are found by id. */
public class ActivityCaptchaSendBinding extends ViewDataBinding {
    /**
     * Typed as plain View, as are llRegion, ivClear and btnSend, so only View methods such as
     * click listeners and visibility are available without a cast.
     */
    @NonNull
    public final android.view.View ivBack;

    @NonNull
    public final android.view.View llRegion;

    /**
     * The only input field; callers read the number with getText.
     */
    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.view.View ivClear;

    @NonNull
    public final android.view.View btnSend;

    @NonNull
    public final android.widget.TextView tvCallingCode;

    @NonNull
    public final android.widget.TextView tvRegion;


    public ActivityCaptchaSendBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // findViewById has no presence check here; a missing id leaves its field null.
        this.ivBack = root.findViewById(com.brimeto.android.R.id.iv_back);
        this.llRegion = root.findViewById(com.brimeto.android.R.id.ll_region);
        this.etPhone = root.findViewById(com.brimeto.android.R.id.et_phone);
        this.ivClear = root.findViewById(com.brimeto.android.R.id.iv_clear);
        this.btnSend = root.findViewById(com.brimeto.android.R.id.btn_send);
        this.tvCallingCode = root.findViewById(com.brimeto.android.R.id.tv_calling_code);
        this.tvRegion = root.findViewById(com.brimeto.android.R.id.tv_region);
        // Tags the root so ViewDataBinding can map the view back to this binding.
        setRootTag(root);
    }

    @NonNull
    public static ActivityCaptchaSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The return type is inferred, so if the mapper builds another class the
        // ClassCastException shows at the call site.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_captcha_send, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaptchaSendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the root, and its layout_ attributes are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptchaSendBinding bind(@NonNull View view) {
        // Binds an existing activity_captcha_send root; the cast holds only if the mapper returns
        // this type.
        return (ActivityCaptchaSendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_captcha_send);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since invalidateAll schedules nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
