/*
 * Holds the views of the phone sign-in layout as final fields for data binding. A concrete
 * subclass finds the views and passes them to the protected constructor. The constructor hands the
 * binding component, the root and the observable-field count up to ViewDataBinding, then stores
 * each view. The base holds no binding logic of its own.
 */
package unnamed;

import android.view.View;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fd.mod.login.view.PhoneCodeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of LoginPhoneBinding2's layout, in the order its constructor hands them on.
 */
public abstract class LoginPhoneBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ConstraintLayout clPhone;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llRegion;

    /**
     * A custom view from the login module, not a platform widget.
     */
    @NonNull
    public final PhoneCodeView phoneCodeView;

    /**
     * An included layout, exposed as its own binding rather than as a view.
     */
    @NonNull
    public final TitleCommonBinding titleCommon;

    @NonNull
    public final TextView tvLabelCode;

    @NonNull
    public final TextView tvLabelPhone;

    @NonNull
    public final TextView tvLabelRegion;

    @NonNull
    public final TextView tvPhoneCode;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View viewLine;

    /**
     * The subclass must pass the views in this parameter order. Several parameters share the
     * TextView type, so a swapped pair would still compile and store the wrong views.
     */
    protected LoginPhoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnSubmit,
            ConstraintLayout clPhone,
            EditText etPhone,
            LinearLayout llRegion,
            PhoneCodeView phoneCodeView,
            TitleCommonBinding titleCommon,
            TextView tvLabelCode,
            TextView tvLabelPhone,
            TextView tvLabelRegion,
            TextView tvPhoneCode,
            TextView tvRegion,
            TextView tvTips,
            View viewLine) {
        // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.clPhone = clPhone;
        this.etPhone = etPhone;
        this.llRegion = llRegion;
        this.phoneCodeView = phoneCodeView;
        this.titleCommon = titleCommon;
        this.tvLabelCode = tvLabelCode;
        this.tvLabelPhone = tvLabelPhone;
        this.tvLabelRegion = tvLabelRegion;
        this.tvPhoneCode = tvPhoneCode;
        this.tvRegion = tvRegion;
        this.tvTips = tvTips;
        this.viewLine = viewLine;
    }
}
