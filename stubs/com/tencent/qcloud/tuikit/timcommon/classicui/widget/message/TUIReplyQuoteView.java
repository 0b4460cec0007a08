// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

/** Draws the quoted part above a reply; subclasses draw one kind of quote. */
public abstract class TUIReplyQuoteView extends FrameLayout {
    protected boolean isSelf;

    public TUIReplyQuoteView(Context context) {
        super(context);
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public abstract void onDrawReplyQuote(TUIReplyQuoteBean quoteBean);
}
