// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fd.mod.orders.models.OrderListItem;
import com.fd.mod.orders.models.OrderSkuItem;
import com.fd.mod.orders.models.SkuAttribute;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomItemListCardContent;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomItemListCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomItemListItem;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderCardContent;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomShopInfoCardContent;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomShopInfoCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemContent;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the messages the chat sends: text, image, video and the app's custom cards (JSON with a type). */
public class ChatMessageInfoUtil {
    public static final int MSG_TYPE_SURVEY_LOADING = 11801;

    private static final Gson GSON = new Gson();

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        TUIMessageBean bean = new TUIMessageBean();
        bean.setExtra(text);
        bean.setV2TIMMessage(info.getTimMessage());
        info.setMessageBean(bean);
        return info;
    }

    /**
     * The compressed flag is ignored and no SDK message is attached here, unlike TUIKit, which
     * creates an image message through V2TIMManager's message manager, so the image only stays on
     * this device.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        info.setDataUri(uri);
        info.setDataPath(uri == null ? null : uri.getPath());
        info.setExtra("[Image]");
        return info;
    }

    /**
     * The duration is ignored and no SDK message is attached here, unlike TUIKit, which passes the
     * video path, snapshot path and duration to V2TIMManager's createVideoMessage. Width and
     * height are only stored on the MessageInfo.
     */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
        info.setDataPath(videoPath);
        info.setDataUri(videoPath == null ? null : Uri.fromFile(new java.io.File(videoPath)));
        info.setSnapshotPath(imgPath);
        info.setImgWidth(width);
        info.setImgHeight(height);
        info.setExtra("[Video]");
        return info;
    }

    /** A custom message whose JSON carries its card type in "type". */
    public static MessageInfo buildCustomMessage(String json) {
        MessageInfo info = new MessageInfo();
        int type = MessageInfo.MSG_TYPE_CUSTOM;
        try {
            JSONObject object = JSONObject.parseObject(json);
            if (object != null && object.containsKey("type")) {
                type = object.getIntValue("type");
            }
        } catch (Exception e) {
            TUIChatLog.e("ChatMessageInfoUtil", "buildCustomMessage: " + e);
        }
        info.setMsgType(type);
        byte[] data = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        info.setCustomElemData(data);
        info.setTimMessage(V2TIMManager.getMessageManager().createCustomMessage(data));
        info.setExtra("[Custom Message]");
        return info;
    }

    public static MessageInfo buildCustomMessageFromContent(JSONObject content) {
        return buildCustomMessage(content == null ? "{}" : content.toJSONString());
    }

    public static MessageInfo buildCustomSystemMessage(String text) {
        MessageInfo info = buildCustomMessage(GSON.toJson(new CustomSystemMessage(new CustomSystemContent(text, 1), MessageInfo.MSG_TYPE_CUSTOM_SYSTEM)));
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        info.setSelf(false);
        return info;
    }

    public static MessageInfo buildSurveyLoadingMessage(String faceUrl) {
        MessageInfo info = buildCustomMessage("{\"type\":" + MSG_TYPE_SURVEY_LOADING + "}");
        info.setSelf(false);
        info.setFaceUrl(faceUrl);
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        return info;
    }

    /** The items picked from one order, as an item-list card. */
    public static MessageInfo buildCustomItemListMessage(String orderNo, List<OrderSkuItem> items) {
        List<CustomItemListItem> list = new ArrayList<>();
        if (items != null) {
            for (OrderSkuItem item : items) {
                StringBuilder detail = new StringBuilder();
                if (item.getAttributeMap() != null) {
                    for (SkuAttribute attribute : item.getAttributeMap()) {
                        if (detail.length() > 0) {
                            detail.append("; ");
                        }
                        detail.append(attribute.getKey()).append(": ").append(attribute.getValue());
                    }
                }
                String price = item.getDiscountPrice() != null ? item.getDiscountPrice().getDisplayWithCur() : null;
                list.add(new CustomItemListItem(String.valueOf(item.getItemId()), item.getImgPath(), item.getTitle(),
                        detail.toString(), price, item.getClickUrl()));
            }
        }
        return buildCustomMessage(GSON.toJson(new CustomItemListCardMessage(new CustomItemListCardContent(orderNo, list), false, 11401)));
    }

    /** One item as an item-list card, as JSON. */
    public static String buildCustomItemListMessage(String itemId, String imgUrl, String title, String attributeMap, String price, String clickUrl) {
        CustomItemListItem item = new CustomItemListItem(itemId, imgUrl, title, attributeMap, price, clickUrl);
        return GSON.toJson(new CustomItemListCardMessage(new CustomItemListCardContent("", Collections.singletonList(item)), false, 11401));
    }

    public static MessageInfo buildCustomOrderMessage(OrderListItem order) {
        List<String> images = new ArrayList<>();
        if (order.getItems() != null) {
            for (OrderSkuItem item : order.getItems()) {
                images.add(item.getImgPath());
            }
        }
        CustomOrderCardContent content = new CustomOrderCardContent(order.getStatusDesc(), order.getStatusKey(), order.getSn(), images, false);
        return buildCustomMessage(GSON.toJson(new CustomOrderCardMessage(content, 11402)));
    }

    public static JSONObject buildCustomOrderMessageContent(String orderStatus, String statusKey, String orderId, List<String> items) {
        JSONObject content = new JSONObject();
        content.put("orderStatus", orderStatus);
        content.put("statusKey", statusKey);
        content.put("orderId", orderId);
        content.put("items", new JSONArray(new ArrayList<Object>(items)));
        JSONObject message = new JSONObject();
        message.put("content", content);
        message.put("type", 11402);
        return message;
    }

    public static String buildCustomShopInfoMessageContent(String url, String imageUrl, String shopName) {
        return GSON.toJson(new CustomShopInfoCardMessage(new CustomShopInfoCardContent(url, imageUrl, shopName), 11403));
    }
}
