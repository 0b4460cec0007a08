// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

/** Quotes a message as one line of text. */
public class TextReplyQuoteView extends TUIReplyQuoteView {
    protected final TextView textView;

    public TextReplyQuoteView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setMaxLines(2);
        textView.setTextSize(12);
        addView(textView);
    }

    @Override
    public void setSelf(boolean self) {
        super.setSelf(self);
        textView.setTextColor(self ? Color.parseColor("#DDFFFFFF") : Color.parseColor("#888888"));
    }

    @Override
    public void onDrawReplyQuote(TUIReplyQuoteBean quoteBean) {
        if (quoteBean instanceof TextReplyQuoteBean && ((TextReplyQuoteBean) quoteBean).getText() != null) {
            textView.setText(((TextReplyQuoteBean) quoteBean).getText());
        } else {
            textView.setText(quoteBean.getDefaultAbstract());
        }
    }
}
