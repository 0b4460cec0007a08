/*
 * Writes ExtraContext objects into an ObjectBox store. put reads each property and pairs a null
 * value with id 0. It passes the values to the native cursor in batches shaped to fit the collect
 * methods' slot layout, then saves the returned id on the entity. Property ids come from
 * ExtraContext_, and ExtraContext_ hands out the nested Factory as its cursor factory to create
 * instances. The collect calls within one put must run in order: the first opens the record and
 * the last completes it.
 */
package com.fd.lib.eventcenter.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * CURSOR
 */
public final class ExtraContextCursor extends Cursor<ExtraContext> {
   /**
    * ExtraContext_'s shared id getter, which returns get_id(); getId reads the entity's id through
    * it.
    */
   private static final ExtraContext_.ExtraContextIdGetter ID_GETTER = ExtraContext_.__ID_GETTER;

   /**
    * Each __ID_ field caches one property id from ExtraContext_ when the class loads. For example,
    * __ID_aaid is 2 and __ID_open_uuid_ts is 44. put sends these as the slot ids that tell the
    * store which property a value belongs to.
    */
   private static final int __ID_aaid = ExtraContext_.aaid.id;

   private static final int __ID_app_build = ExtraContext_.app_build.id;

   private static final int __ID_app_cur = ExtraContext_.app_cur.id;

   private static final int __ID_app_lang = ExtraContext_.app_lang.id;

   private static final int __ID_app_region = ExtraContext_.app_region.id;

   private static final int __ID_app_store = ExtraContext_.app_store.id;

   private static final int __ID_app_uuid = ExtraContext_.app_uuid.id;

   private static final int __ID_app_ver = ExtraContext_.app_ver.id;

   private static final int __ID_device_brand = ExtraContext_.device_brand.id;

   private static final int __ID_device_id = ExtraContext_.device_id.id;

   private static final int __ID_device_model = ExtraContext_.device_model.id;

   private static final int __ID_device_type = ExtraContext_.device_type.id;

   private static final int __ID_device_uuid = ExtraContext_.device_uuid.id;

   private static final int __ID_installation_uuid = ExtraContext_.installation_uuid.id;

   private static final int __ID_dpi = ExtraContext_.dpi.id;

   private static final int __ID_idfa = ExtraContext_.idfa.id;

   private static final int __ID_jbk = ExtraContext_.jbk.id;

   private static final int __ID_net_type = ExtraContext_.net_type.id;

   private static final int __ID_os_ver = ExtraContext_.os_ver.id;

   private static final int __ID_screen = ExtraContext_.screen.id;

   private static final int __ID_session_uuid = ExtraContext_.session_uuid.id;

   private static final int __ID_ssid = ExtraContext_.ssid.id;

   private static final int __ID_ssid_ip = ExtraContext_.ssid_ip.id;

   private static final int __ID_tel_oper = ExtraContext_.tel_oper.id;

   private static final int __ID_ts_diff = ExtraContext_.ts_diff.id;

   private static final int __ID_tz = ExtraContext_.tz.id;

   private static final int __ID_ua = ExtraContext_.ua.id;

   private static final int __ID_uuid = ExtraContext_.uuid.id;

   private static final int __ID_wifi_strength = ExtraContext_.wifi_strength.id;

   private static final int __ID_bts_mcc = ExtraContext_.bts_mcc.id;

   private static final int __ID_bts_mnc = ExtraContext_.bts_mnc.id;

   private static final int __ID_bts_cid = ExtraContext_.bts_cid.id;

   private static final int __ID_bts_lac = ExtraContext_.bts_lac.id;

   private static final int __ID_geo = ExtraContext_.geo.id;

   private static final int __ID_f = ExtraContext_.f.id;

   private static final int __ID_lbs_granted = ExtraContext_.lbs_granted.id;

   private static final int __ID_remote_push = ExtraContext_.remote_push.id;

   private static final int __ID_session_uuid_ts = ExtraContext_.session_uuid_ts.id;

   private static final int __ID_f_ts = ExtraContext_.f_ts.id;

   private static final int __ID_f_deeplink = ExtraContext_.f_deeplink.id;

   private static final int __ID_f_dpSource = ExtraContext_.f_dpSource.id;

   private static final int __ID_open_uuid = ExtraContext_.open_uuid.id;

   private static final int __ID_open_uuid_ts = ExtraContext_.open_uuid_ts.id;

   /**
    * Delegates to ID_GETTER, so the result is the entity's _id field.
    */
   @Override
   public final long getId(ExtraContext entity) {
      return ID_GETTER.getId(entity);
   }

