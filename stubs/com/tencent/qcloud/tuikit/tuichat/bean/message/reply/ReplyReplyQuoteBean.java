// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class ReplyReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
}
