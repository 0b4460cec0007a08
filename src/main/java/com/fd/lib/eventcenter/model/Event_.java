/*
 * Describes Event to ObjectBox: entity id 1, sixteen properties, and the cursor factory and id
 * getter that EventCursor uses. Ordinals follow list order from 0 to 15, but property ids do not
 * always match them: page_name has id 15 and pkg_info has id 16, while ordinals 5 to 14 equal
 * their ids. The getters return the static constants.
 */
package com.fd.lib.eventcenter.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

public final class Event_ implements EntityInfo<Event> {
   public static final String __DB_NAME = "Event";

   public static final int __ENTITY_ID = 1;

   public static final String __ENTITY_NAME = "Event";

   public static final Class<Event> __ENTITY_CLASS = Event.class;

   public static final CursorFactory<Event> __CURSOR_FACTORY = new EventCursor.Factory();

   @Inject2
   static final EventIdGetter __ID_GETTER = new EventIdGetter();

   /**
    * Must come before the Property fields, which receive __INSTANCE during static initialisation;
    * placed after them, they would receive null.
    */
   public static final Event_ __INSTANCE = new Event_();

   /**
    * Ordinal 0 and id 1, a long flagged true as the id property and stored as _id.
    */
   public static final Property<Event> _id = new Property<Event>(__INSTANCE, 0, 1, long.class, "_id",
       true, "_id");

   public static final Property<Event> type = new Property<Event>(__INSTANCE, 1, 2, String.class, "type");

   /**
    * A boxed Long, so the value can be null; EventCursor then sends property id 0 for it.
    */
   public static final Property<Event> event_ts = new Property<Event>(__INSTANCE, 2, 3, Long.class, "event_ts");

   public static final Property<Event> page_url = new Property<Event>(__INSTANCE, 3, 4, String.class, "page_url");

   /**
    * Id 15 at ordinal 4. EventCursor caches page_name.id, so this id, not the position, decides
    * where the value is stored.
    */
   public static final Property<Event> page_name = new Property<Event>(__INSTANCE, 4, 15, String.class, "page_name");

   public static final Property<Event> page_id = new Property<Event>(__INSTANCE, 5, 5, String.class, "page_id");

   public static final Property<Event> customer_trace = new Property<Event>(__INSTANCE, 6, 6, String.class, "customer_trace");

   public static final Property<Event> page_create_ts = new Property<Event>(__INSTANCE, 7, 7, Long.class, "page_create_ts");

   public static final Property<Event> page_end_ts = new Property<Event>(__INSTANCE, 8, 8, Long.class, "page_end_ts");

   /**
    * page_start_ts is the one value EventCursor sends in its final call, together with the entity
    * id.
    */
   public static final Property<Event> page_start_ts = new Property<Event>(__INSTANCE, 9, 9, Long.class, "page_start_ts");

   public static final Property<Event> aid = new Property<Event>(__INSTANCE, 10, 10, String.class, "aid");

   public static final Property<Event> apar = new Property<Event>(__INSTANCE, 11, 11, String.class, "apar");

   public static final Property<Event> pre_page_id = new Property<Event>(__INSTANCE, 12, 12, String.class, "pre_page_id");

   public static final Property<Event> pre_page_url = new Property<Event>(__INSTANCE, 13, 13, String.class, "pre_page_url");

   public static final Property<Event> extend = new Property<Event>(__INSTANCE, 14, 14, String.class, "extend");

   public static final Property<Event> pkg_info = new Property<Event>(__INSTANCE, 15, 16, String.class, "pkg_info");

   /**
    * In ordinal order: 16 entries, from _id through pkg_info.
    */
   public static final Property<Event>[] __ALL_PROPERTIES = new Property[] {
      _id, type, event_ts, page_url, page_name, page_id, customer_trace, page_create_ts, page_end_ts, page_start_ts, aid, apar, pre_page_id, pre_page_url, extend, pkg_info
   };

   public static final Property<Event> __ID_PROPERTY = _id;

   @SuppressWarnings("unchecked")
   @Override
   public Property<Event>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public Property<Event> getIdProperty() {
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
   public Class<Event> getEntityClass() {
      return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
      return __ENTITY_ID;
   }

   @Override
   public CursorFactory<Event> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public IdExtractor<Event> getIdGetter() {
      return __ID_GETTER;
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class EventIdGetter implements IdExtractor<Event> {
      @Override
      public long getId(Event entity) {
         // The id comes from get_id, which EventCursor.put updates with the id the store assigns.
         return entity.get_id();
      }
   }
}
