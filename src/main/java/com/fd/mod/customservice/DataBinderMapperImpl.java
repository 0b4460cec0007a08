/*
 * Resolves this module's data binding layouts to their generated binding classes, and exposes the
 * reverse and name lookups the data binding runtime asks a mapper for. A layout resource id is
 * first narrowed to a local key through INTERNAL_LAYOUT_ID_LOOKUP, and the key picks a switch
 * case. That case builds the binding only if the root view's tag names the same layout, reporting
 * a missing or mismatched tag and returning null otherwise. InnerLayoutIdLookup holds the same tag
 * strings keyed the other way, from tag to resource id. InnerBrLookup turns BR variable ids back
 * into names. Adding a layout means editing the constants, both lookup tables and the switch
 * together.
 */
package com.fd.mod.customservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingChecks;
import unnamed.ChatGoodsListDialogBindingImpl;
import unnamed.ChatGoodsListDialogItemBinding;
import unnamed.ChatLayoutBinding;
import unnamed.ChatNotificationBinding;
import unnamed.ChatOrderListDialogBinding;
import unnamed.ChatOrderListDialogItemBinding;
import unnamed.ChatOrderSkuImgItemBinding;
import unnamed.ConversationFragmentBindingImpl;
import unnamed.ConversationItemBinding;
import unnamed.ConversationListItemLayoutBinding;
import unnamed.CustomServiceBlacklistBinding;
import unnamed.CustomServiceOrderSelectBinding;
import unnamed.CustomServiceSignBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DialogChatQuitComfirmBinding;
import unnamed.ErrorReporter;
import unnamed.ImDialogSignInBinding;
import unnamed.LayoutCsFloatViewBinding;
import unnamed.MessageAdapterContentNoteNotificationItemBinding;
import unnamed.MessageAdapterContentNoteNotificationsBindingImpl;
import unnamed.MessageIconCardItemBinding;
import unnamed.MessageIconListCardBinding;
import unnamed.MessageIconListCardItemBinding;
import unnamed.MessageItemCardBindingImpl;
import unnamed.MessageItemCardItemBinding;
import unnamed.MessageListCardItemBinding;
import unnamed.MessageOrderCardBinding;
import unnamed.MessageOrderSelectListCardItemBinding;
import unnamed.MessageShopInfoCardBinding;
import unnamed.SurveyChatBinding;
import unnamed.ActivityImServiceBinding;
import unnamed.ActivityStrangerConversationListBinding;

