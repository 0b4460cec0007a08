/*
 * Builds an ObjectBox BoxStoreBuilder for four entities. getModel serializes a schema laid out
 * entity by entity with fixed id and uid pairs, and builder hands that byte model to a new
 * BoxStoreBuilder and registers each entity's __INSTANCE info on it. The last-id lines in getModel
 * must track the highest entity, index and relation ids used below. Each call builds a fresh model
 * and builder, and nothing is cached between calls.
 */
package unnamed;

import com.fd.lib.eventcenter.model.EventData_;
import com.fd.lib.eventcenter.model.Event_;
import com.fd.lib.eventcenter.model.ExtraContext_;
import com.fd.lib.eventcenter.v1.UserTraceInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * The event center's ObjectBox model (Event, EventData with its two relations, ExtraContext, UserTraceInfo) and the
 * store builder that registers them; entity and property ids are the ones their checked-in *_ classes give.
 */
public final class BoxStoreBuilderProvider {

    /**
     * There are no instances; everything goes through the static builder().
     */
    private BoxStoreBuilderProvider() {
    }

    /**
     * Returns an unbuilt builder, so the caller can add settings before building the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Event_.__INSTANCE);
        builder.entity(EventData_.__INSTANCE);
        builder.entity(ExtraContext_.__INSTANCE);
        builder.entity(UserTraceInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id and its uid, both equal to UserTraceInfo's e.id(4, ...) below. A
        // fifth entity would take id 5, and this line would move to it.
        modelBuilder.lastEntityId(4, 8167437577827135660L);
        // Equals the index on EventData.dataId (indexId 2, same uid). contextId holds index 1, so
        // 2 is the highest.
        modelBuilder.lastIndexId(2, 8259918864408232109L);
        // A zero id and uid mean the model declares no standalone relations; EventData's two links
        // are to-one properties instead.
        modelBuilder.lastRelationId(0, 0L);
        buildEvent(modelBuilder);
        buildEventData(modelBuilder);
        buildExtraContext(modelBuilder);
        buildUserTraceInfo(modelBuilder);
        // build() runs only after every buildX method has closed its entity with entityDone().
        return modelBuilder.build();
    }

    private static void buildEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder e = modelBuilder.entity("Event");
        // lastPropertyId 16 is pkg_info. Ids run from 1 to 16 with none unused, but page_name (15)
        // is listed between page_url (4) and page_id (5), so listing order and id do not line up.
        e.id(1, 1209264460653807908L).lastPropertyId(16, 7423678385507837921L);
        e.flags(1);
        // In each property() call the second argument is the type code, and id() takes the
        // property's id and uid. Every entity's _id gets flags(1), and so does every entity
        // itself.
        e.property("_id", 6).id(1, 2569595945196666966L).flags(1);
        e.property("type", 9).id(2, 4938328365349280899L);
        e.property("event_ts", 6).id(3, 3139291188354437972L);
        e.property("page_url", 9).id(4, 5956253885377801679L);
        e.property("page_name", 9).id(15, 1334171105712843644L);
        e.property("page_id", 9).id(5, 2230138812374196209L);
        e.property("customer_trace", 9).id(6, 710020973243795766L);
        e.property("page_create_ts", 6).id(7, 2483324857246160020L);
        e.property("page_end_ts", 6).id(8, 5049807499592718160L);
        e.property("page_start_ts", 6).id(9, 517540911955128198L);
        e.property("aid", 9).id(10, 6678804105037678061L);
        e.property("apar", 9).id(11, 7167950432666968162L);
        e.property("pre_page_id", 9).id(12, 6141428048450172460L);
        e.property("pre_page_url", 9).id(13, 5482203415593658542L);
        e.property("extend", 9).id(14, 7022758849568091017L);
        e.property("pkg_info", 9).id(16, 7423678385507837921L);
        e.entityDone();
    }

    private static void buildEventData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder e = modelBuilder.entity("EventData");
        // lastPropertyId 10 is dataId, the last of ten properties whose ids run from 1 to 10 in
        // listing order.
        e.id(2, 5323315373767867073L).lastPropertyId(10, 4196269077598348134L);
        e.flags(1);
        e.property("_id", 6).id(1, 1471420638556335411L).flags(1);
        e.property("app", 9).id(2, 3135107322466275146L);
        e.property("platform", 9).id(3, 2715319762897991864L);
        e.property("what", 9).id(4, 4952799826225298896L);
        e.property("who", 9).id(5, 6520041900849373397L);
        e.property("when", 6).id(6, 5393929916733880896L).flags(4);
        e.property("retry_times", 5).id(7, 2459665160779224395L).flags(4);
        e.property("isRemoved", 1).id(8, 4358967956911292713L).flags(4);
        // A to-one link: the four-argument property() names the target entity ExtraContext and the
        // relation name context. indexId(1, ...) gives the link its own index, the lower of the
        // two index ids.
        e.property("contextId", "ExtraContext", "context", 11).id(9, 6379676048843846570L).flags(1548).indexId(1, 5413324383468181873L);
        // The same shape toward Event as data. Its index id 2 and uid are the ones lastIndexId
        // repeats, so another indexed property would take id 3 and move that line.
        e.property("dataId", "Event", "data", 11).id(10, 4196269077598348134L).flags(1548).indexId(2, 8259918864408232109L);
        e.entityDone();
    }

    private static void buildExtraContext(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder e = modelBuilder.entity("ExtraContext");
        // lastPropertyId 44 is open_uuid_ts, the last of 44 properties whose ids run from 1 to 44
        // in listing order.
        e.id(3, 7464360404544422533L).lastPropertyId(44, 6185194901626806004L);
        e.flags(1);
        e.property("_id", 6).id(1, 8869378538466734997L).flags(1);
        e.property("aaid", 9).id(2, 5048922208663631587L);
        e.property("app_build", 5).id(3, 6033218422382388970L);
        e.property("app_cur", 9).id(4, 1829125878446780274L);
        e.property("app_lang", 9).id(5, 822556930962674908L);
        e.property("app_region", 9).id(6, 4653817744075144566L);
        e.property("app_store", 9).id(7, 1140651147509224995L);
        e.property("app_uuid", 9).id(8, 4548250541268667594L);
        e.property("app_ver", 9).id(9, 6678988640171979563L);
        e.property("device_brand", 9).id(10, 781274743240239417L);
        e.property("device_id", 9).id(11, 6291277494790814205L);
        e.property("device_model", 9).id(12, 8817679092817395374L);
        e.property("device_type", 9).id(13, 6537856919295760564L);
        e.property("device_uuid", 9).id(14, 8812456136459471447L);
        e.property("installation_uuid", 9).id(15, 901616189064048403L);
        e.property("dpi", 9).id(16, 7816325043370443390L);
        e.property("idfa", 9).id(17, 8823557502669438712L);
        e.property("jbk", 5).id(18, 4360783535306148473L);
        e.property("net_type", 9).id(19, 7095604785831003827L);
        e.property("os_ver", 9).id(20, 1321696482678688326L);
        e.property("screen", 9).id(21, 646352068914061447L);
        e.property("session_uuid", 9).id(22, 3862110700129261605L);
        e.property("ssid", 9).id(23, 6112433877382022970L);
        e.property("ssid_ip", 9).id(24, 3082744129463128918L);
        e.property("tel_oper", 9).id(25, 1707476302966567779L);
        e.property("ts_diff", 6).id(26, 2703537704175429924L);
        e.property("tz", 9).id(27, 1992743676013817753L);
        e.property("ua", 9).id(28, 959961666407915284L);
        e.property("uuid", 9).id(29, 8028521188829413779L);
        e.property("wifi_strength", 5).id(30, 8485281775635193488L);
        e.property("bts_mcc", 9).id(31, 6687231352230963418L);
        e.property("bts_mnc", 9).id(32, 1389974281629697317L);
        e.property("bts_cid", 9).id(33, 8222652959226265084L);
        e.property("bts_lac", 9).id(34, 4903516179386656992L);
        e.property("geo", 9).id(35, 4104603306559008321L);
        e.property("f", 9).id(36, 6993682455938120619L);
        e.property("lbs_granted", 1).id(37, 1050883633947223677L).flags(4);
        e.property("remote_push", 1).id(38, 1719391850946272949L).flags(4);
        e.property("session_uuid_ts", 6).id(39, 5604920788268512444L);
        e.property("f_ts", 6).id(40, 4113653221595046498L);
        e.property("f_deeplink", 9).id(41, 537200988896383372L);
        e.property("f_dpSource", 9).id(42, 2006953933134326090L);
        e.property("open_uuid", 9).id(43, 8637385436134346526L);
        e.property("open_uuid_ts", 6).id(44, 6185194901626806004L).flags(4);
        e.entityDone();
    }

    private static void buildUserTraceInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder e = modelBuilder.entity("UserTraceInfo");
        // Entity id 4 is the highest of the four (Event 1, EventData 2, ExtraContext 3), which is
        // why lastEntityId repeats it. lastPropertyId 5 is created_at.
        e.id(4, 8167437577827135660L).lastPropertyId(5, 4371337858354532058L);
        e.flags(1);
        e.property("_id", 6).id(1, 4435047665578375928L).flags(1);
        e.property("f", 9).id(2, 1612356389369270288L);
        e.property("retry_times", 5).id(3, 3265035490277357948L).flags(4);
        e.property("trace", 9).id(4, 6926740062481596742L);
        e.property("created_at", 6).id(5, 4371337858354532058L).flags(4);
        e.entityDone();
    }
}
