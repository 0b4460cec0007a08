// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupInfo extends ChatInfo {
    private String groupType;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
