/*
 * Describes EventData to ObjectBox: entity id 2, ten properties with ordinals 0 to 9 and ids 1 to
 * 10, and two to-one relations. Each relation pairs a target entity with the id property that
 * holds its target id and a getter for the ToOne field: context goes through contextId and data
 * through dataId. EventDataCursor reads the property ids and the id getter from these constants.
 */
package com.fd.lib.eventcenter.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

public final class EventData_ implements EntityInfo<EventData> {
   public static final String __DB_NAME = "EventData";

   public static final int __ENTITY_ID = 2;

   public static final String __ENTITY_NAME = "EventData";

   public static final Class<EventData> __ENTITY_CLASS = EventData.class;

   public static final CursorFactory<EventData> __CURSOR_FACTORY = new EventDataCursor.Factory();

   @Inject2
   static final EventDataIdGetter __ID_GETTER = new EventDataIdGetter();

   /**
    * Must come before every Property and RelationInfo below, which receive __INSTANCE during
    * static initialisation; placed later, they would receive null.
    */
   public static final EventData_ __INSTANCE = new EventData_();

   /**
    * Ordinal 0 and id 1, a long flagged true as the id property, stored as _id.
    */
   public static final Property<EventData> _id = new Property<EventData>(__INSTANCE, 0, 1, long.class, "_id",
       true, "_id");

   public static final Property<EventData> app = new Property<EventData>(__INSTANCE, 1, 2, String.class, "app");

   public static final Property<EventData> platform = new Property<EventData>(__INSTANCE, 2, 3, String.class,
       "platform");

   public static final Property<EventData> what = new Property<EventData>(__INSTANCE, 3, 4, String.class, "what");

   public static final Property<EventData> who = new Property<EventData>(__INSTANCE, 4, 5, String.class, "who");

   /**
    * when, retry_times and isRemoved are primitive types, so EventDataCursor.put always sends
    * them.
    */
   public static final Property<EventData> when = new Property<EventData>(__INSTANCE, 5, 6, long.class, "when");

   public static final Property<EventData> retry_times = new Property<EventData>(__INSTANCE, 6, 7, int.class,
       "retry_times");

   public static final Property<EventData> isRemoved = new Property<EventData>(__INSTANCE, 7, 8, boolean.class,
       "isRemoved");

   /**
    * contextId and dataId hold the ids that EventDataCursor.put takes from context and data
    * through getTargetId.
    */
   public static final Property<EventData> contextId = new Property<EventData>(__INSTANCE, 8, 9, long.class,
       "contextId", true);

   public static final Property<EventData> dataId = new Property<EventData>(__INSTANCE, 9, 10, long.class, "dataId",
       true);

   /**
    * Listed in ordinal order, from 0 for _id through 9 for dataId.
    */
   public static final Property<EventData>[] __ALL_PROPERTIES = new Property[] {
      _id, app, platform, what, who, when, retry_times, isRemoved, contextId, dataId
   };

   public static final Property<EventData> __ID_PROPERTY = _id;

   /**
    * Links EventData to ExtraContext_ through contextId; the getter returns the entity's context
    * field itself.
    */
   public static final RelationInfo<EventData, ExtraContext> context = new RelationInfo<EventData, ExtraContext>(__INSTANCE, 
       ExtraContext_.__INSTANCE, contextId, new ToOneGetter<EventData, ExtraContext>() {
          @Override
          public ToOne<ExtraContext> getToOne(EventData entity) {
             return entity.context;
          }
       });

   /**
    * The same kind of link to Event_ through dataId, reading the entity's data field.
    */
   public static final RelationInfo<EventData, Event> data = new RelationInfo<EventData, Event>(__INSTANCE, 
       Event_.__INSTANCE, dataId, new ToOneGetter<EventData, Event>() {
          @Override
          public ToOne<Event> getToOne(EventData entity) {
             return entity.data;
          }
       });

   @SuppressWarnings("unchecked")
   @Override
   public Property<EventData>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public Property<EventData> getIdProperty() {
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
   public Class<EventData> getEntityClass() {
      return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
      return __ENTITY_ID;
   }

   @Override
   public CursorFactory<EventData> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public IdExtractor<EventData> getIdGetter() {
      return __ID_GETTER;
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class EventDataIdGetter implements IdExtractor<EventData> {
      @Override
      public long getId(EventData entity) {
         // Reads get_id, the value EventDataCursor.put sets after each put.
         return entity.get_id();
      }
   }
}
