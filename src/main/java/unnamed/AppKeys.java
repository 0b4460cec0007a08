/*
 * Gathers in one place the string names that other code can share as keys and action names, plus a
 * few slash paths and a URI. Each member is a public static String set from a literal. All but
 * lastInstallAppList are final, so those are compile-time constants that javac copies into every
 * class using them, and a changed value reaches a separately compiled caller only after that
 * caller is recompiled. Values mix upper snake, lower snake and camel case, and string comparison
 * is case-sensitive, so a value must stay exactly as written for all users of a key to agree.
 */
package unnamed;

public class AppKeys {
    public static final String fromHome = "FROM_HOME";
    public static final String timChatMessageInfo = "TIM_CHAT_MESSAGE_INFO";
    public static final String timChatSendMessage = "TIM_CHAT_SEND_MESSAGE";
    public static final String timUnreadMessageCountChange = "TIM_UNREAD_MESSAGE_COUNT_CHANGE";
    /**
     * Marked deprecated, so each use draws a compiler warning, but the constant keeps its value
     * and still works wherever it is read.
     */
    @Deprecated
    public static final String receiveMsg = "RECEIVE_MSG";
    public static final String timChatHistoryCleared = "TIM_CHAT_HISTORY_CLEARED";
    /**
     * These three values are lower snake case with a key_ prefix, unlike the upper case TIM_
     * values above, so the field name alone does not tell the value's casing.
     */
    public static final String keyTimImLoginStateChange = "key_tim_im_login_state_change";// im登录状态变化
    public static final String keyTimImLogoutStateChange = "key_tim_im_logout_state_change";// im登出状态变化
    public static final String keyTimStrangersListChanged = "key_tim_strangers_list_changed"; // im陌生人变化
    public static final String chatConversationChange = "CHAT_CONVERSATION_CHANGE";
    public static final String keyRemovedStrangerConversationId = "key_removed_stranger_conversation_id";// 陌生人去掉的会话
    public static final String chatLastSeenUnreadCount = "CHAT_LAST_SEEN_UNREAD_COUNT";
    /**
     * The value ends in an underscore so text appended to it stays separated; for example,
     * appending 42 yields history_conversation_list_42.
     */
    public static final String historyConversationListPrefix = "history_conversation_list_";
    /**
     * Differs from the prefix above by the inserted stranger_ segment; neither value starts with
     * the other, so a startsWith test on one never matches keys built from the other.
     */
    public static final String historyStrangerConversationListPrefix = "history_stranger_conversation_list_";

    public static final String refreshAllHomeTab = "REFRESH_ALL_HOME_TAB";
    public static final String notificationReadCountUpdate = "NOTIFICATION_READ_COUNT_UPDATE";//通知未读变化Action

    /**
     * Here the value repeats the field name in camel case, as it also does for conversationId and
     * sceneKey.
     */
    public static final String fduiShopBrand = "fduiShopBrand";

    public static final String fromCheckout = "FROM_CHECKOUT";
    /**
     * Unlike most members, this and the next value are slash-separated paths; they share the
     * customservice segment and differ only in the last one.
     */
    public static final String customServiceTxChatPath = "customservice/txchat";
    public static final String customServiceTxConversationPath = "customservice/txconversation";
    //验证手机号
    public static final String getVerifyPhone = "GET_VERIFY_PHONE";
    public static final String phone = "PHONE";
    public static final String code = "CODE";

