// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One row of the conversation list. Pinned conversations come first, then the newest. */
public class ConversationInfo implements Serializable, Comparable<ConversationInfo> {
    private String conversationId;
    private String id;
    private String title;
    private boolean group;
    private String groupType;
    private List<Object> iconUrlList = new ArrayList<>();
    private String iconPath;
    private DraftInfo draft;
    private boolean top;
    private long lastMessageTime;
    private transient V2TIMMessage lastMessage;
    private String lastMsgDisplayString;
    private int lastMsgStatus;
    private int unRead;
    private boolean showDisturbIcon;
    private ArrayList<Object> groupAtInfoList = new ArrayList<>();
    private boolean stranger;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public List<Object> getIconUrlList() { return iconUrlList; }
    public void setIconUrlList(List<Object> iconUrlList) { this.iconUrlList = iconUrlList; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public DraftInfo getDraft() { return draft; }
    public void setDraft(DraftInfo draft) { this.draft = draft; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public long getLastMessageTime() { return lastMessageTime; }
    public void setLastMessageTime(long lastMessageTime) { this.lastMessageTime = lastMessageTime; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(V2TIMMessage lastMessage) { this.lastMessage = lastMessage; }
    public String getLastMsgDisplayString() { return lastMsgDisplayString; }
    public void setLastMsgDisplayString(String lastMsgDisplayString) { this.lastMsgDisplayString = lastMsgDisplayString; }
    public int getLastMsgStatus() { return lastMsgStatus; }
    public void setLastMsgStatus(int lastMsgStatus) { this.lastMsgStatus = lastMsgStatus; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public boolean isShowDisturbIcon() { return showDisturbIcon; }
    public void setShowDisturbIcon(boolean showDisturbIcon) { this.showDisturbIcon = showDisturbIcon; }
    public ArrayList<Object> getGroupAtInfoList() { return groupAtInfoList; }
    public boolean isStranger() { return stranger; }
    public void setStranger(boolean stranger) { this.stranger = stranger; }

    @Override
    public int compareTo(ConversationInfo other) {
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.lastMessageTime, lastMessageTime);
    }
}
