/*
 * Writes one EventData into ObjectBox. put first saves any unsaved target of its two to-one
 * relations, context to ExtraContext and data to Event, so their target ids exist. It then sends
 * the four strings, followed by a second call with the scalar fields and both target ids. The
 * returned id is set on the entity, and the cursor's boxStoreForEntities is attached to it.
 */
package com.fd.lib.eventcenter.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * CURSOR
 */
public final class EventDataCursor extends Cursor<EventData> {
   private static final EventData_.EventDataIdGetter ID_GETTER = EventData_.__ID_GETTER;

   private static final int __ID_app = EventData_.app.id;

   private static final int __ID_platform = EventData_.platform.id;

   private static final int __ID_what = EventData_.what.id;

   private static final int __ID_who = EventData_.who.id;

   private static final int __ID_when = EventData_.when.id;

   private static final int __ID_retry_times = EventData_.retry_times.id;

   private static final int __ID_isRemoved = EventData_.isRemoved.id;

   private static final int __ID_contextId = EventData_.contextId.id;

   private static final int __ID_dataId = EventData_.dataId.id;

   @Override
   public final long getId(EventData entity) {
      return ID_GETTER.getId(entity);
   }

   @Override
   public final long put(EventData entity) {
      ToOne<ExtraContext> context = entity.context;
      // Only a relation holding a target that still needs a put opens a target cursor; finally
      // closes that cursor even if the put throws.
      if (context != null && context.internalRequiresPutTarget()) {
         Cursor<ExtraContext> targetCursor = getRelationTargetCursor(ExtraContext.class);
         try {
            context.internalPutTarget(targetCursor);
         } finally {
            targetCursor.close();
         }
      }
      ToOne<Event> data = entity.data;
      // Must run before the collect call below, which reads data.getTargetId().
      if (data != null && data.internalRequiresPutTarget()) {
         Cursor<Event> targetCursor0 = getRelationTargetCursor(Event.class);
         try {
            data.internalPutTarget(targetCursor0);
         } finally {
            targetCursor0.close();
         }
      }
      String app = entity.getApp();
      int __id = app != null ? __ID_app : 0;

      String platform = entity.getPlatform();
      int __id1 = platform != null ? __ID_platform : 0;

      String what = entity.getWhat();
      int __id2 = what != null ? __ID_what : 0;

      String who = entity.getWho();
      int __id3 = who != null ? __ID_who : 0;

      collect400000(cursor, 0, 1, __id, app, __id1, platform, __id2, what, __id3, who);

      // when, retry_times and isRemoved are always sent, unlike the nullable strings. isRemoved
      // becomes 1 or 0, and the four string slots are empty because the first call already sent
      // the strings.
      long __id4 = collect313311(cursor, entity.get_id(), 2, 0, null, 0, null, 0, null, 0, null,
          __ID_when, entity.getWhen(), __ID_contextId, entity.context.getTargetId(), __ID_dataId,
          entity.data.getTargetId(), __ID_retry_times, entity.getRetry_times(), __ID_isRemoved,
          entity.isRemoved() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
      entity.set_id(__id4);
      this.attachEntity(entity);
      return __id4;
   }

   private void attachEntity(EventData entity) {
      // Gives the entity the cursor's boxStoreForEntities, stored in its __boxStore field.
      entity.__boxStore = boxStoreForEntities;
   }

   public EventDataCursor(Transaction transaction, long cursor, BoxStore boxStore) {
      super(transaction, cursor, EventData_.__INSTANCE, boxStore);
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class Factory implements CursorFactory<EventData> {
      @Override
      public Cursor<EventData> createCursor(Transaction transaction, long cursor,
          BoxStore boxStore) {
         return new EventDataCursor(transaction, cursor, boxStore);
      }
   }
}