    public static final String commenSuccess = "COMMEN_SUCCESS";//评论成功
    /**
     * FROM is a prefix of FROM_HOME and FROM_CHECKOUT, so only exact comparison, not a prefix
     * test, tells these keys apart.
     */
    public static final String fromKey = "FROM";
    public static final String feedId = "FEED_ID";
    public static final String tag = "TAG";
    public static final String title = "TITLE";
    public static final String shareSuccess = "SHARE_SUCCESS";
    public static final String shareStatus = "SHARE_STATUS";
    public static final String answerId = "ANSWER_ID";
    public static final String showRegionSwitchTimestamp = "SHOW_REGION_SWITCH_TIMESTAMP";
    /**
     * The value is spelled differently from the field name; code that matches on the text must use
     * the value exactly as written here.
     */
    public static final String voteOrderStrategy = "VOTE_ORDER_STASTEGY";//点赞策略
    public static final String ignoreRegionSwitchCount = "IGNORE_REGION_SWITCH_COUNT";
    /**
     * REGION_NOT_CHANGE appears inside CHECK_REGION_NOT_CHANGE further down, so a substring test
     * would match both; only exact comparison separates them.
     */
    public static final String regionNotChange = "REGION_NOT_CHANGE";
    // 收藏夹集合变化
    public static final String collectionChanged = "collection_changed";
    public static final String timSkdAppId = "TIM_SKD_APP_ID";
    public static final String selectedItem = "SELECTED_ITEM";
    public static final String collectionDeleted = "collection_deleted";
    public static final String getRefundSuccess = "GET_REFUND_SUCCESS";
    public static final String checkoutAddressError = "CHECKOUT_ADDRESS_ERROR";
    public static final String isTouchCancel = "IS_TOUCH_CANCEL";
    public static final String conversationId = "conversationId";
    public static final String messageUnread = "MESSAGE_UNREAD";
    public static final String chatMessageUnread = "CHAT_MESSAGE_UNREAD";
    public static final String isShowAfterSale = "IS_SHOW_AFTER_SALE";
    /**
     * ID is upper case while the ids member further down is lower case, so the two never collide
     * even though one name is the plural of the other.
     */
    public static final String id = "ID";
    public static final String url = "URL";
    public static final String wishListRemove = "wish_list_remove";
    public static final String chatPollingInterval = "chat_polling_interval";
    public static final String getCouponCount = "GET_COUPON_COUNT";
    public static final String homeNavSearchStyle = "homeNavSearchStyle";
    public static final String openAuthSuccess = "OPEN_AUTH_SUCCESS";
    public static final String mediaSelect = "mediaSelect";
    public static final String yParam = "Y_PARAM";
    public static final String fDeeplink = "F_DEEPLINK";

    public static final String fParam = "F_PARAM";
    /**
     * F_PARAM is a prefix of this value, so code that scans keys by the prefix F_PARAM would pick
     * up this timestamp key as well.
     */
    public static final String fParamTouchTs = "F_PARAM_TOUCH_TS";
    public static final String fDpSource = "F_DP_SOURCE";
    public static final String switchHomeCategory = "switchHomeCategory";
    public static final String currencyUnit = "CURRENCY_UNIT";
    //优惠券 Web 页面领取优惠券成功
    public static final String fdWebReceiveCoupon = "FdWebReceiveCoupon";
    public static final String withTab = "WITH_TAB";

    /**
     * Lower case tab, distinct from WITH_TAB above and from search_page_with_tab further down.
     */
    public static final String tabKey = "tab";
    public static final String fduiIndex = "fduiIndex";

    public static final String refreshCart = "REFRESH_CART";

    public static final String orderCreateSuccess = "ORDER_CREATE_SUCCESS";

    public static final String voteCoolDown = "vote_cool_down";
    /**
     * last_install_app_list is a prefix of this value, so a lookup by prefix on that shorter key
     * also returns this one.
     */
    public static final String lastInstallAppListTime = "last_install_app_list_time";
    public static final String isMuted = "IS_MUTED";
    public static final String timConversationMuteChanged = "TIM_CONVERSATION_MUTE_CHANGED";
    public static final String getCartNum = "GET_CART_NUM";
    public static final String cartNum = "CART_NUM";
    public static final String updateCartNum = "UPDATE_CART_NUM";
    public static final String cartAddSuccess = "CART_ADD_SUCCESS";
    public static final String cartEditSuccess = "CART_EDIT_SUCCESS";
    public static final String purchaseInfo = "PURCHASE_INFO";
    public static final String needShowAccountDot = "NEED_SHOW_ACCOUNT_DOT";

