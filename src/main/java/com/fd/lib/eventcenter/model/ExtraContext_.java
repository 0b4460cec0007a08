/*
 * Holds ObjectBox metadata for ExtraContext as static constants: the entity id and names, one
 * Property per field, the id getter and the cursor factory. The EntityInfo getters below return
 * these constants. ExtraContextCursor reads its property ids from the Property fields, and the
 * store builds that cursor through __CURSOR_FACTORY. getId on the cursor and getIdGetter here
 * share one IdExtractor, so both read the id from get_id().
 */
package com.fd.lib.eventcenter.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Describes entity ExtraContext (the event context that EventData links to): the long _id and its
 * 43 properties, in the order ExtraContext declares them; property id = ordinal + 1.
 */
public final class ExtraContext_ implements EntityInfo<ExtraContext> {
   /**
    * The name the store uses for the entity, equal to __ENTITY_NAME here.
    */
   public static final String __DB_NAME = "ExtraContext";

   /**
    * The entity's id within the store's model, handed out by getEntityId.
    */
   public static final int __ENTITY_ID = 3;

   public static final String __ENTITY_NAME = "ExtraContext";

   public static final Class<ExtraContext> __ENTITY_CLASS = ExtraContext.class;

   /**
    * Returned by getCursorFactory, so the store can build an ExtraContextCursor for a transaction.
    */
   public static final CursorFactory<ExtraContext> __CURSOR_FACTORY = new ExtraContextCursor.Factory();

   @Inject2
   static final ExtraContextIdGetter __ID_GETTER = new ExtraContextIdGetter();

