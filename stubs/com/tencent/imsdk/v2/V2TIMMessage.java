// A small replacement for Tencent IM SDK (imsdk-plus), which no registry serves; the chat server is not rebuilt: the login takes the signature that the shop's chat server hands out, and messages and conversations stay on this device.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;

    private final String msgID = UUID.randomUUID().toString();
    private final long timestamp = System.currentTimeMillis() / 1000;
    private final int elemType;
    private final String text;
    private final byte[] customData;
    private int status = 1;

    V2TIMMessage(int elemType, String text, byte[] customData) {
        this.elemType = elemType;
        this.text = text;
        this.customData = customData;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public byte[] getCustomData() {
        return customData;
    }

    public boolean isSelf() {
        return true;
    }

    /** 1 sending, 2 sent (kept on this device), 3 send failed. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
