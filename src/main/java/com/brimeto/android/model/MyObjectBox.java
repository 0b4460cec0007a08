package com.brimeto.android.model;

import com.brimeto.android.model.fdui.CateRalations_;
import com.brimeto.android.model.home.HomePopLimit_;
import com.brimeto.android.model.home.HomePopRecord_;
import com.brimeto.android.tlog.model.TLogData_;

import unnamed.xac;
import unnamed.zv1;

/**
 * Builds the serialized ObjectBox model of all entities and the store builder that registers them.
 * Use {@link #builder()} to obtain the store builder.
 */
public class MyObjectBox {
    /**
     * In every entity here, the second pair on the line after the name equals the pair of its
     * highest-numbered property. In this entity that is pageKey, with (3, 4758499645451288469).
     */
    private static void buildEntityCateRalations(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("CateRalations");
        entityBuilder.i(23, 8463282359615585630L).j(3, 4758499645451288469L);
        // The id property here carries 1. ForceUpdateInfo, LoginUserInfo, NavigationIconInfo and
        // NotificationReadId carry 129 on their id property instead.
        entityBuilder.k("id", 6).i(1, 2732143854906096616L).g(1);
        entityBuilder.k("fcid", 9).i(2, 6050400960661809292L);
        entityBuilder.k("pageKey", 9).i(3, 4758499645451288469L);
        entityBuilder.e();
    }
    
