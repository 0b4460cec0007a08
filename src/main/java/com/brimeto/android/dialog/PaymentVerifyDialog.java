/*
 * Runs the SMS or voice verification step for a cash-on-delivery order. The user requests a code,
 * types it in, and the dialog checks it with the server. Every request and check is a
 * CancelOrderApi task started on the hosting BaseActivity behind a WaitingDialog, and the outcome
 * reaches the caller through PaymentVerifyListener. The send, voice and countdown paths share the
 * fields codeRequested and smsMode and the request count in CodVerifyState. A successful request
 * starts a 30-second countdown that blocks resending and raises the count, which can reveal a
 * quick-order button. The context must be a BaseActivity, because it is cast and used for every
 * task.
 */
package com.brimeto.android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.trade.api.CancelOrderApi;
import com.brimeto.android.ui.trade.model.pay.CodPay;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.view.Toaster;

/**
 * 支付流程中短信验证的dialog。
 */


public class PaymentVerifyDialog extends BaseDialog {

    /**
     * 短信验证码的长度。
     */
    private static final int SMS_CODE_LENGTH = 4;
    /**
     * Passed as the type to sendVerifyCode to request a voice code; the SMS path passes null
     * instead.
     */
    private static final String VOICE_TYPE = "VOICE";
    /**
     * Holds the order id and quick-order settings. The request and verify calls read orderId
     * without a null check, while the quick-order and tracking code check for null.
     */
    CodVerifyState orderInfo;
    /**
     * The constructor's context cast to BaseActivity; it owns the WaitingDialogs, starts every API
     * task and records trace events.
     */
    BaseActivity activity;
    String countryCode, phoneNumber;
    @BindView(R.id.tv_phone)
    TextView mPhoneTv;
    @BindView(R.id.et_code)
    EditText mCodeEt;
    @BindView(R.id.tv_send)
    TextView mSendTv;
    @BindView(R.id.tv_voice)
    TextView mVoiceTv;
    @BindView(R.id.tv_tip)
    TextView mTipTv;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;
    @BindView(R.id.tv_order_quickly)
    TextView tvOrderQuickly;
    @BindView(R.id.tv_et_hint)
    TextView mHint;
    /**
     * Set true only after a successful SMS request and cleared when the SMS countdown finishes;
     * while it is true, both request methods show the repeated-request toast and return.
     */
    boolean codeRequested = false;
    /**
     * A single builder reused for the voice line; each redraw clears it and sets its spans again.
     */
    SpannableStringBuilder voiceText = new SpannableStringBuilder();
    PaymentVerifyListener listener;
    /**
     * Stays true until a voice request succeeds; after that, the SMS countdown also drives the
     * voice line's countdown text.
     */
    private boolean smsMode = true;
    /**
     * A 30-second timer with a tick each second. A tick with 12500 ms left shows "12S " and the
     * resend label, since the division is integer. In voice mode each tick also disables the voice
     * line and updates its countdown. On finish, both controls are re-enabled and codeRequested is
     * cleared.
     */
    CountDownTimer smsCountDown = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mSendTv.setEnabled(false);
            mSendTv.setText(millisUntilFinished / 1000 + "S " + ColorUtils.getString(R.string.re_send));
            if (!smsMode) {
                mVoiceTv.setEnabled(false);
                showVoiceCountdown((millisUntilFinished / 1000) + "");
            }
        }

        @Override
        public void onFinish() {
            mSendTv.setText(R.string.re_send);
            mSendTv.setEnabled(true);
            codeRequested = false;
            mVoiceTv.setVisibility(View.VISIBLE);
            mVoiceTv.setEnabled(true);
            // Swaps the countdown text back to the clickable voice prompt.
            showVoiceCodePrompt();
        }
    };
    /**
     * The same 30-second pattern, acting on the voice line alone.
     */
    CountDownTimer voiceCountDown = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mVoiceTv.setEnabled(false);
            showVoiceCountdown((millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            mVoiceTv.setEnabled(true);
            showVoiceCodePrompt();
        }
    };

    /**
     * The window is centred, as wide as its parent and as tall as its content; outside touches do
     * not cancel it. The fields are assigned before initViews, which reads countryCode,
     * phoneNumber and orderInfo.
     */
    public PaymentVerifyDialog(@NonNull Context context, String countryCode, String phoneNumber, CodVerifyState orderInfo) {
        super(context);
        // A context that is not a BaseActivity throws ClassCastException here.
        this.activity = (BaseActivity) context;
        setContentView(R.layout.dialog_payment_verify);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//这里可以设置dialog的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//这里可以设置dialog的高度
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.orderInfo = orderInfo;
        initViews();
    }

    /**
     * Rebuilds the voice line as a plain prefix and a highlighted clickable part. A tap requests a
     * voice code while still in SMS mode or when no code is outstanding; otherwise it shows the
     * repeated-request toast.
     */
    private void showVoiceCodePrompt() {
        voiceText.clear();
        voiceText.append(ColorUtils.getString(R.string.acquire_voice_code_pre) + " ");
        int start = voiceText.length();
        voiceText.append(ColorUtils.getString(R.string.acquire_voice_code_height_light));
        voiceText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (smsMode || !codeRequested) {
                    requestVoiceCode();
                } else {
                    Toaster.show(R.string.verification_code_request_repeated);
                }
            }
        }, start, voiceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This subclass only recolours the clickable part to f_blue and explicitly turns the
        // underline off.
        voiceText.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.f_blue));
                ds.setUnderlineText(false);
            }
        }, start, voiceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVoiceTv.setText(voiceText);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // removes the pressed background.
        mVoiceTv.setMovementMethod(LinkMovementMethod.getInstance());
        mVoiceTv.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Shows the quick-order button only when codPay enables it and requestCount has reached a
     * positive threshold. With a threshold of 3, a requestCount of 3 shows it; a threshold of 0
     * never does. When the button shows, the tip becomes INVISIBLE and keeps its space; otherwise
     * the button is GONE and the tip is visible.
     */
    private void updateQuickOrderView() {
        boolean isVisible = false;
        if (orderInfo != null && orderInfo.codPay != null) {
            // A label from codPay takes priority; an empty one falls back to the order_quickly
            // string.
            if (!TextUtils.isEmpty(orderInfo.codPay.getQuickOrderText())) {
                tvOrderQuickly.setText(orderInfo.codPay.getQuickOrderText());
            } else {
                tvOrderQuickly.setText(getContext().getResources().getString(R.string.order_quickly));
            }
            boolean isQuickEnable = orderInfo.codPay.getQuickOrderEnable();
            boolean isEffectivePeriod = false;
            if (orderInfo.codPay.getQuickOrderNumber() > 0 && orderInfo.requestCount >= orderInfo.codPay.getQuickOrderNumber()) {
                isEffectivePeriod = true;
            }

            if (isQuickEnable && isEffectivePeriod) {
                isVisible = true;
            }
        }

        if (isVisible) {
            tvOrderQuickly.setVisibility(View.VISIBLE);
            mTipTv.setVisibility(View.INVISIBLE);
        } else {
            tvOrderQuickly.setVisibility(View.GONE);
            mTipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the voice line while the request runs. Only the error path re-enables it; on
     * success, the SMS countdown takes over its state.
     */
    private void requestVoiceCode() {
        if (codeRequested) {
            Toaster.show(R.string.verification_code_request_repeated);
            return;
        }
        mVoiceTv.setEnabled(false);
        final WaitingDialog dialog = new WaitingDialog(activity);
        dialog.show();
        activity.startTask(CancelOrderApi.sendVerifyCode(countryCode, phoneNumber, orderInfo.orderId, VOICE_TYPE)
                .setCallback(new ApiCallbacks.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Toaster.show(R.string.voice_verification_cod_tip);
                        // 语音验证模式判断短信验证码等待超时的时机为调用语音验证的接口成功后。
                        smsMode = false;
                        // smsMode is cleared before starting, so the first tick already updates
                        // the voice line.
                        smsCountDown.start();
                        refreshAfterRequest(true);
                    }

                    @Override
                    public void onError(ApiError error) {
                        mVoiceTv.setEnabled(true);
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                }));
    }

    @OnClick(R.id.tv_send)
    public void clickSend() {
        requestSmsCode();
    }

    @OnClick(R.id.btn_edit_address)
    public void editAddress() {
        if (null != listener) {
            listener.onEditAddress();
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }


    /**
     * Sends the trimmed input with the quick flag false. The confirm button stays disabled until
     * onFinish. On success the dialog is dismissed before the listener is notified.
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        String code = mCodeEt.getText().toString().trim();
        mConfirmTv.setEnabled(false);
        final WaitingDialog dialog = new WaitingDialog(activity);
        dialog.show();
        activity.startTask(CancelOrderApi.verifyCode(countryCode, phoneNumber, code, false, orderInfo.orderId)
                .setCallback(new ApiCallbacks.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        PaymentVerifyDialog.this.dismiss();
                        if (null != listener) {
                            listener.onVerifySuccess();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        mConfirmTv.setEnabled(true);
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Verifies with the fixed code "0000" and the quick flag true, without reading the input
     * field. On success it records a trace event holding the order id, or an empty string if
     * orderInfo is null, and then notifies the listener.
     */
    @OnClick(R.id.tv_order_quickly)
    public void orderQuickly() {
        tvOrderQuickly.setEnabled(false);
        final WaitingDialog dialog = new WaitingDialog(activity);
        dialog.show();
        activity.startTask(CancelOrderApi.verifyCode(countryCode, phoneNumber, "0000", true, orderInfo.orderId)
                .setCallback(new ApiCallbacks.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        PaymentVerifyDialog.this.dismiss();
                        JSONObject params = new JSONObject();
                        params.put("order_id", orderInfo != null ? orderInfo.orderId : "");
                        activity.addTraceEvent("event_cod_sms_quick_order_trigger", JSON.toJSONString(params));
                        if (null != listener) {
                            listener.onVerifySuccess();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        tvOrderQuickly.setEnabled(true);
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Adds two watchers to the code field. The first shows the overlay hint only while the field
     * is empty. The second enables confirm only at exactly SMS_CODE_LENGTH characters, so "123"
     * keeps it disabled and "1234" enables it. It then fills in the phone and tip text, draws the
     * voice prompt and evaluates quick-order against the initial count.
     */
    private void initViews() {
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mHint.setVisibility(View.VISIBLE);
                } else {
                    mHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPhoneTv.setText(countryCode + " " + phoneNumber);
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                mConfirmTv.setEnabled(!TextUtils.isEmpty(input) && input.length() == SMS_CODE_LENGTH);
            }
        });
        mTipTv.setText(ColorUtils.getString(R.string.verity_tip));

        showVoiceCodePrompt();
        updateQuickOrderView();
    }

    /**
     * Can be called from outside the dialog as well as by the send button. A null type asks for
     * SMS. Only a success sets codeRequested and starts the countdown, so a failure re-enables the
     * button for another try.
     */
    public void requestSmsCode() {
        if (codeRequested) {
            Toaster.show(R.string.verification_code_request_repeated);
            return;
        }
        mSendTv.setEnabled(false);

        final WaitingDialog dialog = new WaitingDialog(activity);
        dialog.show();
        activity.startTask(CancelOrderApi.sendVerifyCode(countryCode, phoneNumber, orderInfo.orderId, null)
                .setCallback(new ApiCallbacks.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        codeRequested = true;
                        smsCountDown.start();
                        refreshAfterRequest(false);
                    }

                    @Override
                    public void onError(ApiError error) {
                        mSendTv.setEnabled(true);
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                }));

    }

    /**
     * Each successful request, SMS or voice, adds one to requestCount and re-checks whether the
     * quick-order button should show.
     */
    private void refreshAfterRequest(boolean voice) {
        if (orderInfo != null) {
            orderInfo.increaseRequestCount();
            updateQuickOrderView();
        }
    }


    /**
     * Formats the remaining seconds into receive_voice_part2 and colours that part like the
     * prompt. Its ClickableSpan does nothing, so taps during the countdown have no effect.
     */
    private void showVoiceCountdown(String maxTimeout) {
        voiceText.clear();
        voiceText.append(ColorUtils.getString(R.string.receive_voice_part1));
        int start = voiceText.length();
        voiceText.append(activity.getResources().getString(R.string.receive_voice_part2, maxTimeout));
        voiceText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        }, start, voiceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceText.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.f_blue));
                ds.setUnderlineText(false);
            }
        }, start, voiceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVoiceTv.setText(voiceText);
        mVoiceTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stops the SMS timer, which both request paths start.
     */
    public void cancelCountdown() {
        smsCountDown.cancel();
    }

    public void setListener(PaymentVerifyListener listener) {
        this.listener = listener;
    }

    /**
     * 货到付款验证需要的信息
     */
    public static class CodVerifyState {
        /**
         * A null value keeps the quick-order button hidden.
         */
        CodPay codPay;
        String orderId;
        /**
         * The number of successful code requests, starting from the caller's value and compared
         * with codPay's quick-order threshold.
         */
        int requestCount;

        public CodVerifyState(CodPay codPay, String orderId, int requestCount) {
            this.codPay = codPay;
            this.requestCount = requestCount;
            this.orderId = orderId;
        }

        public CodPay getCodPay() {
            return codPay;
        }

        public int getRequestCount() {
            return requestCount;
        }

        public void increaseRequestCount() {
            requestCount++;
        }
    }

    /**
     * Dialog动作的外调接口。
     */
    public interface PaymentVerifyListener {

        /**
         * 验证码反馈正确，回调此接口施行具体验证动作。
         */
        void onVerifySuccess();

        /**
         * Dialog上的按钮被按下，需要及时跳转到编辑页面。
         */
        void onEditAddress();
    }

}