    /**
     * Holds a URI, a custom scheme followed by the path send, rather than a key name, so it
     * follows URI syntax instead of this class's naming patterns.
     */
    public static final String whatsAppSendUrl = "whatsapp://send";
    public static final String whatsAppStartParams = "whatsAppStartParams";

    public static final String afDeepLink = "AF_DEEP_LINK";
    public static final String redirectToSearch = "redirect_to_search";
    public static final String selectGender = "SELECT_GENDER";
    public static final String selectAgeRange = "SELECT_AGE_RANGE";
    public static final String hasChosenBirthday = "HAS_CHOSEN_BIRTHDAY";
    public static final String hasChosenGender = "HAS_CHOSEN_GENDER";
    public static final String ignoreGenderTimestamp = "IGNORE_GENDER_TIMESTAMP";
    /**
     * Of the three age range dialog members, only this value is lower snake case; the two close
     * timestamps below are upper snake case.
     */
    public static final String selectAgeRangeDialogShowTime = "select_age_range_dialog_show_time";
    public static final String ageRangeDialogCloseManuallyTimestamp = "AGE_RANGE_DIALOG_CLOSE_MANUALLY_TIMESTAMP";
    public static final String ageRangeDialogCloseAutoTimestamp = "AGE_RANGE_DIALOG_CLOSE_AUTO_TIMESTAMP";

    public static final String underageModeDialogLastShown = "UNDERAGE_MODE_DIALOG_LAST_SHOWN";
    public static final String refreshOrderList = "REFRESH_ORDER_LIST";
    public static final String keyShowSwitchPrompt = "KeyShowSwitchPrompt";
    public static final String homeGuideOpenLocationDialogDismiss = "HOME_GUIDE_OPEN_LOCATION_DIALOG_DISMISS";

    public static final String locationCountry = "LOCATION_COUNTRY";
    public static final String locationRegion = "LOCATION_REGION";
    public static final String consentPrivacyPolicyDialogDismiss = "CONSENT_PRIVACY_POLICY_DIALOG_DISMISS";
    public static final String configS4Image = "configS4Image";
    public static final String tags = "tags";
    public static final String orderItems = "ORDER_ITEMS";
    public static final String pickupPoint = "PICKUP_POINT";
    public static final String skuId = "SKU_ID";
    /**
     * SESSION_UUID is a prefix of SESSION_UUID_CREATE_TS on the next line; the pair open_uuid and
     * open_uuid_ts further down follows the same pattern.
     */
    public static final String sessionUuid = "SESSION_UUID";
    public static final String sessionUuidCreateTs = "SESSION_UUID_CREATE_TS";
    /**
     * Several UUID names are kept side by side, such as DEVICE_UUID, APP_UUID, INSTALLATION_UUID
     * and open_uuid, each with its own value, so no two of them name the same key.
     */
    public static final String deviceUuid = "DEVICE_UUID";
    public static final String newUserUuid = "NEW_USER_UUID";
    public static final String region = "region";
    public static final String cartIds = "cartIds";
    public static final String latestOrderNo = "latestOrderNo";
    public static final String mobilePhoneUuid = "MOBILE_PHONE_UUID";
    public static final String testUuid = "TEST_UUID";
    /**
     * Its value extends TEST_UUID from the line above with _ENABLE, so the two keys differ only in
     * that suffix.
     */
    public static final String testUuidEnable = "TEST_UUID_ENABLE";
    public static final String appUuid = "APP_UUID";
    public static final String installationUuid = "INSTALLATION_UUID";
    public static final String userKey = "userKey";
    public static final String accountCouponShowDotTimestamp = "ACCOUNT_COUPON_SHOW_DOT_TIMESTAMP";
    /**
     * Lower snake case country_code, separate from LOCATION_COUNTRY above; the two are different
     * keys even though both concern a country.
     */
    public static final String countryCode = "country_code";
    public static final String latitude = "LATITUDE";
    public static final String longitude = "LONGITUDE";
    public static final String lastShowVoteDlgDate = "last_show_vote_dlg_date";
    public static final String shortCode = "SHORT_CODE";
    public static final String infoKey = "info";
    public static final String useOceanPayTestAccount = "USE_OCEAN_PAY_TEST_ACCOUNT";