    /**
     * All five properties are numbered 1 to 5 in listing order, so type (5, 6026650828228184885)
     * supplies the entity's second pair.
     */
    private static void buildEntityCommonLogInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("CommonLogInfo");
        entityBuilder.i(12, 4834876816148238614L).j(5, 6026650828228184885L);
        entityBuilder.h(1);
        entityBuilder.k("_id", 6).i(1, 8615479097421018892L).g(1);
        entityBuilder.k("data", 9).i(2, 8948759372914202901L);
        entityBuilder.k("retry", 5).i(3, 2001492218776045050L);
        entityBuilder.k("created_at", 6).i(4, 5753276459101407597L);
        entityBuilder.k("type", 5).i(5, 6026650828228184885L);
        entityBuilder.e();
    }
    
    private static void buildEntityExposureLogInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("ExposureLogInfo");
        entityBuilder.i(13, 1417604499329963788L).j(4, 3603579720615189645L);
        entityBuilder.h(1);
        entityBuilder.k("_id", 6).i(1, 4019679588975757133L).g(1);
        entityBuilder.k("data", 9).i(2, 7898248813204021662L);
        entityBuilder.k("retry", 5).i(3, 4234081855706772323L);
        entityBuilder.k("created_at", 6).i(4, 3603579720615189645L);
        entityBuilder.e();
    }
    
    private static void buildEntityExternalConfig(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("ExternalConfig");
        entityBuilder.i(3, 8732432297999934847L).j(4, 1327387334747701725L);
        entityBuilder.h(1);
        entityBuilder.k("id", 6).i(1, 75863980748098314L).g(1);
        entityBuilder.k("key", 9).i(2, 7079014199474634644L);
        entityBuilder.k("value", 9).i(3, 4576536201236870473L);
        entityBuilder.k("timestamp", 6).i(4, 1327387334747701725L);
        entityBuilder.e();
    }
    
    private static void buildEntityForceUpdateInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("ForceUpdateInfo");
        entityBuilder.i(9, 6270832991942683462L).j(6, 923129765444035729L);
        entityBuilder.h(1);
        entityBuilder.k("id", 6).i(1, 2967810516174984833L).g(129);
        entityBuilder.k("title", 9).i(2, 1336412279442826023L);
        entityBuilder.k("subtitle", 9).i(3, 2218990985503983470L);
        entityBuilder.k("update_msg_tip", 9).i(4, 1844013513295347101L);
        entityBuilder.k("android_build", 5).i(5, 7521432793357216573L);
        entityBuilder.k("update_btn_text", 9).i(6, 923129765444035729L);
        entityBuilder.e();
    }
    
    /**
     * Property numbers here skip 2. Listing order does not set the numbers.
     */
    private static void buildEntityHomePopLimit(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("HomePopLimit");
        entityBuilder.i(21, 513430421546392235L).j(4, 6605795784371506655L);
        entityBuilder.k("id", 6).i(1, 7412836294007654240L).g(1);
        // date is numbered 4 and count 3, so date's pair (4, 6605795784371506655) is the one
        // repeated on the entity line, even though count is listed last.
        entityBuilder.k("date", 9).i(4, 6605795784371506655L);
        entityBuilder.k("count", 5).i(3, 4105220777104028685L);
        entityBuilder.e();
    }
    
    private static void buildEntityHomePopRecord(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("HomePopRecord");
        entityBuilder.i(20, 5843493307414728885L).j(4, 3293949271999215495L);
        entityBuilder.k("id", 6).i(1, 4724850292280009880L).g(1);
        entityBuilder.k("union_sign", 9).i(2, 3700917772487019396L);
        entityBuilder.k("showTime", 6).i(3, 6213919408687809757L);
        entityBuilder.k("couponId", 9).i(4, 3293949271999215495L);
        entityBuilder.e();
    }
    
    private static void buildEntityInstantLogInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("InstantLogInfo");
        entityBuilder.i(8, 7948695845108214687L).j(7, 2512330457425417326L);
        entityBuilder.h(1);
        entityBuilder.k("_id", 6).i(1, 7752485772791880966L).g(1);
        entityBuilder.k("data", 9).i(2, 1784995311451853229L);
        entityBuilder.k("retry", 5).i(3, 4625283068700485791L);
        entityBuilder.k("created_at", 6).i(4, 1093932683409987729L);
        entityBuilder.k("deeplink", 9).i(5, 5693293999254828221L);
        entityBuilder.k("dpSource", 9).i(6, 1490518676308326580L);
        entityBuilder.k("isFirstSession", 5).i(7, 2512330457425417326L);
        entityBuilder.e();
    }
    
    /**
     * Properties are listed as 1, 2, 9, 7, 8, 3, 4, 5, 6, 10. Each property keeps its own number
     * and pair wherever it is placed, and employee (10) supplies the entity's second pair.
     */
    private static void buildEntityLoginUserInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("LoginUserInfo");
        entityBuilder.i(1, 1617830752239590333L).j(10, 4732564906016659056L);
        entityBuilder.h(1);
        entityBuilder.k("token", 9).i(1, 6261852399527427925L);
        // The 129 marker sits on uid, numbered 2, not on token, which is listed first.
        entityBuilder.k("uid", 6).i(2, 5116066844237839712L).g(129);
        entityBuilder.k("sub_id", 9).i(9, 6645122643521900195L);
        entityBuilder.k("user_level", 5).i(7, 5035188628855481015L);
        entityBuilder.k("user_deadline", 9).i(8, 2129984633615474541L);
        entityBuilder.k("mobile", 9).i(3, 70599680693516385L);
        entityBuilder.k("profession", 9).i(4, 6878432804717665212L);
        entityBuilder.k("business", 9).i(5, 7660145614006866646L);
        entityBuilder.k("corp", 9).i(6, 1880584176468099494L);
        entityBuilder.k("employee", 9).i(10, 4732564906016659056L);
        entityBuilder.e();
    }
    
    /**
     * There are twenty properties, id plus nineteen strings. NavigationIconInfoCursor.put writes
     * all nineteen strings, so a property added here also needs a slot in that method.
     */
    private static void buildEntityNavigationIconInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("NavigationIconInfo");
        entityBuilder.i(10, 4617778177251735860L).j(20, 5733791390312759808L);
        entityBuilder.k("id", 6).i(1, 2547642618602990745L).g(129);
        entityBuilder.k("account_selected", 9).i(2, 3390578342670633163L);
        entityBuilder.k("account_unselected", 9).i(3, 82568668971121835L);
        entityBuilder.k("cart_selected", 9).i(4, 6938032074412265829L);
        entityBuilder.k("cart_unselected", 9).i(5, 4758181330374773752L);
        entityBuilder.k("home_selected", 9).i(6, 442748625863733386L);
        entityBuilder.k("home_unselected", 9).i(7, 1474083730982330819L);
        entityBuilder.k("search_selected", 9).i(8, 4342283075580496960L);
        entityBuilder.k("search_unselected", 9).i(9, 3999021282356149888L);
        entityBuilder.k("shop_selected", 9).i(10, 943105240713397906L);
        entityBuilder.k("shop_unselected", 9).i(11, 7034803244450965897L);
        entityBuilder.k("selected_text_color", 9).i(12, 1136448703176165301L);
        entityBuilder.k("unselected_text_color", 9).i(13, 1275143729223483935L);
        entityBuilder.k("bar_bg_color", 9).i(14, 4418176573438314427L);
        entityBuilder.k("bar_bg_image", 9).i(15, 6171011962877881206L);
        entityBuilder.k("shop_url", 9).i(16, 4061430685996115678L);
        entityBuilder.k("shop_title", 9).i(17, 3963614485370440376L);
        entityBuilder.k("home_lottie_url", 9).i(18, 6826032326087669020L);
        entityBuilder.k("tok_unselected", 9).i(19, 5818073470773115106L);
        entityBuilder.k("tok_selected", 9).i(20, 5733791390312759808L);
        entityBuilder.e();
    }
    
    private static void buildEntityNotificationReadId(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("NotificationReadId");
        entityBuilder.i(14, 5689858729267972742L).j(1, 7543822118945577864L);
        entityBuilder.h(1);
        entityBuilder.k("id", 6).i(1, 7543822118945577864L).g(129);
        entityBuilder.e();
    }
    
    private static void buildEntityPageEntity(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("PageEntity");
        entityBuilder.i(17, 6498745548449787851L).j(11, 6679333993309117484L);
        entityBuilder.h(1);
        entityBuilder.k("id", 6).i(1, 1282172584988961152L).g(1);
        entityBuilder.k("pageId", 9).i(2, 8949137710344782446L);
        entityBuilder.k("configKey", 9).i(3, 5165581355947468617L);
        entityBuilder.k("configVersion", 9).i(4, 7263996560087841343L);
        entityBuilder.k("dataSource", 9).i(5, 597712952357638803L);
        entityBuilder.k("api", 9).i(6, 4353155682463016600L);
        entityBuilder.k("param", 9).i(7, 4234680258393421460L);
        entityBuilder.k("needPage", 1).i(8, 2130400678423507627L);
        entityBuilder.k("makeup", 9).i(9, 5873582380230101357L);
        entityBuilder.k("sort", 5).i(10, 8487578208222515027L);
        entityBuilder.k("attrs", 9).i(11, 6679333993309117484L);
        entityBuilder.e();
    }
    
    private static void buildEntitySearchHistoryInfo(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("SearchHistoryInfo");
        entityBuilder.i(5, 2367504518700730229L).j(3, 8537406965581322370L);
        entityBuilder.h(1);
        entityBuilder.k("_id", 6).i(1, 244737826049336452L).g(1);
        entityBuilder.k("uuid", 9).i(2, 7506683650892309854L);
        entityBuilder.k("title", 9).i(3, 8537406965581322370L);
        entityBuilder.e();
    }
    
    private static void buildEntitySearchHotTag(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("SearchHotTag");
        entityBuilder.i(6, 2307023726785895933L).j(7, 2662139524324878655L);
        entityBuilder.h(1);
        entityBuilder.k("_id", 6).i(1, 9188948726009429206L).g(1);
        entityBuilder.k("name", 9).i(2, 1035084919268388458L);
        entityBuilder.k("flag", 5).i(3, 5579231432633476560L);
        entityBuilder.k("itemLink", 9).i(4, 4015239222289042917L);
        entityBuilder.k("isLink", 5).i(5, 4253446943105473986L);
        entityBuilder.k("ctm", 9).i(6, 5852386657989776815L);
        entityBuilder.k("sf", 9).i(7, 2662139524324878655L);
        entityBuilder.e();
    }
    
    /**
     * Listing order is 1, 2, 3, 6, 7, 4, 5. The entity's second pair comes from sf (7), not from
     * status, which is listed last.
     */
    private static void buildEntitySearchPlaceholder(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("SearchPlaceholder");
        entityBuilder.i(7, 3107380815484723513L).j(7, 4681087991695867795L);
        entityBuilder.h(1);
        entityBuilder.k("_id", 6).i(1, 4266465323586478073L).g(1);
        entityBuilder.k("placeholder", 9).i(2, 6721166822846175296L);
        entityBuilder.k("link", 9).i(3, 478864648369706451L);
        entityBuilder.k("ctm", 9).i(6, 4198170728125689118L);
        entityBuilder.k("sf", 9).i(7, 4681087991695867795L);
        entityBuilder.k("isLink", 5).i(4, 804451750367955688L);
        entityBuilder.k("status", 5).i(5, 9159151326491059700L);
        entityBuilder.e();
    }
    
    private static void buildEntityTLogData(xac modelBuilder) {
        xac.b entityBuilder = modelBuilder.e("TLogData");
        entityBuilder.i(24, 4923310745995022191L).j(4, 1271897185669180455L);
        entityBuilder.h(1);
        entityBuilder.k("id", 6).i(1, 3131192082430249244L).g(1);
        // time is the only property outside an id that has a value attached through this extra
        // call, here 2.
        entityBuilder.k("time", 6).i(2, 5922690799739972007L).g(2);
        entityBuilder.k("tag", 9).i(3, 4268240786693983017L);
        entityBuilder.k("log", 9).i(4, 1271897185669180455L);
        entityBuilder.e();
    }
    
    /**
     * Every entity built in getModel has its generated info registered here, in the same order.
     * Keep both lists matching when an entity is added or removed.
     */
    public static zv1 builder() {
        // Each call builds the model bytes anew and returns a fresh builder.
        zv1 builder = new zv1(getModel());
        builder.q(CateRalations_.__INSTANCE);
        builder.q(CommonLogInfo_.__INSTANCE);
        builder.q(ExposureLogInfo_.__INSTANCE);
        builder.q(ExternalConfig_.__INSTANCE);
        builder.q(ForceUpdateInfo_.__INSTANCE);
        builder.q(HomePopLimit_.__INSTANCE);
        builder.q(HomePopRecord_.__INSTANCE);
        builder.q(InstantLogInfo_.__INSTANCE);
        builder.q(LoginUserInfo_.__INSTANCE);
        builder.q(NavigationIconInfo_.__INSTANCE);
        builder.q(NotificationReadId_.__INSTANCE);
        builder.q(PageEntity_.__INSTANCE);
        builder.q(SearchHistoryInfo_.__INSTANCE);
        builder.q(SearchHotTag_.__INSTANCE);
        builder.q(SearchPlaceholder_.__INSTANCE);
        builder.q(TLogData_.__INSTANCE);
        return builder;
    }
    
    /**
     * Entities are built one after another into a single modelBuilder, and its bytes are returned
     * at the end. Entity numbers used below run from 1 to 24 with gaps: 2, 4, 11, 15, 16, 18, 19
     * and 22 are absent.
     */
    private static byte[] getModel() {
        xac modelBuilder = new xac();
        // The 25 here is one above the highest entity number used below, which is 24 for TLogData.
        modelBuilder.f(25, 6333152026456165877L);
        modelBuilder.g(0, 0L);
        modelBuilder.h(0, 0L);
        buildEntityCateRalations(modelBuilder);
        buildEntityCommonLogInfo(modelBuilder);
        buildEntityExposureLogInfo(modelBuilder);
        buildEntityExternalConfig(modelBuilder);
        buildEntityForceUpdateInfo(modelBuilder);
        buildEntityHomePopLimit(modelBuilder);
        buildEntityHomePopRecord(modelBuilder);
        buildEntityInstantLogInfo(modelBuilder);
        buildEntityLoginUserInfo(modelBuilder);
        buildEntityNavigationIconInfo(modelBuilder);
        buildEntityNotificationReadId(modelBuilder);
        buildEntityPageEntity(modelBuilder);
        buildEntitySearchHistoryInfo(modelBuilder);
        buildEntitySearchHotTag(modelBuilder);
        buildEntitySearchPlaceholder(modelBuilder);
        buildEntityTLogData(modelBuilder);
        return modelBuilder.c();
    }
}
