// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.fd.mod.customservice.R;

/** The input bar: a text field, a send button and a "more" button that opens the replaced panel. */
public class InputView extends LinearLayout {
    public interface OnSendListener {
        void onSendText(String text);
    }

    private final TIMMentionEditText inputText;
    private final ImageView moreInputButton;
    private final Button sendButton;
    private final FrameLayout moreGroups;
    private BaseInputFragment moreInputFragment;
    private OnSendListener onSendListener;
    private Runnable inputTouchDownListener;
    private boolean audioInputDisabled;
    private boolean emojiInputDisabled;

    public InputView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuichat_input_view, this, true);
        inputText = findViewById(R.id.chat_message_input);
        moreInputButton = findViewById(R.id.more_btn);
        sendButton = findViewById(R.id.send_btn);
        moreGroups = findViewById(R.id.more_groups);
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText() == null ? "" : inputText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || onSendListener == null) {
                return;
            }
            onSendListener.onSendText(text);
            inputText.setText("");
        });
        moreInputButton.setOnClickListener(v -> toggleMorePanel());
        inputText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideMorePanel();
                if (inputTouchDownListener != null) {
                    inputTouchDownListener.run();
                }
            }
            return false;
        });
    }

    public TIMMentionEditText getInputText() {
        return inputText;
    }

    public ImageView getMoreInputButton() {
        return moreInputButton;
    }

    public void setOnSendListener(OnSendListener listener) {
        onSendListener = listener;
    }

    public void setInputTouchDownListener(Runnable listener) {
        inputTouchDownListener = listener;
    }

    public void disableAudioInput(boolean disable) {
        // This only stores the flag that isAudioInputDisabled returns. The stub has no voice
        // button for it to hide, whereas TUIKit's InputView hides its voice-input switch when
        // audio input is disabled.
        audioInputDisabled = disable;
    }

    public void disableEmojiInput(boolean disable) {
        // This only stores the flag that isEmojiInputDisabled returns. The stub has no emoji
        // button for it to hide, whereas TUIKit's InputView hides its emoji button when emoji
        // input is disabled.
        emojiInputDisabled = disable;
    }

    public boolean isAudioInputDisabled() {
        return audioInputDisabled;
    }

    public boolean isEmojiInputDisabled() {
        return emojiInputDisabled;
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        moreInputFragment = fragment;
    }

    public String getDraft() {
        return inputText.getText() == null ? "" : inputText.getText().toString();
    }

    public void setDraft(String draft) {
        inputText.setText(draft);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
        inputText.clearFocus();
    }

    private void toggleMorePanel() {
        if (moreGroups.getVisibility() == VISIBLE) {
            hideMorePanel();
            return;
        }
        FragmentActivity activity = findActivity(getContext());
        if (moreInputFragment == null || activity == null) {
            return;
        }
        hideSoftInput();
        if (moreGroups.getId() == NO_ID) {
            moreGroups.setId(generateViewId());
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(moreGroups.getId(), moreInputFragment)
                .commitAllowingStateLoss();
        moreGroups.setVisibility(VISIBLE);
    }

    private void hideMorePanel() {
        moreGroups.setVisibility(GONE);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
