package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fd.mod.customservice.AppResources;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

public class MessageCustomSystemTipsHolder extends MessageEmptyHolder {

    protected TextView mChatTipsTv;

    public MessageCustomSystemTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return AppResources.Layout.message_adapter_content_custom_system_tips;
    }

    @Override
    public void initVariableViews() {
        mChatTipsTv = rootView.findViewById(AppResources.Id.chat_tips_tv);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // The payload bytes are decoded with the platform default charset and parsed as JSON.
        String data = "" + new String(msg.getCustomElemData());
        try {
            Gson gson = new Gson();
            CustomSystemMessage stickyMessage = gson.fromJson(data, CustomSystemMessage.class);

            // Gson yields null for empty input; the row then keeps whatever it showed before.
            if (stickyMessage == null) {
                return;
            }

            // A visible value of 2 hides the whole row; any other value shows the text rendered as
            // HTML.
            if (stickyMessage.content.visible == 2) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                mChatTipsTv.setText(
                        Html.fromHtml(stickyMessage.content.text)
                );
            }
        } catch (JsonSyntaxException e) {
            // A malformed payload is only logged and leaves the tip text unchanged.
            e.printStackTrace();
        }
    }
}
