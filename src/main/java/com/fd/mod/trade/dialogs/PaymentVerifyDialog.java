/*
 * Drives the order phone-verification dialog. The user requests a code by text or by voice, types
 * four characters and submits them. Once enough sends have been counted and the server's CodInfo
 * allows it, the user can instead place the order directly with the quick-order button. State
 * shared by all paths includes codeSent, sendEnabled, orderInfo.sendCount and quickOrderLocked,
 * and one 60-second countDownTimer. A successful send starts the timer, the timer's end re-opens
 * sending, and a successful submit dismisses the dialog and calls the SuccessListener.
 */
package com.fd.mod.trade.dialogs;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fd.mod.trade.TradeResIds.ColorRes;
import com.fd.mod.trade.TradeResIds.DrawableRes;
import com.fd.mod.trade.TradeResIds.IdRes;
import com.fd.mod.trade.TradeResIds.LayoutRes;
import com.fd.mod.trade.TradeResIds.StringRes;
import com.fd.mod.trade.model.pay.CodInfo;
import com.fd.mod.trade.repositorys.TradeCenterRepository;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.Toaster;

import unnamed.ApiResponse2;
import unnamed.BaseDialog;
import unnamed.ColorResolver;
import unnamed.ContextColorCompat;
import unnamed.FixedWidthHelper;
import unnamed.HandlerTask;
import unnamed.LoadingDialog;

public class PaymentVerifyDialog extends BaseDialog {
    /**
     * Passed as the channel argument for voice delivery; text sends pass null instead.
     */
    public static final String CHANNEL_VOICE = "VOICE";

    public String orderNo;
    public String phone;
    public TextView phoneText;
    public EditText codeInput;
    public TextView sendButton;
    public TextView voiceButton;
    public TextView tipText;
    public TextView confirmButton;
    public TextView codeHint;
    public TextView quickOrderButton;
    public long lastClickTime;
    public BaseActivity activity;
    /**
     * True from a successful send until the timer finishes or the phone is changed. While it is
     * true, new send requests only show a toast.
     */
    public boolean codeSent = false;
    public SuccessListener successListener;
    /**
     * One buffer reused by showVoiceHintText and showVoicePrompt. Each of them clears it and
     * rebuilds the text and spans before assigning it to voiceButton.
     */
    public SpannableStringBuilder voiceText = new SpannableStringBuilder();

    /**
     * Set to false after a voice send, so the timer ticks replace the voice link with a countdown
     * prompt. onFinish sets it back to true.
     */
    public boolean sendEnabled = true;
    public OrderInfo orderInfo;

    public PaymentVerifyDialog(@NonNull Context context, String orderNo, String phone, OrderInfo orderInfo) {
        super(context);
        // The context must be a BaseActivity, because tasks, trace events and the fragment manager
        // are all reached through it. Any other context fails this cast.
        activity = (BaseActivity) context;
        // The overridden setContentView binds every view and click handler. This must run before
        // bindInputs, which uses those views.
        setContentView(LayoutRes.dialog_payment_verify);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FixedWidthHelper.INSTANCE.applyWidth(window.getContext(), lp);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        this.orderNo = orderNo;
        this.phone = phone;
        this.orderInfo = orderInfo;
        // Runs only after orderNo, phone and orderInfo are assigned, because it writes the phone
        // label and computes quick-order visibility from them.
        bindInputs();
    }

