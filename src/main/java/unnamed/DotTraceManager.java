/*
 * Keeps a short, newest-first history of trace records and forwards each non-empty event id to the
 * event center. trackEvent logs the event, builds an "event" record and passes it to addTrace.
 * addTrace drops older event records, inserts the new one at the front, trims one record when the
 * list passes ten (sparing trailing index-page records), and hands a copy to UserTraceHub. Readers
 * take snapshots with copyDotTraces or test isLatestTrace. Batch removals run 50 ms later on the
 * main thread. All access to the list goes through the manager's monitor, and getInstance lazily
 * creates the one shared manager.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fd.lib.eventcenter.EventCenter;
import com.fd.lib.eventcenter.v1.UserTraceHub;
import com.brimeto.android.model.DotTraceInfo;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

public class DotTraceManager {

    /**
     * Bound to the main looper in the constructor; removeTraces posts its delayed removal here, so
     * that removal always runs on the main thread whatever thread called it.
     */
    public Handler handler;

    /**
     * Each constant is a string key that can be passed as eventId to trackEvent, which forwards it
     * unchanged to the event center and stores it as the record's aid.
     */
    public static final String EVENT_ADDCART = "event_addcart";
    public static final String EVENT_SEARCH_HOTWORD_SHOW = "event_search_hotword_show";
    public static final String EVENT_COUPON_GOODS_CLICKED = "event_coupon_goods_clicked";
    public static final String EVENT_SEARCH_PROMPT_CLICKED = "event_search_prompt_clicked";
    public static final String EVENT_SEARCH_PROMPT_SHOW = "event_search_prompt_show";
    public static final String EVENT_SEARCH_PLACEHOLDER_SHOW = "event_search_placeholder_show";
    public static final String EVENT_SHARE = "event_share";
    public static final String EVENT_EDIT_ADDRESS_ERROR = "event_edit_address_error";
    public static final String EVENT_EDIT_ADDRESS_EXIT = "event_edit_address_exit";
    public static final String EVENT_EDIT_ADDRESS_CHANGES = "event_edit_address_changes";
    public static final String EVENT_CHECKOUT_COUPON_CLICK = "event_checkout_coupon_click";
    public static final String EVENT_CHECKOUT_COUPONCODE_CLICK = "event_checkout_couponcode_click";
    public static final String EVENT_ORDER_CHECKOUT_EXIT = "event_order_checkout_exit";
    public static final String EVENT_ORDER_CHECKOUT_ADDRESS = "event_order_checkout_address";
    public static final String EVENT_CASHIER_METHOD = "event_cashier_method";
    public static final String EVENT_SHARE_CLICKED = "event_share_clicked";
    public static final String EVENT_INDEX_CATE_CHANGE = "event_index_cate_change";

    public static final String EVENT_CART_GUESSLIKE_SHOW = "event_cart_guesslike_show";
    public static final String EVENT_CART_GUESSLIKE_CLICKED = "event_cart_guesslike_clicked";
    public static final String EVENT_CART_DELETE_BTN_CLICKED = "event_cart_delete_btn_clicked";
    public static final String EVENT_CART_M4N_CLICKED = "event_cart_m4n_clicked";
    public static final String EVENT_INDEX_BANNER_SHOWED = "event_index_banner_showed";
    public static final String EVENT_COD_SMS_EDIT_PHONE_TIMES = "event_cod_sms_edit_phone_times";
    public static final String EVENT_COD_SMS_QUICK_ORDER_TRIGGER = "event_cod_sms_quick_order_trigger";
    public static final String EVENT_COD_SMS_SEND_TIMES = "event_cod_sms_send_times";
    public static final String EVENT_REMOTE_PUSH_CLOSED = "event_remote_push_closed";
    public static final String EVENT_LBS_CLOSED = "event_lbs_closed";
    public static final String EVENT_REGION_CHANGE_ACTION = "event_region_change_action";
    public static final String EVENT_PAYMENT_CHECKOUT_BTN_CLICKED = "event_payment_checkout_btn_clicked";
    public static final String EVENT_THIRD_ATTRIBUTED_DATA = "event_third_attributed_data";
    public static final String EVENT_DEVICE_RECEIVE_PUSH = "event_device_receive_push";
    public static final String EVENT_DEVICE_CLICK_PUSH = "event_device_click_push";
    public static final String EVENT_MESSAGE_OPENPUSH_BTN_CLICKED = "event_message_openpush_btn_clicked";
    public static final String EVENT_MESSAGE_ITEM_CLICKED = "event_message_item_clicked";
    public static final String EVENT_ITEM_DETAIL_DESCRIPTIONS_CLICKED = "event_item_detail_descriptions_clicked";
    public static final String EVENT_ADD_TO_CART_REPLACE_DIALOG_SHOW = "event_add_to_cart_replace_dialog_show";
    public static final String EVENT_ADD_TO_CART_REPLACE_DIALOG_ACTION = "event_add_to_cart_replace_dialog_action";

    public static final String EVENT_INDEX_POPVIEW_SHOWED = "event_index_popview_showed";
    public static final String EVENT_INDEX_POPVIEW_CLOSED = "event_index_popview_closed";

    //购物车购买入口
    public static final String EVENT_CART_MAKEORDER_ENTRY_SHOWED = "event_cart_makeorder_entry_showed";
    public static final String EVENT_CART_MAKEORDER_ENTRY_CLICKED_STYLE_DEFAULT = "event_cart_makeorder_entry_clicked_style_default";
    public static final String EVENT_CART_MAKEORDER_ENTRY_CLICKED_STYLE_DYNAMIC = "event_cart_makeorder_entry_clicked_style_dynamic";
    public static final String EVENT_CART_MAKEORDER_TAB_CLICKED = "event_cart_makeorder_tab_clicked";

    /**
     * 点击地址弹框的提示框
     */
    public static final String EVENT_EDIT_ADDRESS_STREET_TIPS_CLICK = "event_edit_address_streetTipsClick";
    public static final String EVENT_EDIT_ADDRESS_STREET_TIPS_SHOW = "event_edit_address_streetTipsShow";
    public static final String EVENT_EDIT_ADDRESS_DURATION = "event_edit_address_duration";

    public static final String EVENT_ORDERLIST_CANCEL_CLICKED = "event_orderlist_cancel_clicked";
    public static final String EVENT_ORDERDETAIL_CANCEL_CLICKED = "event_orderdetail_cancel_clicked";
    public static final String EVENT_ORDER_REPURCHASE_CLICKED = "event_order_repurchase_clicked";
    public static final String EVENT_DETAIL_CONTACTSELLER_SHOW = "event_detail_contactseller_show";
    public static final String EVENT_DETAIL_CONTACTSELLER_2WHATSAPP = "event_detail_contactseller_2whatsapp";
    public static final String EVENT_ORDER_REPURCHASE_2SERVICEPAGE = "event_order_repurchase_2servicepage";
    public static final String EVENT_SHARE_DISCOUNT_CLICKED = "event_share_discount_clicked";

    public static final String EVENT_PINGPONG_PAY_FAILED_INFO = "event_pingpong_pay_failed_info";//pingpong支付失败事件
    public static final String EVENT_HYPER_PAY_FAILED_INFO = "event_hyper_pay_failed_info";//hyper支付失败事件
    public static final String EVENT_IPAYLINKS_PAY_FAILED_INFO = "event_ipaylinks_pay_failed_info";//ipaylinks支付失败事件
    public static final String EVENT_MADA_PAY_FAILED_INFO = "event_mada_pay_failed_info";// mada支付失败事件

    public static final String EVENT_BRAND_BRANDUP_CLICKED = "event_brand_brandup_clicked";//品牌商、行业站、展厅 提升品牌
    public static final String EVENT_BRAND_BRANDDOWN_CLICKED = "event_brand_branddown_clicked";//品牌商、行业站、展厅 取消收藏
    public static final String EVENT_FDUI_INDEX_CATEGORY = "event_fdui_index_category";//首页FDUI事件
    public static final String EVENT_FDUI_SHOP_BRAND = "event_fdui_shop_brand";//展厅FDUI事件

    public static final String EVENT_WISHLIST_GOODS_CLICKED = "event_wishlist_goods_clicked";//收藏夹list商品点击事件
    public static final String EVENT_WISHLIST_SIMILAR_GOODS_CLICKED = "event_wishlist_similarGoods_clicked";//收藏夹相似商品点击事件
    public static final String EVENT_WISHLIST_SWIPE_DELETE_CLICKED = "event_wishlist_swipeDelete_clicked";//收藏夹滑动删除点击事件
    public static final String EVENT_WISHLIST_BATCH_DELETE_CLICKED = "event_wishlist_batchDelete_clicked";//收藏夹批量删除点击事件
    public static final String EVENT_WISHLIST_EDIT_CLICKED = "event_wishlist_edit_clicked";//收藏夹编辑点击事件
    public static final String EVENT_WISHLIST_SELECT_ALL_CLICKED = "event_wishlist_selectAll_clicked";//收藏夹全选点击事件
    public static final String EVENT_WISHLIST_ADD_TO_CART_CLICKED = "event_wishlist_addToCart_clicked";//收藏夹添加到购物车点击事件
    public static final String EVENT_WISHLIST_ADD_TO_CART_SUCCESS = "event_wishlist_addToCartSuccess";//收藏夹加入购物车成功事件

    public static final String EVENT_HOME_ZEROBUY_CLICKED = "event_home_zerobuy_clicked";// 首页0元购点击事件
    public static final String EVENT_HOME_FLASHSALE_CLICKED = "event_home_flashsale_clicked";//首页秒杀点击事件
    public static final String EVENT_HOME_9D9PROMOTION_CLICKED = "event_home_9d9promotion_clicked";//首页9.9促销点击事件

    public static final String EVENT_ITEM_HEAD_PIC_CLICK = "event_item_head_pic_click";//详情首图点击事件
    public static final String EVENT_PIC_GROUP_SELECT = "event_pic_group_select";//详情主图选择事件
    public static final String EVENT_DETAIL_SKU_THUMBNAIL_CLICK = "event_detail_sku_thumbnail_click";//详情页(SKU)缩略图点击事件
    public static final String EVENT_DETAIL_HOME_CLICK = "event_detail_home_click";//详情页(home)icon点击事件


    public static final String EVENT_SIZE_CHART_VIEW_MORE_OR_LESS = "event_size_chart_view_more_or_less";//展开收起尺码图点击事件
    public static final String EVENT_ITEM_DESC_VIEW_MORE_OR_LESS = "event_item_desc_view_more_or_less";//展开收起商品描述点击事件
    public static final String EVENT_ITEM_SPIKE = "event_item_spike";
    public static final String EVENT_DETAIL_MORE_ACT = "event_detail_more_act";
    public static final String COMMENT_LIST_CLICK_LABEL = "CommentList_ClickLabel";
    /**
     * Not final, unlike most ids here, so any code can reassign it and every later read sees the
     * new value.
     */
    public static String EVENT_DETAIL_ADDCART_CONFIRM = "event_detail_addcart_confirm";
    public static final String EVENT_ADDRESS_LOCATION_ALERT_SHOW = "event_address_locationAlert_show";
    public static final String EVENT_ADDRESS_LOCATION_ALERT_TO_SETTING = "event_address_locationAlert_toSetting";
    public static final String EVENT_ADDRESS_LOCATION_ALERT_CANCEL = "event_address_locationAlert_cancel";
    public static final String EVENT_ADDRESS_LOCATION_HEADER_SHOW = "event_address_locationHeader_show";
    public static final String EVENT_ADDRESS_LOCATION_HEADER_OPEN = "event_address_locationHeader_open"; //用户点击帐号页定位条幅点击跳转事件

    public static final String EVENT_ACCOUNT_BANNER_CLICK = "event_account_banner_click";

    public static final String EVENT_QUICK_ORDER_ENTRY_SHOW = "event_quick_order_entry_show";

    public static final String EVENT_QUICK_ORDER_ENTRY_CLICK = "event_quick_order_entry_click";
    public static final String EVENT_CHANGE_ORDER_PHONE_CLICK = "event_change_order_phone_click";
    public static final String EVENT_CHANGE_ORDER_PHONE_SUCCESS = "event_change_order_phone_success";

    public static final String EVENT_DETAIL_LOGISTICS_TIME = "event_detail_logistics_time";


    /**
     * These three are also mutable statics; reassigning one changes what every later caller reads.
     */
    public static String EVENT_INDEX_SLIDER_TITLE_IMG_CLICK = "event_index_slider_title_img_click";
    public static String EVENT_INDEX_SLIDER_ITEM_CLICK = "event_index_slider_item_click";
    public static String INSTALLED_LIST = "installed_list";

    public static final String EVENT_VOTE_AGREE_CLICK = "event_vote_agree_click";
    public static final String EVENT_VOTE_SHOW = "event_vote_show";
    public static final String EVENT_VOTE_DISAGREE_CLICK = "event_vote_disagree_click";

    @Nullable
    public static final String EVENT_ITEM_SPIKE_FAIL_CLICK = "event_item_spike_fail_click";
    @Nullable
    public static final String EVENT_DETAIL_MORE_ITEM = "event_detail_more_item";
    public static final String EVENT_COUPON_REDEEM_BTN_CLICK = "event_coupon_redeem_btn_click";
    public static final String EVENT_COUPON_REDEEM_RESULT = "event_coupon_redeem_result";
    public static final String EVENT_ITEM_VIDEO_PLAY = "event_item_video_play";

    public static final String FILTER_BUTTON_CLICK = "filter_button_click";
    public static final String SORT_BUTTON_CLICK = "sort_button_click";
    public static final String SORT_CLICK = "sort_click";
    public static final String FILTER_ATTR_CLICK = "filter_attr_click";
    public static final String FILTER_RESET_CLICK = "filter_reset_click";
    public static final String FILTER_CONFIRM_CLICK = "filter_confirm_click";
    public static final String FILTER_ATTR_DETAIL_CLICK = "filter_attr_detail_click";
    public static final String FILTER_ATTR_SIZE_OVER = "filter_attr_size_over";

    public static final String EVENT_HYPER_PAY_USER_SUBMIT = "event_hyper_pay_user_submit";
    public static final String EVENT_MADA_PAY_GOTO_3DPAGE = "event_mada_pay_goto_3dpage";

    public static final String EVENT_COMMENT_NO_IS_TOP_TAG = "event_comment_noIsTopTag";
    public static final String EVENT_GET_COUPON = "event_get_coupon";

    // ------------------------- refund -------------- start ---

    public static final String EVENT_REFUND_APPLICATION_CLICKED = "event_refund_application_clicked";
    public static final String EVENT_REFUND_CHECK_STATUS_CLICKED = "event_refund_check_status_clicked";
    public static final String EVENT_REFUND_TIME_OUT_CLICKED = "event_refund_time_out_clicked";
    public static final String EVENT_REFUND_CONTACT_US_CLICKED = "event_refund_contact_us_clicked";
    public static final String EVENT_REFUND_SUBMIT_STATUS = "event_refund_submit_status";
    public static final String EVENT_REFUND_DETAIL_BALANCE_SHOWED = "event_refund_detail_balance_showed";
    public static final String EVENT_REFUND_DETAIL_BALANCE_CLICKED = "event_refund_detail_balance_clicked";
    public static final String EVENT_REFUND_DETAIL_CREDIT_SHOWED = "event_refund_detail_credit_showed";
    public static final String EVENT_REFUND_DETAIL_CREDIT_CLICKED = "event_refund_detail_credit_clicked";
    public static final String EVENT_REFUND_ENTRY_SHOWED = "event_refund_entry_showed";
    public static final String EVENT_REFUND_ENTRY_CLICKED = "event_refund_entry_clicked";
    public static final String EVENT_REFUND_DETAIL_CANCEL_CLICKED = "event_refund_detail_cancel_clicked";
    public static final String EVENT_REFUND_DETAIL_CONTACT_CLICKED = "event_refund_detail_contact_clicked";

    public static final String EVENT_APPLY_REFUND_SHOWED = "event_apply_refund_showed";
    public static final String EVENT_APPLY_REFUND_CLICKED = "event_apply_refund_clicked";

    // ------------------------- end -------------- end ---

    // ------------------------- checkout_id -------------- start ---

    public static final String CHECKOUT_ID_DIALOG_SHOWED = "checkout_id_dialog_showed";
    public static final String CHECKOUT_ID_CONFIRM_SUCCESS = "checkout_id_confirm_success";

    // ------------------------- end -------------- end ---


    public static final String INSTALLED = "installed";
    public static final String CLICK_URL = "click_url";

    public static final String FRONT_CATEGROY_BUTTON = "front_categroy_button";

    public static final String SETTINGS_USER_SIGN_SWITCH = "settings_user_sign_switch";

    public static final String PAYMENT_COD_BIND_PHONE_SHOW = "payment_cod_bind_phone_show";
    public static final String PAYMENT_COD_BIND_PHONE_CLICK = "payment_cod_bind_phone_click";

    public static final String QUICK_SIGN_METHOD_CLICK = "quick_sign_method_click";
    public static final String ON_ACCOUNT_FREE_GIFT_CLICK = "on_account_free_gift_click";
    public static final String ON_ACCOUNT_BANNER_CLICK = "on_account_banner_click";

    public static final String QUICK_SIGN_NEED_SUPPORT = "quick_sign_need_support";
    public static final String QUICK_SIGN_FAILED_NEED_SUPPORT = "quick_sign_failed_need_support";

    public static final String ON_SIGN_METHOD_SWITCH = "on_sign_method_switch";

    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed manager
     * published by another thread.
     */
    public static volatile DotTraceManager instance;

    /**
     * Shared trace history with the newest record at index 0; every read and write, including the
     * delayed removal in removeTraces, happens under this object's monitor.
     */
    public final ArrayList<DotTraceInfo> dotTraces = new ArrayList<>();

    public DotTraceManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public static DotTraceManager getInstance() {
        if (instance == null) {
            synchronized (DotTraceManager.class) {
                if (instance == null) {
                    instance = new DotTraceManager();
                }
            }
        }
        return instance;
    }

    // 上报事件并记录为最新的轨迹
    public void trackEvent(String eventId, String eventPar) {
        // TextUtils.isEmpty is true for null as well as an empty string, so such calls neither log
        // nor record anything.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // Logged first and outside the manager's lock; only the addTrace call below touches the
        // shared list.
        EventCenter.get().logEvent(null, eventId, eventPar);
        DotTraceInfo dotTraceInfo = new DotTraceInfo();
        // The type "event" matters: addTrace removes every older record of this type, so after any
        // add the list holds at most one event record.
        dotTraceInfo.type = "event";
        // The page id is read from the event center config at the moment of tracking, not when the
        // record is later uploaded.
        dotTraceInfo.pid = EventCenter.get().getConfig().getPageId();
        dotTraceInfo.aid = eventId;
        dotTraceInfo.apar = eventPar;
        // Wall-clock milliseconds, so records from separate calls can be ordered by atime.
        dotTraceInfo.atime = System.currentTimeMillis();
        addTrace(dotTraceInfo);

    }

    /**
     * Hands the list to UserTraceHub; addTrace passes a fresh list each time, so the hub never
     * holds the live history, though the record objects themselves are shared.
     */
    public final void uploadTraces(ArrayList<DotTraceInfo> dotTraces) {
        UserTraceHub.produce(dotTraces);
    }


    /**
     * The copy is made under the lock so it reflects one consistent moment; callers can then
     * iterate it without blocking writers. Only the list is copied, not the records.
     */
    public ArrayList<DotTraceInfo> copyDotTraces() {
        ArrayList<DotTraceInfo> traces;
        synchronized (this) {
            traces = new ArrayList<>(dotTraces);
        }
        return traces;
    }

    /**
     * indexOf matches by equals, so the result is true only when an equal record sits at index 0.
     * An absent record gives -1 and an older one a positive index, and both return false.
     */
    public boolean isLatestTrace(DotTraceInfo dotTraceInfo) {
        synchronized (this) {
            int index = dotTraces.indexOf(dotTraceInfo);
            if (index != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs entirely under the monitor, upload included, so concurrent adds are applied and
     * uploaded one at a time.
     */
    public synchronized void addTrace(DotTraceInfo dotTraceInfo) {
        // A null record changes nothing and triggers no upload.
        if (dotTraceInfo == null) {
            return;
        }

        // Every existing "event" record is removed before inserting, so a new record of any type
        // evicts the previous event record, while records of other types stay.
        Iterator<DotTraceInfo> iterator = dotTraces.iterator();
        while (iterator.hasNext()) {
            DotTraceInfo traceInfo = iterator.next();
            if ("event".equals(traceInfo.type)) {
                iterator.remove();
            }
        }

        // Inserting at 0 keeps the list newest first, which isLatestTrace and the trimming scan
        // below rely on.
        dotTraces.add(0, dotTraceInfo);

        // Trims at most one record per call, which brings the list back to ten after a single
        // insert unless no record qualifies.
        if (dotTraces.size() > 10) {
            //排除首页的事件，移除最早的一条其他记录
            int itemCount = dotTraces.size();
            // Walks from the oldest end toward the newest; index moves in step with i, and the
            // loop stops at the first record that is not an index page.
            int index = itemCount - 1;
            for (int i = itemCount - 1; i >= 0; i--) {
                DotTraceInfo traceInfo = dotTraces.get(index);
                String url = traceInfo.url;
                // A record counts as an index page when its url starts with the configured scheme
                // plus "://index". A null or empty url counts as not one, so such records can be
                // evicted. Example: with 11 records whose last two are index pages, the scan stops
                // at position 8 and removes that one.
                if (TextUtils.isEmpty(url) || !url.startsWith(EventCenter.get().getConfig().getScheme() + "://index")) {
                    break;
                }
                index--;
            }
            // index is -1 only when every record, the new one included, is an index page; nothing
            // is removed then and the list keeps 11 entries.
            if (index >= 0) {
                dotTraces.remove(index);
            }
        }
        // Uploads a copy after every non-null add, trimmed or not, while still holding the lock.
        uploadTraces(new ArrayList<>(dotTraces));
    }

    /**
     * List.remove(Object) drops only the first record equal to the argument.
     */
    public synchronized void removeTrace(DotTraceInfo dotTraceInfo) {
        if (dotTraceInfo == null) {
            return;
        }
        dotTraces.remove(dotTraceInfo);
    }

    public synchronized void removeTraces(final ArrayList<DotTraceInfo> dotTraceInfoArrayList) {
        // Null or empty input returns without posting anything.
        if (dotTraceInfoArrayList == null || dotTraceInfoArrayList.size() == 0) {
            return;
        }
        // The removal runs 50 ms later under the same monitor as the other methods. The caller's
        // list is read only then, so changes made to it in between alter what is removed, and an
        // equal record added meanwhile is removed too.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (DotTraceManager.this) {
                    // removeAll drops every record equal to any entry in the given list, not only
                    // the first match.
                    dotTraces.removeAll(dotTraceInfoArrayList);
                }
            }
        }, 50);
    }

    /**
     * Event id strings for FAQ and contact actions, kept apart from the main constant list.
     */
    public static class FaqEvents {
        public static final String EVENT_FAQ_LIST_CLICK = "event_faq_list_click";
        public static final String EVENT_BOTTOM_Q_BTN_CLICK = "event_bottom_q_btn_click";
        public static final String EVENT_FAQ_MSG_VOTE = "event_faq_msg_vote";
        public static final String EVENT_CONTACT_US_CLICK = "event_contact_us_click";
    }
}