    /**
     * image, text and action, like info above, are short lower case values, while CONTENT and
     * TITLE elsewhere are upper case, so casing must be matched when reusing a name.
     */
    public static final String imageKey = "image";
    public static final String textKey = "text";
    public static final String actionKey = "action";
    public static final String sceneKey ="sceneKey";
    public static final String keyAuthenticationLevelChange = "key_authentication_level_change";
    public static final String orderCancelSuccess = "ORDER_CANCEL_SUCCESS";
    public static final String homeShowLoginGuide = "homeShowLoginGuide";
    public static final String pageId = "pageId";
    public static final String locationRange = "locationRange";
    public static final String regionSetting = "REGION_SETTING";
    public static final String isRadio = "IS_RADIO";
    public static final String userIdentityId = "userIdentityId";
    public static final String position = "POSITION";
    public static final String content = "CONTENT";
    public static final String orderId = "ORDER_ID";
    public static final String isEdit = "IS_EDIT";
    public static final String defaultComboCatV2Data = "default_combo_cat_v2_data";
    public static final String draftsChanged = "drafts_changed";
    public static final String inspiredCollectionChanged = "inspired_collection_changed";
    public static final String homeShopTabJumpUrl = "homeShopTabJumpUrl";
    public static final String gwEnvTypeChange = "GW_ENV_TYPE_CHANGE";
    public static final String pid = "PID";
    public static final String searchPageWithTab = "search_page_with_tab";
    public static final String mediaType = "mediaType";
    public static final String openUuid = "open_uuid";
    public static final String openUuidTs = "open_uuid_ts";
    public static final String landingInfoRule = "LANDING_INFO_RULE";
    public static final String keyActivityAction = "key_activity_action";
    public static final String sharePlatform = "SHARE_PLATFORM";
    public static final String keyNotePinStateChange = "key_note_pin_state_change";
    public static final String logJson = "LOG_JSON";
    public static final String voteOrderStyle = "vote_order_style";
    public static final String unreadCount = "unread_count";
    public static final String callbackUrl = "callbackUrl";


    public static final String refreshPageStruct = "refresh_page_struct";
    public static final String homeLocationHasRequested = "HOME_LOCATION_HAS_REQUESTED";
    public static final String voteSwitch = "vote_switch";
    /**
     * The value carries a from_h5 suffix that the field name lacks, so searching the code by value
     * needs the full text.
     */
    public static final String saveAddressSuccess = "save_address_success_from_h5";

    public static final String orderButton = "ORDER_BUTTON";
    //支付成功
    public static final String paymentSuccess = "PAYMENT_SUCCESS";
    public static final String hasShowReviewUpdateTip = "HAS_SHOW_REVIEW_UPDATE_TIP";
    public static final String installReferrerRequestCount = "INSTALL_REFERRER_REQUEST_COUNT";

    //用于Tab刷新
    public static final String homeClickSelectedTabToRefresh = "HOME_CLICK_SELECTED_TAB_TO_REFRESH";
    public static final String codNotCheck = "COD_NOT_CHECK";

    /**
     * Mixes upper and lower case within one value; because comparison is case-sensitive, the exact
     * casing Is_Deferred_DeepLink is part of the key.
     */
    public static final String isDeferredDeepLink = "Is_Deferred_DeepLink";
    public static final String slideInBottom = "slide_in_bottom";
    public static final String adultWeight = "adult_weight";
    public static final String childWeight = "child_weight";
    public static final String childHeight = "child_height";

    public static final String noteDeleted = "note_deleted";

    public static final String followUnfollowShop = "FOLLOW_UNFOLLOW_SHOP";
    public static final String dceSwitch = "DCE_SWITCH";