    private void bindInputs() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // codeHint acts as a placeholder on top of the input and is visible only while the
                // input is empty.
                if (!TextUtils.isEmpty(s)) {
                    codeHint.setVisibility(View.GONE);
                } else {
                    codeHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneText.setText(orderNo + " " + phone);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Confirm is enabled only at exactly four characters, counted before trimming. For
                // example, "123" leaves it off, "1234" turns it on and "12345" turns it off again.
                confirmButton.setEnabled(!TextUtils.isEmpty(code) && code.length() == 4);
            }
        });
        tipText.setText(ColorResolver.getString(StringRes.verity_tip));
        showVoiceHintText();

        updateQuickOrderVisibility();
    }

    /**
     * Changes the lock flag and recomputes visibility at once. Both send callbacks call it with
     * each result.
     */
    public final void setQuickOrderLocked(boolean locked) {
        orderInfo.quickOrderLocked = locked;
        updateQuickOrderVisibility();
    }

    public final void setSendButtonEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }


    /**
     * Builds the voice line from part1 plus part2, with timeLeft formatted into part2. The blue,
     * non-underlined style covers only the part2 range, from start to the end of the buffer.
     */
    public final void showVoicePrompt(String timeLeft) {
        voiceText.clear();
        String voice = ColorResolver.getString(StringRes.receive_voice_part1);
        voiceText.append(voice);
        String part2 = activity.getResources().getString(StringRes.receive_voice_part2, timeLeft);
        int start = voiceText.length();
        voiceText.append(part2);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        UnderlineSpan span2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorResolver.getColor(ColorRes.f_blue));
                ds.setUnderlineText(false);
            }
        };
        voiceText.setSpan(span1, start, voiceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceText.setSpan(span2, start, voiceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceButton.setText(voiceText);
        voiceButton.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Runs for 60 seconds with a tick each second. A tick at 59000 ms left shows "59S " followed
     * by the re-send string, because the division by 1000 is integer division.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on every tick, so a send button enabled elsewhere during the
            // countdown goes back to disabled within a second.
            setSendButtonEnabled(false);
            sendButton.setText((millisUntilFinished / 1000 + "S " + ColorResolver.getString(StringRes.re_send)));
            // Only after a voice send: the voice button stays disabled and shows the remaining
            // seconds.
            if (!sendEnabled) {
                voiceButton.setEnabled(false);
                showVoicePrompt(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            // Passes a string resource id, so this uses the setText(int) overload rather than the
            // formatted countdown text.
            sendButton.setText(StringRes.re_send);
            setSendButtonEnabled(true);
            codeSent = false;
            sendEnabled = true;
            // Returns the send and voice controls to their starting state and brings the tappable
            // voice link back.
            voiceButton.setVisibility(View.VISIBLE);
            voiceButton.setEnabled(true);
            showVoiceHintText();
        }
    };

    public final void updateQuickOrderButton() {
        // Switches confirm between the default and main button styles depending on whether quick
        // order is offered. Without codInfo, quick order is not offered.
        if (orderInfo.canQuickOrder()) {
            confirmButton.setTextColor(ContextColorCompat.getColorStateList(getContext(), ColorRes.base_slt_default_btn_txt_color));
            confirmButton.setBackgroundResource(DrawableRes.base_slt_default_btn_bg);
        } else {
            confirmButton.setTextColor(ContextColorCompat.getColorStateList(getContext(), ColorRes.base_slt_main_btn_txt_color));
            confirmButton.setBackgroundResource(DrawableRes.base_slt_main_btn_bg);
        }
    }

    /**
     * Counts one send attempt, then recomputes quick-order visibility and the confirm style from
     * the new count. With a null orderInfo it does nothing.
     */
    public final void refreshOrderState() {
        if (orderInfo != null) {
            orderInfo.incrementSendCount();
            updateQuickOrderVisibility();
            updateQuickOrderButton();
        }
    }

    public void sendCode() {
        // The count rises before the codeSent check, so a call that returns early still counts.
        // For example, with quickOrderNum 3 and a start of 0, three calls make canQuickOrder true
        // if quick order is enabled and not locked.
        refreshOrderState();
        if (codeSent) {
            return;
        }
        // Stays disabled while the request runs. On success, the timer's ticks keep it disabled,
        // and onResult re-enables it.
        setSendButtonEnabled(false);
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        activity.startTask(TradeCenterRepository.codVerifySendTask(orderNo, phone, orderInfo.orderId, null, 0).setCallback(new HandlerTask.Callback<String>() {
            @Override
            public void onSuccess(String body) {
                // A successful send always clears the lock before codeSent is set and the
                // countdown starts.
                setQuickOrderLocked(false);
                codeSent = true;
                countDownTimer.start();
            }

            @Override
            public void onResult(ApiResponse2 response) {
                setSendButtonEnabled(true);
                Toaster.show(response.message);
                // Response code 10039001 locks quick order, and every other code unlocks it, so
                // the lock reflects only the latest result.
                setQuickOrderLocked(response.code == 10039001);
            }

            @Override
            public void onStart() {
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * Works like sendCode over the voice channel. It disables the voice button instead of the send
     * button, and on success sets sendEnabled to false so the countdown is shown in the voice
     * area.
     */
    public final void sendVoiceCode() {
        refreshOrderState();
        // Same refusal as a send-button tap: while a code is active, the toast points to quick
        // order if it is available, and otherwise reports sending too often.
        if (codeSent) {
            if (orderInfo.canQuickOrder()) {
                Toaster.show(StringRes.directly_order_tip);
            } else {
                Toaster.show(StringRes.send_too_frequently);
            }
            return;
        }
        voiceButton.setEnabled(false);
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        activity.startTask(TradeCenterRepository.codVerifySendTask(orderNo, phone, orderInfo.orderId, CHANNEL_VOICE, 0).setCallback(new HandlerTask.Callback<String>() {
            @Override
            public void onSuccess(String body) {
                setQuickOrderLocked(false);
                codeSent = true;
                Toaster.show(StringRes.voice_verification_cod_tip);
                sendEnabled = false;
                countDownTimer.start();
            }

            @Override
            public void onResult(ApiResponse2 response) {
                voiceButton.setEnabled(true);
                Toaster.show(response.message);
                setQuickOrderLocked(response.code == 10039001);
            }

            @Override
            public void onStart() {
                loadingDialog.dismiss();
            }
        }));
    }

    public void cancelCountDown() {
        // CountDownTimer.cancel stops the ticks without calling onFinish, so codeSent and the
        // button states stay as they are.
        countDownTimer.cancel();
    }

    /**
     * Alpha 0 hides this dialog visually while it stays showing, so the phone dialog appears
     * alone.
     */
    public final void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public final void changePhone() {
        ChangePhoneDialog changePhoneDialog = ChangePhoneDialog.newInstance(orderNo, orderInfo.orderId, phone);
        // Restores full opacity whenever the phone dialog closes. Confirming in that dialog closes
        // this one as well.
        changePhoneDialog.setDismissListener(() -> setWindowAlpha(1));
        changePhoneDialog.setConfirmListener(this::dismiss);
        changePhoneDialog.setPhoneListener(newPhone -> {
            Toaster.show(StringRes.phone_change_tip);
            phone = newPhone;
            phoneText.setText(orderNo + " " + phone);
            // Resetting before sendCode clears codeSent and sets the count to 0, so the new number
            // gets a code right away. sendCode then raises the count to 1.
            resetSendCount();
            sendCode();
            activity.addTraceEvent("event_change_order_phone_success", "");
        });
        changePhoneDialog.showSafely(activity.getSupportFragmentManager(), "");
        // Hidden only after showSafely has been called, so this dialog is not left invisible
        // before the phone dialog is requested.
        setWindowAlpha(0f);
    }

    /**
     * Builds the idle voice line: prefix text, a space, then a highlighted part whose tap calls
     * sendVoiceCode.
     */
    public final void showVoiceHintText() {
        voiceText.clear();
        voiceText.append(ColorResolver.getString(StringRes.acquire_voice_code_pre) + " ");
        int start = voiceText.length();
        voiceText.append(ColorResolver.getString(StringRes.acquire_voice_code_height_light));
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                sendVoiceCode();
            }
        };
        UnderlineSpan span2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorResolver.getColor(ColorRes.f_blue));
                ds.setUnderlineText(false);
            }
        };
        voiceText.setSpan(span1, start, voiceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceText.setSpan(span2, start, voiceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceButton.setText(voiceText);
        voiceButton.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight color keeps a tapped link from flashing a selection background.
        voiceButton.setHighlightColor(0x00000000);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are looked up from the decor view, so lookups see the layout that
        // super.setContentView just set.
        View view = getWindow().getDecorView();
        phoneText = view.findViewById(IdRes.tv_phone);
        codeInput = view.findViewById(IdRes.et_code);
        sendButton = view.findViewById(IdRes.tv_send);
        voiceButton = view.findViewById(IdRes.tv_voice);
        tipText = view.findViewById(IdRes.tv_tip);
        confirmButton = view.findViewById(IdRes.tv_confirm);
        quickOrderButton = view.findViewById(IdRes.tv_order_quickly);
        codeHint = view.findViewById(IdRes.tv_et_hint);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                long current = System.currentTimeMillis();
                if (current - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = current;
                // This check runs after the debounce, and sendCode repeats it after counting the
                // attempt.
                if (codeSent) {
                    if (orderInfo.canQuickOrder()) {
                        Toaster.show(StringRes.directly_order_tip);
                    } else {
                        Toaster.show(StringRes.send_too_frequently);
                    }
                    return;
                }
                sendCode();
            }
        });
        view.findViewById(IdRes.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        view.findViewById(IdRes.btn_edit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addTraceEvent("event_change_order_phone_click", "");
                changePhone();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCode();
            }
        });
        quickOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addTraceEvent("event_quick_order_entry_click", "");
                submitQuickOrder();
            }
        });
    }

    public final void dismissSelf() {
        dismiss();
    }

    public final void submitCode() {
        // Unlike the length check in the watcher, this value is trimmed before it is sent.
        final String code = codeInput.getText().toString().trim();
        // Disabled so the code cannot be submitted twice while the task runs. It is re-enabled in
        // onStart.
        confirmButton.setEnabled(false);
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        activity.startTask(TradeCenterRepository.codVerifyTask(orderNo,
                phone,
                code,
                false,
                orderInfo.orderId).setCallback(new HandlerTask.Callback<String>() {
            @Override
            public void onSuccess(String body) {
                dismiss();
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }

            @Override
            public void onResult(ApiResponse2 response) {
                Toaster.show(response.message);
            }

            @Override
            public void onStart() {
                confirmButton.setEnabled(true);
                loadingDialog.dismiss();
            }
        }));
    }

    public void submitQuickOrder() {
        quickOrderButton.setEnabled(false);
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        // Submits the fixed code "0000" with the quick flag true instead of the typed code, so no
        // entered code is needed.
        activity.startTask(TradeCenterRepository.codVerifyTask(orderNo,
                phone,
                "0000",
                true,
                orderInfo.orderId).setCallback(new HandlerTask.Callback<String>() {
            @Override
            public void onSuccess(String body) {
                dismiss();
                JSONObject paras = new JSONObject();
                // An empty string stands in for the order id when orderInfo is null, so the trace
                // payload always has an "order_id" key.
                paras.put("order_id", orderInfo != null ? orderInfo.orderId : "");
                activity.addTraceEvent("event_cod_sms_quick_order_trigger", JSON.toJSONString(paras));
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }

            @Override
            public void onResult(ApiResponse2 response) {
                Toaster.show(response.message);
            }

            @Override
            public void onStart() {
                quickOrderButton.setEnabled(true);
                loadingDialog.dismiss();
            }
        }));
    }

    public final void resetSendCount() {
        if (orderInfo == null) {
            return;
        }
        // Sets the count back to 0, recomputes the quick-order views and clears codeSent so a new
        // send is allowed. The countdown itself is not cancelled here.
        orderInfo.sendCount = 0;
        updateQuickOrderVisibility();
        updateQuickOrderButton();
        codeSent = false;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public interface SuccessListener {
        void onSuccess();
    }

    public final void updateQuickOrderVisibility() {
        // Without orderInfo or codInfo, quick order is never offered, and the tip text is shown in
        // its place.
        if (orderInfo == null || orderInfo.codInfo == null) {
            quickOrderButton.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            return;
        }
        // The server-supplied label wins, and the order_quickly resource is used when the label is
        // empty.
        if (!TextUtils.isEmpty(orderInfo.codInfo.getQuickOrderText())) {
            quickOrderButton.setText(orderInfo.codInfo.getQuickOrderText());
        } else {
            quickOrderButton.setText(getContext().getResources().getString(StringRes.order_quickly));
        }
        if (orderInfo.canQuickOrder()) {
            // The show event is logged only when the button goes from hidden to visible, not on
            // every refresh.
            if (quickOrderButton.getVisibility() != View.VISIBLE) {
                activity.addTraceEvent("event_quick_order_entry_show", "");
            }
            quickOrderButton.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the tip's space in the layout, so the dialog does not change height
            // when the button appears.
            tipText.setVisibility(View.INVISIBLE);
        } else {
            quickOrderButton.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mutable state shared with the dialog. sendCount is raised through refreshOrderState, set to
     * 0 through resetSendCount, and read by canQuickOrder together with quickOrderLocked.
     */
    public static class OrderInfo {
        public CodInfo codInfo;
        public int sendCount;
        public String orderId;
        /**
         * Set only by setQuickOrderLocked, from the results of send requests. While true, quick
         * order is not offered whatever the count.
         */
        public boolean quickOrderLocked = false;

        public OrderInfo(CodInfo codInfo, String orderId, int send) {
            this.codInfo = codInfo;
            sendCount = send;
            this.orderId = orderId;
        }

        /**
         * Without codInfo it gives false. With quickOrderNum 3, enabled and unlocked, sendCount 2 gives
         * false and 3 gives true. quickOrderNum 0 always gives false.
         */
        public boolean canQuickOrder() {
            return codInfo != null && !quickOrderLocked && sendCount >= codInfo.getQuickOrderNum()
                    && codInfo.getQuickOrderEnable() && codInfo.getQuickOrderNum() > 0;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void incrementSendCount() {
            sendCount++;
        }
    }
}
