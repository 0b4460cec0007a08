/*
 * Wraps the phone verification-code layout in typed view references, with one final field per
 * view. Callers get an instance from inflate, which builds the layout from an inflater, or from
 * bind, which wraps a view tree that already exists. Both paths pass the layout id to the
 * data-binding library. The one-argument forms fill in the default binding component. The class
 * holds no variables and no dirty state, so each binding callback either does nothing or reports
 * false, and callers read and write the views through the fields.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fd.mod.login.R;
import com.brimeto.android.view.smsconfirmationview.SmsConfirmationView;

public class ActivityBindPhoneVerifyCodeBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final TextView actionText;
	@NonNull
	public final TextView countdownText;
	@NonNull
	public final TextView errorText;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView phoneText;
	@NonNull
	public final SmsConfirmationView smsConfirmationView;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView tipText;
	@NonNull
	public final TextView titleText;
 /**
  * Stores each view exactly as passed. The parameter order differs from the field order, so a new
  * view needs both a parameter in the right place and its own assignment.
  */
 public ActivityBindPhoneVerifyCodeBinding(Object bindingComponent, View root, int localFieldCount
, SmsConfirmationView smsConfirmationView, ImageView imageView, TextView titleText, TextView subtitleText, TextView tipText, TextView phoneText, TextView countdownText, TextView errorText, TextView actionText
) {
		super(bindingComponent, root, localFieldCount);
		this.smsConfirmationView = smsConfirmationView;
		this.imageView = imageView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.tipText = tipText;
		this.phoneText = phoneText;
		this.countdownText = countdownText;
		this.errorText = errorText;
		this.actionText = actionText;
	}

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public ActivityBindPhoneVerifyCodeBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // Each id is looked up under root with findViewById, which returns null for an id that is
        // not in that tree. Each cast assumes the layout declares that view with the matching
        // type. The local field count is 0 because nothing is observed.
        this(bindingComponent, root, 0,
                (SmsConfirmationView) root.findViewById(com.fd.mod.login.R.id.sms_confirmation_view),
                (ImageView) root.findViewById(com.fd.mod.login.R.id.image_view),
                (TextView) root.findViewById(com.fd.mod.login.R.id.title_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.subtitle_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.phone_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.countdown_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.error_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.action_text));
        // Tags root with this binding, which is how the library later finds the binding again from
        // its view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, so there is never work to flush.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

	@NonNull
	public static ActivityBindPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component and falls through to the form that inflates with no parent
		// and no attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityBindPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityBindPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The library inflates the layout using root's layout parameters and attaches it only when
		// attachToRoot is true. The result is cast to this type.
		return (ActivityBindPhoneVerifyCodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone_verify_code, root, attachToRoot, bindingComponent);
	}
	@NonNull
	@Deprecated
	public static ActivityBindPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ActivityBindPhoneVerifyCodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone_verify_code, null, false, bindingComponent);
	}
	public static ActivityBindPhoneVerifyCodeBinding bind(@NonNull View view) {
		// Wraps an already inflated view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityBindPhoneVerifyCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivityBindPhoneVerifyCodeBinding)bind(bindingComponent, view, R.layout.activity_bind_phone_verify_code);
	}
}