    /**
     * Unlike the other members this field is not final, so it can be reassigned at run time, and
     * readers load it on each access rather than having the literal copied in.
     */
    public static String lastInstallAppList = "last_install_app_list";

    /**
     * These action_ values are distinct from wish_list_remove above; action_wish_list_remove and
     * wish_list_remove are separate keys.
     */
    public static final String actionSignStatusChange = "action_sign_status_change";
    public static final String actionWishListAdd = "action_wish_list_add";
    public static final String actionWishListRemove = "action_wish_list_remove";
    public static final String userSurveyLastShowTime = "user_survey_last_show_time";
    public static final String address = "ADDRESS";
    public static final String imChatStartParams = "imChatStartParams";
    public static final String imChatStartMessage = "imChatStartMessage";
    public static final String gender = "GENDER";
    public static final String reportUrl ="REPORT_URL";
    public static final String addressNewOrEdit = "ADDRESS_NEW_OR_EDIT";
    /**
     * Lower snake case, while ADDRESS_NEW_OR_EDIT on the line above is upper case, so neither
     * value is a prefix of the other.
     */
    public static final String addressNewOrEditId = "address_new_or_edit_id";
    /**
     * address_selected is a prefix of address_selected_action on the next line, so only an exact
     * match keeps the two apart.
     */
    public static final String addressSelected = "address_selected";
    public static final String addressSelectedAction = "address_selected_action";
    public static final String addressIdSelected = "address_id_selected";
    public static final String addressResult = "address_result";
    public static final String addressDeleteFlag = "address_delete_flag";
    public static final String addressSetDefault = "ADDRESS_SET_DEFAULT";
    public static final String defaultAddressCityId = "default_address_city_id";
    public static final String defaultAddressCityName = "default_address_city_name";
    public static final String homeTopTabStyle = "homeTopTabStyle";
    public static final String withdrawApplySuccess = "WITHDRAW_APPLY_SUCCESS";
    public static final String lastRefundTransactionSn = "last_refund_transaction_sn";
    public static final String refreshHomepage = "REFRESH_HOMEPAGE";
    public static final String refreshOrderDetail = "REFRESH_ORDER_DETAIL";

    public static final String isFollow = "IS_FOLLOW";
    public static final String query = "QUERY";
    public static final String openOrderList = "openOrderList";
    public static final String popMessage = "popMessage";
    public static final String dynOrderList = "dynOrderList";
    public static final String type = "TYPE";
    public static final String checkRegionNotChange = "CHECK_REGION_NOT_CHANGE";
    public static final String templateId = "templateId";
    /**
     * The value carries a numeric suffix the field name lacks; it must be kept as written for
     * readers of this key to match.
     */
    public static final String verifyMobilePhone = "VERIFY_MOBILE_PHONE_20171031";
    public static final String imageList = "imageList";
    public static final String personGotCouponSuccess = "PERSON_GOT_COUPON_SUCCESS";
    public static final String name = "NAME";
    /**
     * goto_url and callbackUrl are separate keys from URL above, differing in both text and
     * casing.
     */
    public static final String gotoUrl = "goto_url";
    public static final String list = "LIST";
    public static final String token = "token";
    public static final String galleryPageSelected = "GALLERY_PAGE_SELECTED";
    public static final String loginTag = "loginTag";
    public static final String actionStartFinish = "ACTION_START_FINISH";
    public static final String ids = "ids";
    public static final String actionShowBoundPrompt = "actionShowBoundPrompt";
    public static final String confirmedRemotePickupPoint = "confirmed_remote_pickup_point";
    public static final String unionSign = "UNION_SIGN";
    /**
     * collectionId, collectionName and collectionKey use camel case values, while
     * collection_changed and collection_deleted earlier use lower snake case.
     */
    public static final String collectionId = "collectionId";
    public static final String broadcastCartPriceChange = "BROADCAST_CART_PRICE_CHANGE";
    public static final String collectionName = "collectionName";
    public static final String item = "ITEM";
    public static final String collectionKey = "collectionKey";
}
