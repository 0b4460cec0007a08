/*
 * A non-modal bottom sheet for entering a phone number with an area code and submitting it for the
 * id passed to newInstance. The area code is first filled from the region info service. It can be
 * replaced by picking a region in SwitchRegionActivity, whose result arrives in onActivityResult.
 * Each edit of the number field updates phoneNumber and the error hint, and confirm sends the
 * number and code to CustomServiceApi.submitPhone while a waiting dialog shows. On success the
 * dialog closes, and when the reply asks for a refresh and carries a positive message id, the chat
 * listener refreshes that message.
 */
package com.brimeto.android.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.Logger;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.trace.CouponApi;
import com.brimeto.android.trace.CustomServiceApi;
import com.brimeto.android.ui.account.SwitchRegionActivity;
import com.brimeto.android.ui.customservice.chat.ChatListener;
import com.brimeto.android.ui.customservice.model.InteractMessage;
import com.brimeto.android.view.Toaster;

public class InputPhoneDialog extends BaseDialogFragment {
    /**
     * Request code passed to startActivityForResult in selectArea and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_AREA = 100;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_wrong)
    TextView tvWrongTip;
    /**
     * Read from the ID argument in onActivityCreated and sent with every submission.
     */
    private String dialogId;
    /**
     * Latest text of the number field, stored by the text watcher. It stays null until the first
     * edit, which TextUtils.isEmpty in confirm treats as empty.
     */
    private CharSequence phoneNumber;
    /**
     * Created in onCreate and shown for the duration of a submit request.
     */
    private WaitingDialog waitingDialog;
    /**
     * Set in onViewCreated. Its height is 0 until the view has been laid out.
     */
    private View rootView;

    /**
     * Height of the dialog's root view.
     */
    public int getRootHeight() {
        return rootView.getHeight();
    }
    /**
     * True from the start of a submit until onFinish. Repeated taps in that window show the
     * waiting dialog again instead of sending another request.
     */
    private boolean submitting;

    /**
     * The id is stored in the arguments under ID, which keeps it across fragment recreation until
     * onActivityCreated reads it.
     */
    public static InputPhoneDialog newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        InputPhoneDialog fragment = new InputPhoneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        // An empty or never-edited number only shows the error hint and sends nothing.
        if (TextUtils.isEmpty(phoneNumber)) {
            tvWrongTip.setVisibility(View.VISIBLE);
            return;
        }
        if (submitting) {
            waitingDialog.show();
            return;
        }
        submitting = true;
        waitingDialog.show();
        // The area code is read from the label at submit time, so it is whatever setAreaCode last
        // wrote there.
        startTask(CustomServiceApi.submitPhone(
                dialogId,
                tvAreaCode.getText().toString(),
                phoneNumber.toString(), false
        ).setCallback(new ApiCallbacks.ApiCallback<InteractMessage>() {
            @Override
            public void onSuccess(InteractMessage msg) {
                // The dialog is dismissed before the listener runs. A refresh happens only when
                // the reply sets refresh, a listener is registered and the message id is above 0.
                InputPhoneDialog.this.dismiss();
                if (msg.refresh && listener != null) {
                    if (null != msg.message && msg.message.id > 0L) {
                        Logger.debug("message id :" + msg.message.id);
                        listener.refreshMessage(msg.message.id);
                    }
                }
            }

            @Override
            public void onError(ApiError e) {
                // Errors only show a toast. The dialog stays open and the typed number is kept.
                Toaster.show(e.message);
            }

            @Override
            public void onFinish() {
                // Clears the busy state set in confirm: it hides the waiting dialog and allows the
                // next submit.
                super.onFinish();
                waitingDialog.dismiss();
                submitting = false;
            }
        }));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_input_phone;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(wl);
        // No dimming plus FLAG_NOT_TOUCH_MODAL lets touches outside the sheet reach the window
        // behind it, so the screen underneath stays usable.
        win.setDimAmount(0);
        win.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogId = getArguments().getString("ID");

        // An empty code makes setAreaCode ask the server for the region's calling code.
        setAreaCode("");

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's current text and shows the hint only while that text is
                // empty.
                phoneNumber = s;
                tvWrongTip.setVisibility(phoneNumber.length() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled region pick leaves the current area code as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_AREA:
                // The chosen code arrives as the CODE extra. An empty or missing value would start
                // a fresh region lookup through setAreaCode.
                setAreaCode(data.getStringExtra("CODE"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example with the back key, also ends the hosting activity unless it is
        // already finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom);
        // Built here because confirm and onFinish both rely on it being present.
        waitingDialog = new WaitingDialog(mActivity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so getRootHeight can report the sheet's height.
        rootView = view;
    }

    @OnClick({R.id.tv_area_code, R.id.arrow})
    void selectArea() {
        Intent intent = new Intent(mActivity, SwitchRegionActivity.class);
        // The region screen gets IS_RADIO set to true, and its result returns to onActivityResult
        // under REQUEST_CODE_SELECT_AREA.
        intent.putExtra("IS_RADIO", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_AREA);
    }

    /**
     * A non-empty code goes straight to the label. A null or empty code starts a region request
     * that calls this method again with calling_code. An error or an empty calling_code leaves the
     * label unchanged.
     */
    private void setAreaCode(String code) {
        if (TextUtils.isEmpty(code)) {
            startTask(CouponApi.getRegionInfo().setCallback(new ApiCallbacks.ApiCallback<RegionInfo>() {
                @Override
                public void onSuccess(RegionInfo data) {
                    if (!TextUtils.isEmpty(data.calling_code)) {
                        setAreaCode(data.calling_code);
                    }
                }

                @Override
                public void onError(ApiError e) {

                }
            }));
        } else {
            tvAreaCode.setText(code);
        }
    }

    /**
     * Optional, set through setListener. It is used only after a successful submit whose reply
     * asks for a refresh.
     */
    private ChatListener listener;

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }
}
