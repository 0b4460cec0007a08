package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.view.PhoneCodeView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The generated base of activity_modify_uuid's binding (DebugPhoneLoginBinding, the debug uuid page): phone entry, code
 * verification and the test-uuid section; fields in its super call's order, named as ModifyUuidActivity reads them.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull public final TextView sendCodeButton;
    @NonNull public final ConstraintLayout phoneInputLayout;
    @NonNull public final ConstraintLayout regionSelector;
    @NonNull public final ConstraintLayout phoneSection;
    @NonNull public final ConstraintLayout verifyCodeSection;
    @NonNull public final EditText phoneInput;
    @NonNull public final EditText uuidInput;
    @NonNull public final ImageView back;
    @NonNull public final ImageView ivGoRegion;
    @NonNull public final ConstraintLayout testUuidSection;
    @NonNull public final PhoneCodeView phoneCodeView;
    @NonNull public final SwitchButton testUuidSwitch;
    @NonNull public final TextView copyButton;
    @NonNull public final TextView tvLabelRegion;
    @NonNull public final TextView phoneText;
    @NonNull public final TextView tvPhoneNumAvailable;
    @NonNull public final TextView callingCode;
    @NonNull public final TextView phoneErrorTip;
    @NonNull public final TextView regionName;
    @NonNull public final TextView resetButton;
    @NonNull public final TextView tvSendTips;
    @NonNull public final TextView submitButton;
    @NonNull public final TextView verifyButton;
    @NonNull public final TextView tvTestUuid;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvTitleVerify;
    @NonNull public final Group testUuidPanel;
    @NonNull public final View viewLine;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, TextView sendCodeButton,
            ConstraintLayout phoneInputLayout, ConstraintLayout regionSelector, ConstraintLayout phoneSection,
            ConstraintLayout verifyCodeSection, EditText phoneInput, EditText uuidInput, ImageView back,
            ImageView ivGoRegion, ConstraintLayout testUuidSection, PhoneCodeView phoneCodeView,
            SwitchButton testUuidSwitch, TextView copyButton, TextView tvLabelRegion, TextView phoneText,
            TextView tvPhoneNumAvailable, TextView callingCode, TextView phoneErrorTip, TextView regionName,
            TextView resetButton, TextView tvSendTips, TextView submitButton, TextView verifyButton,
            TextView tvTestUuid, TextView tvTitle, TextView tvTitleVerify, Group testUuidPanel, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.phoneInputLayout = phoneInputLayout;
        this.regionSelector = regionSelector;
        this.phoneSection = phoneSection;
        this.verifyCodeSection = verifyCodeSection;
        this.phoneInput = phoneInput;
        this.uuidInput = uuidInput;
        this.back = back;
        this.ivGoRegion = ivGoRegion;
        this.testUuidSection = testUuidSection;
        this.phoneCodeView = phoneCodeView;
        this.testUuidSwitch = testUuidSwitch;
        this.copyButton = copyButton;
        this.tvLabelRegion = tvLabelRegion;
        this.phoneText = phoneText;
        this.tvPhoneNumAvailable = tvPhoneNumAvailable;
        this.callingCode = callingCode;
        this.phoneErrorTip = phoneErrorTip;
        this.regionName = regionName;
        this.resetButton = resetButton;
        this.tvSendTips = tvSendTips;
        this.submitButton = submitButton;
        this.verifyButton = verifyButton;
        this.tvTestUuid = tvTestUuid;
        this.tvTitle = tvTitle;
        this.tvTitleVerify = tvTitleVerify;
        this.testUuidPanel = testUuidPanel;
        this.viewLine = viewLine;
    }
}