   /**
    * A null value goes with property id 0, so its slot is skipped. The first collect call passes
    * flag 1, the last passes 2 with the entity's id and returns the id the store assigned.
    */
   @Override
   public final long put(ExtraContext entity) {
      // Strings go four per collect400000 call, which is that call's whole string capacity. The
      // batches do not follow property-id order, because each value travels with its own id. For
      // example, a null aaid gives __idaaid 0 and the store skips that slot, while a non-null
      // app_cur goes with id 4.
      String aaid = entity.getAaid();
      int __idaaid = aaid != null ? __ID_aaid : 0;
      String app_cur = entity.getApp_cur();
      int __idapp_cur = app_cur != null ? __ID_app_cur : 0;
      String app_lang = entity.getApp_lang();
      int __idapp_lang = app_lang != null ? __ID_app_lang : 0;
      String app_region = entity.getApp_region();
      int __idapp_region = app_region != null ? __ID_app_region : 0;
      // This call passes key 0. The entity's id is only given on the final call.
      collect400000(cursor, 0, 1, __idaaid, aaid, __idapp_cur, app_cur, __idapp_lang, app_lang, __idapp_region, app_region);

      String app_store = entity.getApp_store();
      int __idapp_store = app_store != null ? __ID_app_store : 0;
      String app_uuid = entity.getApp_uuid();
      int __idapp_uuid = app_uuid != null ? __ID_app_uuid : 0;
      String app_ver = entity.getApp_ver();
      int __idapp_ver = app_ver != null ? __ID_app_ver : 0;
      String device_brand = entity.getDevice_brand();
      int __iddevice_brand = device_brand != null ? __ID_device_brand : 0;
      // Middle batches pass key 0 and flag 0, adding values to the record the first call opened;
      // eight such calls run before the final one.
      collect400000(cursor, 0, 0, __idapp_store, app_store, __idapp_uuid, app_uuid, __idapp_ver, app_ver, __iddevice_brand, device_brand);

      String device_id = entity.getDevice_id();
      int __iddevice_id = device_id != null ? __ID_device_id : 0;
      String device_model = entity.getDevice_model();
      int __iddevice_model = device_model != null ? __ID_device_model : 0;
      String device_type = entity.getDevice_type();
      int __iddevice_type = device_type != null ? __ID_device_type : 0;
      String device_uuid = entity.getDevice_uuid();
      int __iddevice_uuid = device_uuid != null ? __ID_device_uuid : 0;
      collect400000(cursor, 0, 0, __iddevice_id, device_id, __iddevice_model, device_model, __iddevice_type, device_type, __iddevice_uuid, device_uuid);

      String installation_uuid = entity.getInstallation_uuid();
      int __idinstallation_uuid = installation_uuid != null ? __ID_installation_uuid : 0;
      String dpi = entity.getDpi();
      int __iddpi = dpi != null ? __ID_dpi : 0;
      String idfa = entity.getIdfa();
      int __ididfa = idfa != null ? __ID_idfa : 0;
      String net_type = entity.getNet_type();
      int __idnet_type = net_type != null ? __ID_net_type : 0;
      collect400000(cursor, 0, 0, __idinstallation_uuid, installation_uuid, __iddpi, dpi, __ididfa, idfa, __idnet_type, net_type);

      String os_ver = entity.getOs_ver();
      int __idos_ver = os_ver != null ? __ID_os_ver : 0;
      String screen = entity.getScreen();
      int __idscreen = screen != null ? __ID_screen : 0;
      String session_uuid = entity.getSession_uuid();
      int __idsession_uuid = session_uuid != null ? __ID_session_uuid : 0;
      String ssid = entity.getSsid();
      int __idssid = ssid != null ? __ID_ssid : 0;
      collect400000(cursor, 0, 0, __idos_ver, os_ver, __idscreen, screen, __idsession_uuid, session_uuid, __idssid, ssid);

      String ssid_ip = entity.getSsid_ip();
      int __idssid_ip = ssid_ip != null ? __ID_ssid_ip : 0;
      String tel_oper = entity.getTel_oper();
      int __idtel_oper = tel_oper != null ? __ID_tel_oper : 0;
      String tz = entity.getTz();
      int __idtz = tz != null ? __ID_tz : 0;
      String ua = entity.getUa();
      int __idua = ua != null ? __ID_ua : 0;
      collect400000(cursor, 0, 0, __idssid_ip, ssid_ip, __idtel_oper, tel_oper, __idtz, tz, __idua, ua);

      String uuid = entity.getUuid();
      int __iduuid = uuid != null ? __ID_uuid : 0;
      String bts_mcc = entity.getBts_mcc();
      int __idbts_mcc = bts_mcc != null ? __ID_bts_mcc : 0;
      String bts_mnc = entity.getBts_mnc();
      int __idbts_mnc = bts_mnc != null ? __ID_bts_mnc : 0;
      String bts_cid = entity.getBts_cid();
      int __idbts_cid = bts_cid != null ? __ID_bts_cid : 0;
      collect400000(cursor, 0, 0, __iduuid, uuid, __idbts_mcc, bts_mcc, __idbts_mnc, bts_mnc, __idbts_cid, bts_cid);

      String bts_lac = entity.getBts_lac();
      int __idbts_lac = bts_lac != null ? __ID_bts_lac : 0;
      String geo = entity.getGeo();
      int __idgeo = geo != null ? __ID_geo : 0;
      String f = entity.getF();
      int __idf = f != null ? __ID_f : 0;
      String f_deeplink = entity.getF_deeplink();
      int __idf_deeplink = f_deeplink != null ? __ID_f_deeplink : 0;
      collect400000(cursor, 0, 0, __idbts_lac, bts_lac, __idgeo, geo, __idf, f, __idf_deeplink, f_deeplink);

      String f_dpSource = entity.getF_dpSource();
      int __idf_dpSource = f_dpSource != null ? __ID_f_dpSource : 0;
      String open_uuid = entity.getOpen_uuid();
      int __idopen_uuid = open_uuid != null ? __ID_open_uuid : 0;
      // Boxed Long and Integer fields follow the same null rule and go into the long and int slots
      // of collect313311.
      Long ts_diff = entity.getTs_diff();
      int __idts_diff = ts_diff != null ? __ID_ts_diff : 0;
      Long session_uuid_ts = entity.getSession_uuid_ts();
      int __idsession_uuid_ts = session_uuid_ts != null ? __ID_session_uuid_ts : 0;
      Long f_ts = entity.getF_ts();
      int __idf_ts = f_ts != null ? __ID_f_ts : 0;
      Integer app_build = entity.getApp_build();
      int __idapp_build = app_build != null ? __ID_app_build : 0;
      Integer jbk = entity.getJbk();
      int __idjbk = jbk != null ? __ID_jbk : 0;
      Integer wifi_strength = entity.getWifi_strength();
      int __idwifi_strength = wifi_strength != null ? __ID_wifi_strength : 0;
      // The slots are three strings (the third unused), one byte array (unused), three longs,
      // three ints, one float and one double (both unused); every unused slot passes id 0. The
      // ternaries unbox only when the id is non-zero. So a null ts_diff sends id 0 and value 0,
      // with no NullPointerException from unboxing.
      collect313311(cursor, 0, 0, __idf_dpSource, f_dpSource, __idopen_uuid, open_uuid, 0, null, 0, null,
          __idts_diff, __idts_diff != 0 ? ts_diff : 0, __idsession_uuid_ts, __idsession_uuid_ts != 0 ? session_uuid_ts : 0, __idf_ts, __idf_ts != 0 ? f_ts : 0,
          __idapp_build, __idapp_build != 0 ? app_build : 0, __idjbk, __idjbk != 0 ? jbk : 0, __idwifi_strength, __idwifi_strength != 0 ? wifi_strength : 0, 0, 0.0F, 0, 0.0);

      // The final call passes the entity's current id as key, together with the completing flag.
      // open_uuid_ts and the two booleans are primitives, so they always go with their real ids,
      // and the booleans are sent as 1 or 0 in int slots. An entity whose id is 0 gets a new id
      // from the store.
      long __assignedId = collect313311(cursor, entity.get_id(), 2, 0, null, 0, null, 0, null, 0, null,
          __ID_open_uuid_ts, entity.getOpen_uuid_ts(), 0, 0, 0, 0,
          __ID_lbs_granted, entity.getLbs_granted() ? 1 : 0, __ID_remote_push, entity.getRemote_push() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
      // Writing the id back means a later put of the same object carries a non-zero key, so it
      // replaces that record instead of adding another.
      entity.set_id(__assignedId);
      return __assignedId;
   }

   /**
    * Wraps a native cursor handle opened within transaction. ExtraContext_.__INSTANCE gives the
    * base class the entity's metadata.
    */
   public ExtraContextCursor(Transaction transaction, long cursor, BoxStore boxStore) {
      super(transaction, cursor, ExtraContext_.__INSTANCE, boxStore);
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class Factory implements CursorFactory<ExtraContext> {
      /**
       * Called through ExtraContext_.__CURSOR_FACTORY whenever the store needs a cursor for this
       * entity inside a transaction.
       */
      @Override
      public Cursor<ExtraContext> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
         return new ExtraContextCursor(transaction, cursor, boxStore);
      }
   }
}
