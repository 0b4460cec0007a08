/*
 * Describes the stored layout of 25 entities to ObjectBox and returns a BoxStoreBuilder that opens
 * a store with that layout. builder() calls getModel(), which creates one ModelBuilder, records
 * the highest entity, index and relation ids, runs one buildEntity method per entity against that
 * shared builder, and then serializes it to bytes. Each buildEntity method opens an entity by
 * name, gives it an id and uid pair plus the pair of its highest property, adds the properties,
 * and closes it with entityDone(). builder() then registers the static __INSTANCE metadata of the
 * same 25 entities, in the same order as getModel builds them.
 */
package com.brimeto.android.model;

import com.brimeto.android.model.rmconfig.AbTestConfigEntity_;
import com.brimeto.android.model.hy.AllowHost_;
import com.brimeto.android.model.sign.EmailSuffix_;
import com.brimeto.android.model.home.HomeTopAtmo_;
import com.brimeto.android.di.service.store.LocalReportParam_;
import com.brimeto.android.model.hy.OfflineItem_;
import com.brimeto.android.model.rmconfig.RemoteConfigEntity_;

import com.brimeto.android.model.fdui.CateRalations_;
import com.brimeto.android.model.home.HomePopLimit_;
import com.brimeto.android.model.home.HomePopRecord_;
import com.brimeto.android.tlog.model.TLogData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the serialized ObjectBox model of all entities and the store builder that registers them.
 * Use {@link #builder()} to obtain the store builder.
 */
public class MyObjectBox {
    /**
     * Three properties numbered 1 to 3 in listing order. Like HomePopLimit, HomePopRecord and
     * NavigationIconInfo, and unlike the other entities getModel builds, this entity makes no
     * entity-level flags(...) call.
     */
    private static void buildEntityCateRalations(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CateRalations");
        // The id call takes the entity's number, here 23, and its uid. lastPropertyId must repeat
        // the exact pair of the property with the highest id, here pageKey (3,
        // 4758499645451288469L), not just the last line written.
        entityBuilder.id(23, 8463282359615585630L).lastPropertyId(3, 4758499645451288469L);
        entityBuilder.property("id", 6).id(1, 2732143854906096616L).flags(1);
        entityBuilder.property("fcid", 9).id(2, 6050400960661809292L);
        entityBuilder.property("pageKey", 9).id(3, 4758499645451288469L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 12 has five properties numbered 1 to 5 in listing order. The key column is named _id
     * rather than id, and type, id 5, closes the range and supplies the lastPropertyId pair.
     */
    private static void buildEntityCommonLogInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CommonLogInfo");
        entityBuilder.id(12, 4834876816148238614L).lastPropertyId(5, 6026650828228184885L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 8615479097421018892L).flags(1);
        // data, retry and created_at recur in ExposureLogInfo and InstantLogInfo with the same
        // names and type codes but different uids, so a line copied between these entities must
        // take the uid of its own entity.
        entityBuilder.property("data", 9).id(2, 8948759372914202901L);
        entityBuilder.property("retry", 5).id(3, 2001492218776045050L);
        entityBuilder.property("created_at", 6).id(4, 5753276459101407597L);
        entityBuilder.property("type", 5).id(5, 6026650828228184885L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 13 has the same first four columns as CommonLogInfo without type, so created_at at id
     * 4 is the highest and its pair (4, 3603579720615189645L) is the one lastPropertyId repeats.
     */
    private static void buildEntityExposureLogInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExposureLogInfo");
        entityBuilder.id(13, 1417604499329963788L).lastPropertyId(4, 3603579720615189645L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 4019679588975757133L).flags(1);
        entityBuilder.property("data", 9).id(2, 7898248813204021662L);
        entityBuilder.property("retry", 5).id(3, 4234081855706772323L);
        entityBuilder.property("created_at", 6).id(4, 3603579720615189645L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 3 holds key and value strings plus timestamp, with ids 1 to 4 in listing order and
     * timestamp closing the range.
     */
    private static void buildEntityExternalConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExternalConfig");
        entityBuilder.id(3, 8732432297999934847L).lastPropertyId(4, 1327387334747701725L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 75863980748098314L).flags(1);
        entityBuilder.property("key", 9).id(2, 7079014199474634644L);
        entityBuilder.property("value", 9).id(3, 4576536201236870473L);
        entityBuilder.property("timestamp", 6).id(4, 1327387334747701725L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 9 has six properties numbered 1 to 6 in order. Its id property sets flags 129 rather
     * than the 1 most key columns use; among the entities getModel builds, only
     * ForceUpdateInfo.id, LoginUserInfo.uid, NavigationIconInfo.id and NotificationReadId.id use
     * 129.
     */
    private static void buildEntityForceUpdateInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ForceUpdateInfo");
        entityBuilder.id(9, 6270832991942683462L).lastPropertyId(6, 923129765444035729L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2967810516174984833L).flags(129);
        entityBuilder.property("title", 9).id(2, 1336412279442826023L);
        entityBuilder.property("subtitle", 9).id(3, 2218990985503983470L);
        entityBuilder.property("update_msg_tip", 9).id(4, 1844013513295347101L);
        entityBuilder.property("android_build", 5).id(5, 7521432793357216573L);
        entityBuilder.property("update_btn_text", 9).id(6, 923129765444035729L);
        entityBuilder.entityDone();
    }
    
    /**
     * Property lines appear as ids 1, 4, 3, and id 2 is not listed at all. lastPropertyId follows
     * the highest id in use, date at 4, so it is not the pair of the last line, which is count at
     * 3.
     */
    private static void buildEntityHomePopLimit(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomePopLimit");
        entityBuilder.id(21, 513430421546392235L).lastPropertyId(4, 6605795784371506655L);
        entityBuilder.property("id", 6).id(1, 7412836294007654240L).flags(1);
        entityBuilder.property("date", 9).id(4, 6605795784371506655L);
        entityBuilder.property("count", 5).id(3, 4105220777104028685L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 20 has four properties numbered 1 to 4 in listing order. showTime shares type code 6
     * with id, and couponId at 4 supplies the lastPropertyId pair.
     */
    private static void buildEntityHomePopRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomePopRecord");
        entityBuilder.id(20, 5843493307414728885L).lastPropertyId(4, 3293949271999215495L);
        entityBuilder.property("id", 6).id(1, 4724850292280009880L).flags(1);
        entityBuilder.property("union_sign", 9).id(2, 3700917772487019396L);
        entityBuilder.property("showTime", 6).id(3, 6213919408687809757L);
        entityBuilder.property("couponId", 9).id(4, 3293949271999215495L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 8 keeps the four CommonLogInfo-style columns and adds deeplink, dpSource and
     * isFirstSession at ids 5 to 7. isFirstSession uses type code 5 like retry, and as the highest
     * id it gives lastPropertyId (7, 2512330457425417326L).
     */
    private static void buildEntityInstantLogInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("InstantLogInfo");
        entityBuilder.id(8, 7948695845108214687L).lastPropertyId(7, 2512330457425417326L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 7752485772791880966L).flags(1);
        entityBuilder.property("data", 9).id(2, 1784995311451853229L);
        entityBuilder.property("retry", 5).id(3, 4625283068700485791L);
        entityBuilder.property("created_at", 6).id(4, 1093932683409987729L);
        entityBuilder.property("deeplink", 9).id(5, 5693293999254828221L);
        entityBuilder.property("dpSource", 9).id(6, 1490518676308326580L);
        entityBuilder.property("isFirstSession", 5).id(7, 2512330457425417326L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 1 lists its lines in the order 1, 2, 9, 7, 8, 3, 4, 5, 6, 10, and every id from 1 to
     * 10 appears once, so employee at 10 supplies lastPropertyId. token is listed first with id 1
     * but sets no flags; flags are set only on uid, with 129.
     */
    private static void buildEntityLoginUserInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginUserInfo");
        entityBuilder.id(1, 1617830752239590333L).lastPropertyId(10, 4732564906016659056L);
        entityBuilder.flags(1);
        entityBuilder.property("token", 9).id(1, 6261852399527427925L);
        entityBuilder.property("uid", 6).id(2, 5116066844237839712L).flags(129);
        entityBuilder.property("sub_id", 9).id(9, 6645122643521900195L);
        entityBuilder.property("user_level", 5).id(7, 5035188628855481015L);
        entityBuilder.property("user_deadline", 9).id(8, 2129984633615474541L);
        entityBuilder.property("mobile", 9).id(3, 70599680693516385L);
        entityBuilder.property("profession", 9).id(4, 6878432804717665212L);
        entityBuilder.property("business", 9).id(5, 7660145614006866646L);
        entityBuilder.property("corp", 9).id(6, 1880584176468099494L);
        entityBuilder.property("employee", 9).id(10, 4732564906016659056L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 10 has twenty properties numbered 1 to 20 in listing order. Apart from id, all
     * nineteen use type code 9, and NavigationIconInfoCursor.put reads them through String getters
     * in this same order, from account_selected through tok_selected.
     */
    private static void buildEntityNavigationIconInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NavigationIconInfo");
        entityBuilder.id(10, 4617778177251735860L).lastPropertyId(20, 5733791390312759808L);
        entityBuilder.property("id", 6).id(1, 2547642618602990745L).flags(129);
        entityBuilder.property("account_selected", 9).id(2, 3390578342670633163L);
        entityBuilder.property("account_unselected", 9).id(3, 82568668971121835L);
        entityBuilder.property("cart_selected", 9).id(4, 6938032074412265829L);
        entityBuilder.property("cart_unselected", 9).id(5, 4758181330374773752L);
        entityBuilder.property("home_selected", 9).id(6, 442748625863733386L);
        entityBuilder.property("home_unselected", 9).id(7, 1474083730982330819L);
        entityBuilder.property("search_selected", 9).id(8, 4342283075580496960L);
        entityBuilder.property("search_unselected", 9).id(9, 3999021282356149888L);
        entityBuilder.property("shop_selected", 9).id(10, 943105240713397906L);
        entityBuilder.property("shop_unselected", 9).id(11, 7034803244450965897L);
        entityBuilder.property("selected_text_color", 9).id(12, 1136448703176165301L);
        entityBuilder.property("unselected_text_color", 9).id(13, 1275143729223483935L);
        entityBuilder.property("bar_bg_color", 9).id(14, 4418176573438314427L);
        entityBuilder.property("bar_bg_image", 9).id(15, 6171011962877881206L);
        entityBuilder.property("shop_url", 9).id(16, 4061430685996115678L);
        entityBuilder.property("shop_title", 9).id(17, 3963614485370440376L);
        entityBuilder.property("home_lottie_url", 9).id(18, 6826032326087669020L);
        entityBuilder.property("tok_unselected", 9).id(19, 5818073470773115106L);
        entityBuilder.property("tok_selected", 9).id(20, 5733791390312759808L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 14 has a single property, so id is both the only column and the highest one. It and
     * lastPropertyId therefore share the pair (1, 7543822118945577864L).
     */
    private static void buildEntityNotificationReadId(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NotificationReadId");
        entityBuilder.id(14, 5689858729267972742L).lastPropertyId(1, 7543822118945577864L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7543822118945577864L).flags(129);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 17 has eleven properties numbered 1 to 11 in order. needPage is the only one with
     * type code 1 and sort the only one with type code 5; every other non-id column uses 9.
     */
    private static void buildEntityPageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PageEntity");
        entityBuilder.id(17, 6498745548449787851L).lastPropertyId(11, 6679333993309117484L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1282172584988961152L).flags(1);
        entityBuilder.property("pageId", 9).id(2, 8949137710344782446L);
        entityBuilder.property("configKey", 9).id(3, 5165581355947468617L);
        entityBuilder.property("configVersion", 9).id(4, 7263996560087841343L);
        entityBuilder.property("dataSource", 9).id(5, 597712952357638803L);
        entityBuilder.property("api", 9).id(6, 4353155682463016600L);
        entityBuilder.property("param", 9).id(7, 4234680258393421460L);
        entityBuilder.property("needPage", 1).id(8, 2130400678423507627L);
        entityBuilder.property("makeup", 9).id(9, 5873582380230101357L);
        entityBuilder.property("sort", 5).id(10, 8487578208222515027L);
        entityBuilder.property("attrs", 9).id(11, 6679333993309117484L);
        entityBuilder.entityDone();
    }
    
    private static void buildEntitySearchHistoryInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistoryInfo");
        entityBuilder.id(5, 2367504518700730229L).lastPropertyId(3, 8537406965581322370L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 244737826049336452L).flags(1);
        entityBuilder.property("uuid", 9).id(2, 7506683650892309854L);
        entityBuilder.property("title", 9).id(3, 8537406965581322370L);
        entityBuilder.entityDone();
    }
    
    private static void buildEntitySearchHotTag(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHotTag");
        entityBuilder.id(6, 2307023726785895933L).lastPropertyId(7, 2662139524324878655L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 9188948726009429206L).flags(1);
        entityBuilder.property("name", 9).id(2, 1035084919268388458L);
        entityBuilder.property("flag", 5).id(3, 5579231432633476560L);
        entityBuilder.property("itemLink", 9).id(4, 4015239222289042917L);
        entityBuilder.property("isLink", 5).id(5, 4253446943105473986L);
        entityBuilder.property("ctm", 9).id(6, 5852386657989776815L);
        entityBuilder.property("sf", 9).id(7, 2662139524324878655L);
        entityBuilder.entityDone();
    }
    
    private static void buildEntitySearchPlaceholder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchPlaceholder");
        entityBuilder.id(7, 3107380815484723513L).lastPropertyId(7, 4681087991695867795L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 4266465323586478073L).flags(1);
        entityBuilder.property("placeholder", 9).id(2, 6721166822846175296L);
        entityBuilder.property("link", 9).id(3, 478864648369706451L);
        entityBuilder.property("ctm", 9).id(6, 4198170728125689118L);
        entityBuilder.property("sf", 9).id(7, 4681087991695867795L);
        entityBuilder.property("isLink", 5).id(4, 804451750367955688L);
        entityBuilder.property("status", 5).id(5, 9159151326491059700L);
        entityBuilder.entityDone();
    }
    
    /**
     * The search module's history, hot words and placeholders (com.brimeto.android.model.search, which SearchBox
     * opens) hold entity ids 7, 5 and 6 in the store; the home page's older SearchHistoryInfo, SearchHotTag and
     * SearchPlaceholder above belong to a version that nothing builds, so they are no longer registered.
     */
    private static void buildEntitySearchHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistory");
        // Entity 7 has five properties. Unlike most entities here, the key column is not first:
        // uuid and title take ids 1 and 2, _id takes 3, and deepLink at 5 closes the range.
        entityBuilder.id(7, 5790336407414526601L).lastPropertyId(5, 2283649611470245363L);
        entityBuilder.flags(1);
        entityBuilder.property("uuid", 9).id(1, 6122804932380148507L);
        entityBuilder.property("title", 9).id(2, 3927356780261438919L);
        entityBuilder.property("_id", 6).id(3, 8831024660412770143L).flags(1);
        entityBuilder.property("shopId", 9).id(4, 1580247797133025181L);
        entityBuilder.property("deepLink", 9).id(5, 2283649611470245363L);
        entityBuilder.entityDone();
    }

    /**
     * The name passed to entity() is "SearchHotTag", not the method's name, and builder() pairs
     * this entity with com.brimeto.android.model.search.SearchHotTag_.
     */
    private static void buildEntitySearchModuleHotTag(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHotTag");
        // Entity 5 puts _id last, at id 7, so the key column's own pair (7, 7714409516226016723L)
        // is also the lastPropertyId pair.
        entityBuilder.id(5, 4468823097931275219L).lastPropertyId(7, 7714409516226016723L);
        entityBuilder.flags(1);
        entityBuilder.property("name", 9).id(1, 3160593466829741851L);
        entityBuilder.property("flag", 5).id(2, 6901237418652092147L);
        entityBuilder.property("itemLink", 9).id(3, 2585017703942369311L);
        entityBuilder.property("isLink", 5).id(4, 5342017706823309177L);
        entityBuilder.property("ctm", 9).id(5, 8079325946305536617L);
        entityBuilder.property("sf", 9).id(6, 1230489913602213271L);
        entityBuilder.property("_id", 6).id(7, 7714409516226016723L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * Entity 6 is named "SearchPlaceHolder" with a capital H, the spelling builder() registers as
     * com.brimeto.android.model.search.SearchPlaceHolder_. Its properties are numbered 1 to 8 in
     * order, and active at 8 is the highest id and the only one with type code 1.
     */
    private static void buildEntitySearchPlaceHolder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchPlaceHolder");
        entityBuilder.id(6, 6617431860943319583L).lastPropertyId(8, 3746052180466203149L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 5038916612093440527L).flags(1);
        entityBuilder.property("placeholder", 9).id(2, 7207519873180512399L);
        entityBuilder.property("link", 9).id(3, 2911066453812306151L);
        entityBuilder.property("ctm", 9).id(4, 4637306207738011897L);
        entityBuilder.property("sf", 9).id(5, 1894411903322877953L);
        entityBuilder.property("isLink", 5).id(6, 6055133327017452789L);
        entityBuilder.property("status", 5).id(7, 8557710321139932291L);
        entityBuilder.property("active", 1).id(8, 3746052180466203149L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 24 has four properties numbered 1 to 4. time is the only non-id property in this
     * entity that sets flags, here 2, the same value OfflineItem.confVersion uses.
     */
    private static void buildEntityTLogData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TLogData");
        entityBuilder.id(24, 4923310745995022191L).lastPropertyId(4, 1271897185669180455L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3131192082430249244L).flags(1);
        entityBuilder.property("time", 6).id(2, 5922690799739972007L).flags(2);
        entityBuilder.property("tag", 9).id(3, 4268240786693983017L);
        entityBuilder.property("log", 9).id(4, 1271897185669180455L);
        entityBuilder.entityDone();
    }
    
    /**
     * Entity 2 holds key and value at ids 2 and 3 beside id 1, the same shape as ExternalConfig
     * without timestamp.
     */
    private static void buildEntityAbTestConfigEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AbTestConfigEntity");
        entityBuilder.id(2, 7419791814697910503L).lastPropertyId(3, 4965455829927055868L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4152683818883219275L).flags(1);
        entityBuilder.property("key", 9).id(2, 7025377634577662338L);
        entityBuilder.property("value", 9).id(3, 4965455829927055868L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 4 holds host and two columns, endTime and type, that share type code 6 with id. They
     * are numbered 2 to 4, and type closes the range.
     */
    private static void buildEntityAllowHost(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AllowHost");
        entityBuilder.id(4, 5675996353778408444L).lastPropertyId(4, 2410813238213486262L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6800604428318735511L).flags(1);
        entityBuilder.property("host", 9).id(2, 7949115231641475922L);
        entityBuilder.property("endTime", 6).id(3, 1560224930623757069L);
        entityBuilder.property("type", 6).id(4, 2410813238213486262L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 11 holds region and suffix at ids 2 and 3, and suffix supplies the lastPropertyId
     * pair.
     */
    private static void buildEntityEmailSuffix(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmailSuffix");
        entityBuilder.id(11, 7267523359980633973L).lastPropertyId(3, 7982683712508559886L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6266343795486459401L).flags(1);
        entityBuilder.property("region", 9).id(2, 4377272267181357578L);
        entityBuilder.property("suffix", 9).id(3, 7982683712508559886L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 15 lists topIndicatorColor fourth but gives it id 14, and no property has id 4.
     * lastPropertyId is therefore (14, 6024318549250976453L), although the last line written is
     * topIndicatorColorNew at 13. statusBarColor is the only non-id property with type code 5.
     */
    private static void buildEntityHomeTopAtmo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomeTopAtmo");
        entityBuilder.id(15, 3943766901599432974L).lastPropertyId(14, 6024318549250976453L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5402748700182427198L).flags(1);
        entityBuilder.property("topBgColor", 9).id(2, 6787102638112118811L);
        entityBuilder.property("topImage", 9).id(3, 2995870931450520241L);
        entityBuilder.property("topIndicatorColor", 9).id(14, 6024318549250976453L);
        entityBuilder.property("topSearchBgColor", 9).id(5, 7705488280529457066L);
        entityBuilder.property("topTabSelectedColor", 9).id(6, 5421728068033906149L);
        entityBuilder.property("topTabTextColor", 9).id(7, 7755622529601536996L);
        entityBuilder.property("topSearchTextColor", 9).id(8, 3287619850892460159L);
        entityBuilder.property("topSearchIcon", 9).id(9, 1460460539733357070L);
        entityBuilder.property("statusBarColor", 5).id(10, 4571310971358536239L);
        entityBuilder.property("topSearchThemeColor", 9).id(11, 5139922480898786653L);
        entityBuilder.property("topSearchBtnTitleColor", 9).id(12, 7134691568785791417L);
        entityBuilder.property("topIndicatorColorNew", 9).id(13, 5313902374125322755L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 16 has key, value and timestamp like ExternalConfig, with uuid at 2 and businessId at
     * 6 added. businessId at 6 closes the range.
     */
    private static void buildEntityKeyValueTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyValueTable");
        entityBuilder.id(16, 479454338291988635L).lastPropertyId(6, 3448129627045399028L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1108992615263645499L).flags(1);
        entityBuilder.property("uuid", 9).id(2, 4403166268755712575L);
        entityBuilder.property("key", 9).id(3, 5677345438089960059L);
        entityBuilder.property("value", 9).id(4, 6859700591038127595L);
        entityBuilder.property("timestamp", 6).id(5, 3645966518190631018L);
        entityBuilder.property("businessId", 9).id(6, 3448129627045399028L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 18 lists its lines as ids 6, 7, 8, 9, 1, 2, 3, 4, 5. _id therefore has id 8, and what
     * at 9 supplies lastPropertyId even though ip, id 5, is written last.
     */
    private static void buildEntityLocalReportParam(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalReportParam");
        entityBuilder.id(18, 4057797957775291943L).lastPropertyId(9, 2806548791349211331L);
        entityBuilder.flags(1);
        entityBuilder.property("context", 9).id(6, 5325865543083982140L);
        entityBuilder.property("data", 9).id(7, 7133684588724177743L);
        entityBuilder.property("_id", 6).id(8, 5732154092170640920L).flags(1);
        entityBuilder.property("what", 9).id(9, 2806548791349211331L);
        entityBuilder.property("who", 9).id(1, 6975134315225136394L);
        entityBuilder.property("when", 6).id(2, 3549750291958997313L);
        entityBuilder.property("platform", 9).id(3, 7180505427754706161L);
        entityBuilder.property("app", 9).id(4, 3345717892445747850L);
        entityBuilder.property("ip", 9).id(5, 1472883552381305726L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 19 has properties numbered 1 to 9 in listing order. confVersion is the only one
     * besides id that calls flags, with 2, and mimeType at 9 closes the range.
     */
    private static void buildEntityOfflineItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfflineItem");
        entityBuilder.id(19, 1791801631002702227L).lastPropertyId(9, 1585316614547154539L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1732082145552912019L).flags(1);
        entityBuilder.property("order", 5).id(2, 7994853360357660879L);
        entityBuilder.property("type", 9).id(3, 7129475034487943666L);
        entityBuilder.property("url", 9).id(4, 4215879123263132437L);
        entityBuilder.property("lang", 9).id(5, 5023169125845931900L);
        entityBuilder.property("version", 9).id(6, 8745086873567698215L);
        entityBuilder.property("envType", 9).id(7, 5363190752312071970L);
        entityBuilder.property("confVersion", 5).id(8, 679933847572673572L).flags(2);
        entityBuilder.property("mimeType", 9).id(9, 1585316614547154539L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 22 has properties numbered 1 to 10 in listing order. isDefault and available are the
     * two with type code 1, and title at 10 supplies lastPropertyId.
     */
    private static void buildEntityRegionInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RegionInfo");
        entityBuilder.id(22, 1777741112513738490L).lastPropertyId(10, 6121357397440396374L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2133070339348818541L).flags(1);
        entityBuilder.property("cur", 9).id(2, 4198262523860028856L);
        entityBuilder.property("imgUrl", 9).id(3, 3437556031916548021L);
        entityBuilder.property("name", 9).id(4, 7414524838627907525L);
        entityBuilder.property("region", 9).id(5, 8718969488370815621L);
        entityBuilder.property("calling_code", 9).id(6, 5502935544772402458L);
        entityBuilder.property("isDefault", 1).id(7, 3767547653194335603L);
        entityBuilder.property("available", 1).id(8, 2582130620168027207L);
        entityBuilder.property("mainName", 9).id(9, 6895752162081876890L);
        entityBuilder.property("title", 9).id(10, 6121357397440396374L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 26 has the highest entity id in this model, and getModel passes this exact pair, (26,
     * 1363260856211358738L), to lastEntityId.
     */
    private static void buildEntityRemoteConfigEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemoteConfigEntity");
        entityBuilder.id(26, 1363260856211358738L).lastPropertyId(7, 714799732644494904L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7670954948544697987L).flags(1);
        entityBuilder.property("conf_value", 9).id(2, 166335469996090425L);
        entityBuilder.property("conf_url", 9).id(3, 2875149699647691794L);
        entityBuilder.property("md5", 9).id(4, 8412109243234407849L);
        entityBuilder.property("conf_type", 5).id(5, 8836278076048323248L);
        entityBuilder.property("code", 5).id(6, 7365529785681354019L);
        entityBuilder.property("remote_key", 9).id(7, 714799732644494904L);
        entityBuilder.entityDone();
    }
    /**
     * Each call runs getModel() again and so serializes a fresh byte model, then registers one
     * metadata instance for each of the 25 entities getModel builds, in the same order.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(CateRalations_.__INSTANCE);
        builder.entity(CommonLogInfo_.__INSTANCE);
        builder.entity(ExposureLogInfo_.__INSTANCE);
        builder.entity(ExternalConfig_.__INSTANCE);
        builder.entity(ForceUpdateInfo_.__INSTANCE);
        builder.entity(HomePopLimit_.__INSTANCE);
        builder.entity(HomePopRecord_.__INSTANCE);
        builder.entity(InstantLogInfo_.__INSTANCE);
        builder.entity(LoginUserInfo_.__INSTANCE);
        builder.entity(NavigationIconInfo_.__INSTANCE);
        builder.entity(NotificationReadId_.__INSTANCE);
        builder.entity(PageEntity_.__INSTANCE);
        // The three search entities are written with the com.brimeto.android.model.search package
        // because that package is not imported. This also keeps them apart from the same-named
        // SearchHotTag entity name used in this class.
        builder.entity(com.brimeto.android.model.search.SearchHistory_.__INSTANCE);
        builder.entity(com.brimeto.android.model.search.SearchHotTag_.__INSTANCE);
        builder.entity(com.brimeto.android.model.search.SearchPlaceHolder_.__INSTANCE);
        builder.entity(TLogData_.__INSTANCE);
        builder.entity(RemoteConfigEntity_.__INSTANCE);
        builder.entity(RegionInfo_.__INSTANCE);
        builder.entity(OfflineItem_.__INSTANCE);
        builder.entity(LocalReportParam_.__INSTANCE);
        builder.entity(KeyValueTable_.__INSTANCE);
        builder.entity(HomeTopAtmo_.__INSTANCE);
        builder.entity(EmailSuffix_.__INSTANCE);
        builder.entity(AllowHost_.__INSTANCE);
        builder.entity(AbTestConfigEntity_.__INSTANCE);
        return builder;
    }
    
    /**
     * Entities are built one after another into a single modelBuilder, and its bytes are returned
     * at the end. Entity numbers used below run from 1 to 26; 25 is absent.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair is RemoteConfigEntity's own id and uid, 26 being the highest entity id any
        // method below assigns.
        modelBuilder.lastEntityId(26, 1363260856211358738L);
        // No entity below calls an index or relation method, so both of these stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Call order only sets the order of entities in the bytes. Each id and uid is fixed inside
        // its method, so moving a call does not renumber anything.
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
        buildEntitySearchHistory(modelBuilder);
        buildEntitySearchModuleHotTag(modelBuilder);
        buildEntitySearchPlaceHolder(modelBuilder);
        buildEntityTLogData(modelBuilder);
        buildEntityRemoteConfigEntity(modelBuilder);
        buildEntityRegionInfo(modelBuilder);
        buildEntityOfflineItem(modelBuilder);
        buildEntityLocalReportParam(modelBuilder);
        buildEntityKeyValueTable(modelBuilder);
        buildEntityHomeTopAtmo(modelBuilder);
        buildEntityEmailSuffix(modelBuilder);
        buildEntityAllowHost(modelBuilder);
        buildEntityAbTestConfigEntity(modelBuilder);
        // The bytes cover only entities whose methods were called above. An entity left out of
        // this list is absent from the model even if builder() registers its metadata.
        return modelBuilder.build();
    }
}