/**
 * Mapper for the 29 layouts listed below; layouts it does not know fall through to null so that
 * the mappers returned by collectDependencies can be tried for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local keys run 1 to 29 with no gaps and must stay above zero, because SparseIntArray.get
     * yields 0 for an absent key and getDataBinder treats any value not above zero as a layout
     * this mapper does not own.
     */
    public static final int LAYOUT_ACTIVITYCHATSETTING = 1;

    public static final int LAYOUT_ACTIVITYIMSERVICE = 2;

    public static final int LAYOUT_ACTIVITYSTRANGERCONVERSATIONLIST = 3;

    public static final int LAYOUT_CHATGOODSLISTDIALOG = 4;

    public static final int LAYOUT_CHATGOODSLISTDIALOGITEM = 5;

    public static final int LAYOUT_CHATLAYOUT = 6;

    public static final int LAYOUT_CHATNOTIFICATION = 7;

    public static final int LAYOUT_CHATORDERLISTDIALOG = 8;

    public static final int LAYOUT_CHATORDERLISTDIALOGITEM = 9;

    public static final int LAYOUT_CHATORDERSKUIMGITEM = 10;

    public static final int LAYOUT_CONVERSATIONFRAGMENT = 11;

    public static final int LAYOUT_CONVERSATIONLISTITEMLAYOUT = 12;

    /**
     * The stranger-item layout keeps its own key, but the binding it produces is
     * ConversationItemBinding, so its binding class name does not follow the layout name.
     */
    public static final int LAYOUT_CONVERSATIONSTRANGERITEMLAYOUT = 13;

    public static final int LAYOUT_DIALOGCHATQUITCOMFIRM = 14;

    public static final int LAYOUT_DIALOGSURVEYCHAT = 15;

    public static final int LAYOUT_IMDIALOGSIGNIN = 16;

    public static final int LAYOUT_LAYOUTCSFLOATVIEW = 17;

    public static final int LAYOUT_MESSAGEADAPTERCONTENTNOTENOTIFICATIONITEM = 18;

    public static final int LAYOUT_MESSAGEADAPTERCONTENTNOTENOTIFICATIONS = 19;

    public static final int LAYOUT_MESSAGEICONCARDITEM = 20;

    public static final int LAYOUT_MESSAGEICONLISTCARD = 21;

    public static final int LAYOUT_MESSAGEICONLISTCARDITEM = 22;

    public static final int LAYOUT_MESSAGEITEMCARD = 23;

    public static final int LAYOUT_MESSAGEITEMCARDITEM = 24;

    public static final int LAYOUT_MESSAGELISTCARDITEM = 25;

    public static final int LAYOUT_MESSAGEORDERCARD = 26;

    /**
     * Key for message_order_select_list_card, whose binding class is
     * CustomServiceOrderSelectBinding rather than a name derived from the layout.
     */
    public static final int LAYOUT_MESSAGEORDERSELECTLISTCARD = 27;

    public static final int LAYOUT_MESSAGEORDERSELECTLISTCARDITEM = 28;

    /**
     * Highest key; a new layout takes 30 and also needs an entry in INTERNAL_LAYOUT_ID_LOOKUP,
     * InnerLayoutIdLookup and the switch in getDataBinder.
     */
    public static final int LAYOUT_MESSAGESHOPINFOCARD = 29;

    // Maps layout resource ids to the local keys used in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

    static {
        // Each resource id must appear once, since a second put for the same id would overwrite
        // the first key; insertion order does not matter because SparseIntArray keeps its keys
        // sorted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.activity_im_service, LAYOUT_ACTIVITYIMSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.activity_stranger_conversation_list, LAYOUT_ACTIVITYSTRANGERCONVERSATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_goods_list_dialog, LAYOUT_CHATGOODSLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_goods_list_dialog_item, LAYOUT_CHATGOODSLISTDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_layout, LAYOUT_CHATLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_notification, LAYOUT_CHATNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_order_list_dialog, LAYOUT_CHATORDERLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_order_list_dialog_item, LAYOUT_CHATORDERLISTDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.chat_order_sku_img_item, LAYOUT_CHATORDERSKUIMGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.conversation_fragment, LAYOUT_CONVERSATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.conversation_list_item_layout, LAYOUT_CONVERSATIONLISTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.conversation_stranger_item_layout, LAYOUT_CONVERSATIONSTRANGERITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_chat_quit_comfirm, LAYOUT_DIALOGCHATQUITCOMFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_survey_chat, LAYOUT_DIALOGSURVEYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.im_dialog_sign_in, LAYOUT_IMDIALOGSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_cs_float_view, LAYOUT_LAYOUTCSFLOATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_adapter_content_note_notification_item, LAYOUT_MESSAGEADAPTERCONTENTNOTENOTIFICATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_adapter_content_note_notifications, LAYOUT_MESSAGEADAPTERCONTENTNOTENOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_icon_card_item, LAYOUT_MESSAGEICONCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_icon_list_card, LAYOUT_MESSAGEICONLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_icon_list_card_item, LAYOUT_MESSAGEICONLISTCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_item_card, LAYOUT_MESSAGEITEMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_item_card_item, LAYOUT_MESSAGEITEMCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_list_card_item, LAYOUT_MESSAGELISTCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_order_card, LAYOUT_MESSAGEORDERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_order_select_list_card, LAYOUT_MESSAGEORDERSELECTLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_order_select_list_card_item, LAYOUT_MESSAGEORDERSELECTLISTCARDITEM);
        // After this block the table holds exactly the 29 ids, matching the capacity passed to the
        // constructor.
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.message_shop_info_card, LAYOUT_MESSAGESHOPINFOCARD);
    }

    /**
     * Returns the mappers of other modules and libraries that the data binding runtime can consult
     * for layouts and BR ids this class does not cover; a fresh list and fresh mapper objects are
     * created on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        // Mapper for the base adapters in androidx data binding, added first alongside the
        // project's own shared modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fd.lib.common.DataBinderMapperImpl());
        result.add(new com.fd.mod.media.DataBinderMapperImpl());
        result.add(new com.fd.rmconfig.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.fdui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view, using layoutId to choose the case and the view's
     * tag to confirm it. Example: layoutId equal to AppResources.layout.chat_layout gives local
     * key 6, the LAYOUT_CHATLAYOUT case runs, and a tag of "layout/chat_layout_0" returns a new
     * ChatLayoutBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from the table yields 0, which is how layouts of other modules are told
        // apart from ours.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only ids owned by this mapper reach the tag check; the rest skip straight to the final
        // null.
        if(localizedLayoutId > 0) {
            // The tag on the inflated root records which layout file produced the view, and each
            // case compares it to its own expected string.
            final Object tag = view.getTag();
            // A null tag cannot match any case, so the method reports it through ErrorReporter and
            // returns null at once instead of entering the switch.
            if(tag == null) {
                ErrorReporter.report("view must have a tag");
                return null;
            }
            // Every case either returns a new binding or calls BindingChecks.invalidTag and then
            // returns null; no case falls through to the next one.
            switch(localizedLayoutId) {
                // activity_chat_setting is bound by CustomServiceBlacklistBinding, so the binding
                // class cannot be found by its layout name here.
                case  LAYOUT_ACTIVITYCHATSETTING: {
                    // Comparison is an exact string equality on the tag object, so any other
                    // suffix or a non-String tag goes to invalidTag.
                    if("layout/activity_chat_setting_0".equals(tag)) {
                        return new CustomServiceBlacklistBinding(bindingComponent, view);
                    }
                    // The message carries the layout name and the received tag so the mismatch can
                    // be traced; after the call the case still returns null.
                    BindingChecks.invalidTag("The tag for activity_chat_setting is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ACTIVITYIMSERVICE: {
                    if("layout/activity_im_service_0".equals(tag)) {
                        return new ActivityImServiceBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_im_service is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ACTIVITYSTRANGERCONVERSATIONLIST: {
                    if("layout/activity_stranger_conversation_list_0".equals(tag)) {
                        return new ActivityStrangerConversationListBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_stranger_conversation_list is invalid. Received: ", tag);
                    return null;
                }
                // This case and a few others create a class ending in Impl, while most cases
                // create the binding class directly; the class named here is what the caller
                // receives.
                case  LAYOUT_CHATGOODSLISTDIALOG: {
                    if("layout/chat_goods_list_dialog_0".equals(tag)) {
                        return new ChatGoodsListDialogBindingImpl(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_goods_list_dialog is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CHATGOODSLISTDIALOGITEM: {
                    if("layout/chat_goods_list_dialog_item_0".equals(tag)) {
                        return new ChatGoodsListDialogItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_goods_list_dialog_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CHATLAYOUT: {
                    if("layout/chat_layout_0".equals(tag)) {
                        return new ChatLayoutBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_layout is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CHATNOTIFICATION: {
                    if("layout/chat_notification_0".equals(tag)) {
                        return new ChatNotificationBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_notification is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CHATORDERLISTDIALOG: {
                    if("layout/chat_order_list_dialog_0".equals(tag)) {
                        return new ChatOrderListDialogBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_order_list_dialog is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CHATORDERLISTDIALOGITEM: {
                    if("layout/chat_order_list_dialog_item_0".equals(tag)) {
                        return new ChatOrderListDialogItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_order_list_dialog_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CHATORDERSKUIMGITEM: {
                    if("layout/chat_order_sku_img_item_0".equals(tag)) {
                        return new ChatOrderSkuImgItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for chat_order_sku_img_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CONVERSATIONFRAGMENT: {
                    if("layout/conversation_fragment_0".equals(tag)) {
                        return new ConversationFragmentBindingImpl(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for conversation_fragment is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_CONVERSATIONLISTITEMLAYOUT: {
                    if("layout/conversation_list_item_layout_0".equals(tag)) {
                        return new ConversationListItemLayoutBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for conversation_list_item_layout is invalid. Received: ", tag);
                    return null;
                }
                // The tag string still uses conversation_stranger_item_layout even though the
                // binding class is ConversationItemBinding.
                case  LAYOUT_CONVERSATIONSTRANGERITEMLAYOUT: {
                    if("layout/conversation_stranger_item_layout_0".equals(tag)) {
                        return new ConversationItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for conversation_stranger_item_layout is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGCHATQUITCOMFIRM: {
                    if("layout/dialog_chat_quit_comfirm_0".equals(tag)) {
                        return new DialogChatQuitComfirmBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_chat_quit_comfirm is invalid. Received: ", tag);
                    return null;
                }
                // dialog_survey_chat maps to SurveyChatBinding, and the expected tag string keeps
                // the full layout name.
                case  LAYOUT_DIALOGSURVEYCHAT: {
                    if("layout/dialog_survey_chat_0".equals(tag)) {
                        return new SurveyChatBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_survey_chat is invalid. Received: ", tag);
                    return null;
                }
                // im_dialog_sign_in produces CustomServiceSignBinding.
                case  LAYOUT_IMDIALOGSIGNIN: {
                    if("layout/im_dialog_sign_in_0".equals(tag)) {
                        return new CustomServiceSignBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for im_dialog_sign_in is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTCSFLOATVIEW: {
                    if("layout/layout_cs_float_view_0".equals(tag)) {
                        return new LayoutCsFloatViewBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for layout_cs_float_view is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEADAPTERCONTENTNOTENOTIFICATIONITEM: {
                    if("layout/message_adapter_content_note_notification_item_0".equals(tag)) {
                        return new MessageAdapterContentNoteNotificationItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_adapter_content_note_notification_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEADAPTERCONTENTNOTENOTIFICATIONS: {
                    if("layout/message_adapter_content_note_notifications_0".equals(tag)) {
                        return new MessageAdapterContentNoteNotificationsBindingImpl(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_adapter_content_note_notifications is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEICONCARDITEM: {
                    if("layout/message_icon_card_item_0".equals(tag)) {
                        return new MessageIconCardItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_icon_card_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEICONLISTCARD: {
                    if("layout/message_icon_list_card_0".equals(tag)) {
                        return new MessageIconListCardBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_icon_list_card is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEICONLISTCARDITEM: {
                    if("layout/message_icon_list_card_item_0".equals(tag)) {
                        return new MessageIconListCardItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_icon_list_card_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEITEMCARD: {
                    if("layout/message_item_card_0".equals(tag)) {
                        return new MessageItemCardBindingImpl(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_item_card is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEITEMCARDITEM: {
                    if("layout/message_item_card_item_0".equals(tag)) {
                        return new MessageItemCardItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_item_card_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGELISTCARDITEM: {
                    if("layout/message_list_card_item_0".equals(tag)) {
                        return new MessageListCardItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_list_card_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEORDERCARD: {
                    if("layout/message_order_card_0".equals(tag)) {
                        return new MessageOrderCardBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_order_card is invalid. Received: ", tag);
                    return null;
                }
                // message_order_select_list_card produces CustomServiceOrderSelectBinding, while
                // its item layout in the next case uses a binding named after the layout.
                case  LAYOUT_MESSAGEORDERSELECTLISTCARD: {
                    if("layout/message_order_select_list_card_0".equals(tag)) {
                        return new CustomServiceOrderSelectBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_order_select_list_card is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_MESSAGEORDERSELECTLISTCARDITEM: {
                    if("layout/message_order_select_list_card_item_0".equals(tag)) {
                        return new MessageOrderSelectListCardItemBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_order_select_list_card_item is invalid. Received: ", tag);
                    return null;
                }
                // Last case; the expected tag here must equal the matching key in
                // InnerLayoutIdLookup, or getLayoutId and this method would disagree about the
                // layout.
                case  LAYOUT_MESSAGESHOPINFOCARD: {
                    if("layout/message_shop_info_card_0".equals(tag)) {
                        return new MessageShopInfoCardBinding(bindingComponent, view);
                    }
                    BindingChecks.invalidTag("The tag for message_shop_info_card is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        // Reached for ids not in the lookup table; a positive key not covered by a case would also
        // end up here.
        return null;
    }

    /**
     * Variant for layouts whose binding spans several root views; it returns null on every path,
     * so none of this module's layouts are bound through it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which keeps the views[0] access
        // below in range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same narrowing as the single-view method, so ids not owned here skip the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A missing tag is reported, but execution continues to the same null return as
                // every other path.
                ErrorReporter.report("view must have a tag");
            }
        }
        // Shared exit for unknown ids, empty input and tagged views alike.
        return null;
    }

    /**
     * Reverse lookup from a root view tag to the layout resource id, returning 0 when the tag is
     * null or unknown. Example: "layout/chat_layout_0" gives AppResources.layout.chat_layout, and
     * "layout/unknown_0" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null guard keeps a null tag from being used as a map key and gives it the same 0
        // result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The boxed Integer is kept so that a missing entry, which HashMap reports as null, can be
        // told apart before unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null would throw NullPointerException, so the absent case is turned into 0
        // first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the binding variable name for a BR id, used where the runtime needs a readable name
     * for an id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 12, so callers can receive null
        // here.
        return InnerBrLookup.sKeys.get(localId);
    }

    // Binding variable names by their BR id.
    public static class InnerBrLookup {
        /**
         * Capacity 13 matches the 13 ids, 0 through 12, put in the static block below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(13);

        static {
            // Id 0 is the "_all" entry, which sits apart from the named variables listed after it.
            sKeys.put(0, "_all");
            // Remaining ids follow the alphabetical order of the variable names, so adding a
            // variable in the middle shifts the ids after it.
            sKeys.put(1, "bgColor");
            sKeys.put(2, "data");
            sKeys.put(3, "handlers");
            sKeys.put(4, "imageUrl");
            sKeys.put(5, "item");
            sKeys.put(6, "itemCount");
            sKeys.put(7, "noMoreGone");
            sKeys.put(8, "position");
            sKeys.put(9, "rankingRes");
            sKeys.put(10, "title");
            sKeys.put(11, "total");
            sKeys.put(12, "wrapper");
        }
    }

    /**
     * Tag-to-resource table used by getLayoutId; its keys must be the same strings the switch in
     * getDataBinder compares against, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Holds 29 entries, one per layout; the number passed to the constructor is only an
         * initial capacity, and the map can grow past it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(29);

        static {
            // Each key has the form "layout/" plus the layout name plus "_0", matching the tag
            // strings checked in getDataBinder.
            sKeys.put("layout/activity_chat_setting_0", AppResources.layout.activity_chat_setting);
            sKeys.put("layout/activity_im_service_0", AppResources.layout.activity_im_service);
            sKeys.put("layout/activity_stranger_conversation_list_0", AppResources.layout.activity_stranger_conversation_list);
            sKeys.put("layout/chat_goods_list_dialog_0", AppResources.layout.chat_goods_list_dialog);
            sKeys.put("layout/chat_goods_list_dialog_item_0", AppResources.layout.chat_goods_list_dialog_item);
            sKeys.put("layout/chat_layout_0", AppResources.layout.chat_layout);
            sKeys.put("layout/chat_notification_0", AppResources.layout.chat_notification);
            sKeys.put("layout/chat_order_list_dialog_0", AppResources.layout.chat_order_list_dialog);
            sKeys.put("layout/chat_order_list_dialog_item_0", AppResources.layout.chat_order_list_dialog_item);
            sKeys.put("layout/chat_order_sku_img_item_0", AppResources.layout.chat_order_sku_img_item);
            sKeys.put("layout/conversation_fragment_0", AppResources.layout.conversation_fragment);
            sKeys.put("layout/conversation_list_item_layout_0", AppResources.layout.conversation_list_item_layout);
            // This key keeps the layout name conversation_stranger_item_layout even though its
            // binding class is ConversationItemBinding, so tags follow layout names rather than
            // binding classes.
            sKeys.put("layout/conversation_stranger_item_layout_0", AppResources.layout.conversation_stranger_item_layout);
            sKeys.put("layout/dialog_chat_quit_comfirm_0", AppResources.layout.dialog_chat_quit_comfirm);
            sKeys.put("layout/dialog_survey_chat_0", AppResources.layout.dialog_survey_chat);
            sKeys.put("layout/im_dialog_sign_in_0", AppResources.layout.im_dialog_sign_in);
            sKeys.put("layout/layout_cs_float_view_0", AppResources.layout.layout_cs_float_view);
            sKeys.put("layout/message_adapter_content_note_notification_item_0", AppResources.layout.message_adapter_content_note_notification_item);
            sKeys.put("layout/message_adapter_content_note_notifications_0", AppResources.layout.message_adapter_content_note_notifications);
            sKeys.put("layout/message_icon_card_item_0", AppResources.layout.message_icon_card_item);
            sKeys.put("layout/message_icon_list_card_0", AppResources.layout.message_icon_list_card);
            sKeys.put("layout/message_icon_list_card_item_0", AppResources.layout.message_icon_list_card_item);
            sKeys.put("layout/message_item_card_0", AppResources.layout.message_item_card);
            sKeys.put("layout/message_item_card_item_0", AppResources.layout.message_item_card_item);
            sKeys.put("layout/message_list_card_item_0", AppResources.layout.message_list_card_item);
            sKeys.put("layout/message_order_card_0", AppResources.layout.message_order_card);
            sKeys.put("layout/message_order_select_list_card_0", AppResources.layout.message_order_select_list_card);
            sKeys.put("layout/message_order_select_list_card_item_0", AppResources.layout.message_order_select_list_card_item);
            // Last entry; a duplicate tag string anywhere in this block would silently replace the
            // earlier resource id, since HashMap.put overwrites.
            sKeys.put("layout/message_shop_info_card_0", AppResources.layout.message_shop_info_card);
        }
    }
}
