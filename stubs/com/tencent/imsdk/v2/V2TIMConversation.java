// A small replacement for Tencent IM SDK (imsdk-plus), which no registry serves; the chat server is not rebuilt, so calls that need it fail and local state stays on this device.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private int recvOpt;

    public V2TIMConversation(String conversationID, int type) {
        this.conversationID = conversationID;
        this.type = type;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public void setRecvOpt(int recvOpt) {
        this.recvOpt = recvOpt;
    }
}
