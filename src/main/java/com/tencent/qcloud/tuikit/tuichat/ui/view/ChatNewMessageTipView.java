package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.fd.mod.customservice.AppResources;

import unnamed.Nullable2;

public class ChatNewMessageTipView extends AppCompatTextView {

    public ChatNewMessageTipView(Context context) {
        this(context, null);
    }

    public ChatNewMessageTipView(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatNewMessageTipView(Context context, @Nullable2 AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void showCount(int unreadCount) {
        // Caps the label at "99+" and clamps negatives to zero, e.g. 150 gives "99+" and -3 gives
        // "0".
        String count = unreadCount > 99 ? "99+" : String.valueOf(Math.max(0, unreadCount));
        String content = "⌄⌄  " + getContext().getString(AppResources.StringRes.tim_chat_new_message_tip,
            count);
        SpannableString spannableString = new SpannableString(content);
        // Enlarges only the first two characters, the arrow glyphs; changing that prefix means
        // updating this range.
        spannableString.setSpan(new RelativeSizeSpan(1.1428572f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        setVisibility(VISIBLE);
        // Raised above its siblings so the tip is drawn over the rest of the parent.
        bringToFront();
    }
}
