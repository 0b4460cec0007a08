// A small replacement for Tencent IM SDK (imsdk-plus), which no registry serves; the chat server is not rebuilt, so calls that need it fail and local state stays on this device.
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

    /** Never delivered, as there is no chat server: 3 is "send failed". */
    public int getStatus() {
        return 3;
    }
}