   /**
    * Must stay above the Property fields. Static initializers run top to bottom, and a Property
    * built before __INSTANCE is set would hold null as its entity.
    */
   public static final ExtraContext_ __INSTANCE = new ExtraContext_();
   /**
    * Ordinal 0 and id 1. The true argument marks _id as the id property, which __ID_PROPERTY and
    * getIdProperty return.
    */
   public static final Property<ExtraContext> _id = new Property<ExtraContext>(__INSTANCE, 0, 1, long.class, "_id",
       true, "_id");
   /**
    * Each constructor takes the ordinal, then the id. For example, aaid has ordinal 1 and id 2,
    * which ExtraContextCursor caches as __ID_aaid.
    */
   public static final Property<ExtraContext> aaid = new Property<ExtraContext>(__INSTANCE, 1, 2, String.class, "aaid");
   /**
    * Boxed types such as this Integer can be null; ExtraContextCursor then sends id 0 and leaves
    * the value out.
    */
   public static final Property<ExtraContext> app_build = new Property<ExtraContext>(__INSTANCE, 2, 3, Integer.class, "app_build");
   public static final Property<ExtraContext> app_cur = new Property<ExtraContext>(__INSTANCE, 3, 4, String.class, "app_cur");
   public static final Property<ExtraContext> app_lang = new Property<ExtraContext>(__INSTANCE, 4, 5, String.class, "app_lang");
   public static final Property<ExtraContext> app_region = new Property<ExtraContext>(__INSTANCE, 5, 6, String.class, "app_region");
   public static final Property<ExtraContext> app_store = new Property<ExtraContext>(__INSTANCE, 6, 7, String.class, "app_store");
   public static final Property<ExtraContext> app_uuid = new Property<ExtraContext>(__INSTANCE, 7, 8, String.class, "app_uuid");
   public static final Property<ExtraContext> app_ver = new Property<ExtraContext>(__INSTANCE, 8, 9, String.class, "app_ver");
   public static final Property<ExtraContext> device_brand = new Property<ExtraContext>(__INSTANCE, 9, 10, String.class, "device_brand");
   public static final Property<ExtraContext> device_id = new Property<ExtraContext>(__INSTANCE, 10, 11, String.class, "device_id");
   public static final Property<ExtraContext> device_model = new Property<ExtraContext>(__INSTANCE, 11, 12, String.class, "device_model");
   public static final Property<ExtraContext> device_type = new Property<ExtraContext>(__INSTANCE, 12, 13, String.class, "device_type");
   public static final Property<ExtraContext> device_uuid = new Property<ExtraContext>(__INSTANCE, 13, 14, String.class, "device_uuid");
   public static final Property<ExtraContext> installation_uuid = new Property<ExtraContext>(__INSTANCE, 14, 15, String.class, "installation_uuid");
   public static final Property<ExtraContext> dpi = new Property<ExtraContext>(__INSTANCE, 15, 16, String.class, "dpi");
   public static final Property<ExtraContext> idfa = new Property<ExtraContext>(__INSTANCE, 16, 17, String.class, "idfa");
   public static final Property<ExtraContext> jbk = new Property<ExtraContext>(__INSTANCE, 17, 18, Integer.class, "jbk");
   public static final Property<ExtraContext> net_type = new Property<ExtraContext>(__INSTANCE, 18, 19, String.class, "net_type");
   public static final Property<ExtraContext> os_ver = new Property<ExtraContext>(__INSTANCE, 19, 20, String.class, "os_ver");
   public static final Property<ExtraContext> screen = new Property<ExtraContext>(__INSTANCE, 20, 21, String.class, "screen");
   public static final Property<ExtraContext> session_uuid = new Property<ExtraContext>(__INSTANCE, 21, 22, String.class, "session_uuid");
   public static final Property<ExtraContext> ssid = new Property<ExtraContext>(__INSTANCE, 22, 23, String.class, "ssid");
   public static final Property<ExtraContext> ssid_ip = new Property<ExtraContext>(__INSTANCE, 23, 24, String.class, "ssid_ip");
   public static final Property<ExtraContext> tel_oper = new Property<ExtraContext>(__INSTANCE, 24, 25, String.class, "tel_oper");
   /**
    * A Long, like session_uuid_ts and f_ts, so put sends it in one of the three long slots of
    * collect313311.
    */
   public static final Property<ExtraContext> ts_diff = new Property<ExtraContext>(__INSTANCE, 25, 26, Long.class, "ts_diff");
   public static final Property<ExtraContext> tz = new Property<ExtraContext>(__INSTANCE, 26, 27, String.class, "tz");
   public static final Property<ExtraContext> ua = new Property<ExtraContext>(__INSTANCE, 27, 28, String.class, "ua");
   public static final Property<ExtraContext> uuid = new Property<ExtraContext>(__INSTANCE, 28, 29, String.class, "uuid");
   public static final Property<ExtraContext> wifi_strength = new Property<ExtraContext>(__INSTANCE, 29, 30, Integer.class, "wifi_strength");
   public static final Property<ExtraContext> bts_mcc = new Property<ExtraContext>(__INSTANCE, 30, 31, String.class, "bts_mcc");
   public static final Property<ExtraContext> bts_mnc = new Property<ExtraContext>(__INSTANCE, 31, 32, String.class, "bts_mnc");
   public static final Property<ExtraContext> bts_cid = new Property<ExtraContext>(__INSTANCE, 32, 33, String.class, "bts_cid");
   public static final Property<ExtraContext> bts_lac = new Property<ExtraContext>(__INSTANCE, 33, 34, String.class, "bts_lac");
   public static final Property<ExtraContext> geo = new Property<ExtraContext>(__INSTANCE, 34, 35, String.class, "geo");
   public static final Property<ExtraContext> f = new Property<ExtraContext>(__INSTANCE, 35, 36, String.class, "f");
   /**
    * A primitive boolean is never null. put always sends it with its id, stored as 1 or 0 in an
    * int slot, and remote_push works the same way.
    */
   public static final Property<ExtraContext> lbs_granted = new Property<ExtraContext>(__INSTANCE, 36, 37, boolean.class, "lbs_granted");
   public static final Property<ExtraContext> remote_push = new Property<ExtraContext>(__INSTANCE, 37, 38, boolean.class, "remote_push");
   public static final Property<ExtraContext> session_uuid_ts = new Property<ExtraContext>(__INSTANCE, 38, 39, Long.class, "session_uuid_ts");
   public static final Property<ExtraContext> f_ts = new Property<ExtraContext>(__INSTANCE, 39, 40, Long.class, "f_ts");
   public static final Property<ExtraContext> f_deeplink = new Property<ExtraContext>(__INSTANCE, 40, 41, String.class, "f_deeplink");
   public static final Property<ExtraContext> f_dpSource = new Property<ExtraContext>(__INSTANCE, 41, 42, String.class, "f_dpSource");
   public static final Property<ExtraContext> open_uuid = new Property<ExtraContext>(__INSTANCE, 42, 43, String.class, "open_uuid");
   /**
    * A primitive long with no null case, so put always sends it, in its final collect call.
    */
   public static final Property<ExtraContext> open_uuid_ts = new Property<ExtraContext>(__INSTANCE, 43, 44, long.class, "open_uuid_ts");
   /**
    * Index equals ordinal, so index 0 is _id and index 43 is open_uuid_ts, and the 44 entries
    * follow ExtraContext's declaration order.
    */
   public static final Property<ExtraContext>[] __ALL_PROPERTIES = new Property[] {
      _id, aaid, app_build, app_cur, app_lang, app_region, app_store, app_uuid, app_ver, device_brand,
      device_id, device_model, device_type, device_uuid, installation_uuid, dpi, idfa, jbk, net_type, os_ver,
      screen, session_uuid, ssid, ssid_ip, tel_oper, ts_diff, tz, ua, uuid, wifi_strength, bts_mcc, bts_mnc,
      bts_cid, bts_lac, geo, f, lbs_granted, remote_push, session_uuid_ts, f_ts, f_deeplink, f_dpSource,
      open_uuid, open_uuid_ts
   };
   public static final Property<ExtraContext> __ID_PROPERTY = _id;

   @SuppressWarnings("unchecked")
   @Override
   public Property<ExtraContext>[] getAllProperties() {
      // Returns the static array itself, not a copy.
      return __ALL_PROPERTIES;
   }

   @Override
   public Property<ExtraContext> getIdProperty() {
      return __ID_PROPERTY;
   }

   @Override
   public String getDbName() {
      return __DB_NAME;
   }

   @Override
   public String getEntityName() {
      return __ENTITY_NAME;
   }

   @Override
   public Class<ExtraContext> getEntityClass() {
      return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
      return __ENTITY_ID;
   }

   @Override
   public CursorFactory<ExtraContext> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public IdExtractor<ExtraContext> getIdGetter() {
      // The same getter ExtraContextCursor uses, so both read ids through get_id.
      return __ID_GETTER;
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class ExtraContextIdGetter implements IdExtractor<ExtraContext> {
      @Override
      public long getId(ExtraContext entity) {
         // A plain read of _id; after put it holds the id the store assigned.
         return entity.get_id();
      }
   }
}
