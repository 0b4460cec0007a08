/*
 * Writes one Event into ObjectBox through four native collect calls made in a fixed order, each
 * carrying a few properties because each call has a set number of slots. A null String or Long is
 * sent with property id 0 so that it is left out. Only the last call passes the entity's own id
 * and returns the id the store used, which put writes back.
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
public final class EventCursor extends Cursor<Event> {
   private static final Event_.EventIdGetter ID_GETTER = Event_.__ID_GETTER;

   /**
    * Property ids are read from Event_ once, when the class loads. They are not positions:
    * page_name has id 15 though it is fifth in the property list.
    */
   private static final int __ID_type = Event_.type.id;

   private static final int __ID_page_url = Event_.page_url.id;

   private static final int __ID_page_name = Event_.page_name.id;

   private static final int __ID_page_id = Event_.page_id.id;

   private static final int __ID_customer_trace = Event_.customer_trace.id;

   private static final int __ID_aid = Event_.aid.id;

   private static final int __ID_apar = Event_.apar.id;

   private static final int __ID_pre_page_id = Event_.pre_page_id.id;

   private static final int __ID_pre_page_url = Event_.pre_page_url.id;

   private static final int __ID_extend = Event_.extend.id;

   private static final int __ID_pkg_info = Event_.pkg_info.id;

   private static final int __ID_event_ts = Event_.event_ts.id;

   private static final int __ID_page_create_ts = Event_.page_create_ts.id;

   private static final int __ID_page_end_ts = Event_.page_end_ts.id;

   private static final int __ID_page_start_ts = Event_.page_start_ts.id;

   @Override
   public final long getId(Event entity) {
      return ID_GETTER.getId(entity);
   }

   @Override
   public final long put(Event entity) {
      String type = entity.getType();
      // Pairs each value with its property id, or with 0 when the value is null; a null type sends
      // id 0 and no type is stored.
      int __id = type != null ? __ID_type : 0;

      String page_url = entity.getPage_url();
      int __id1 = page_url != null ? __ID_page_url : 0;

      String page_name = entity.getPage_name();
      int __id2 = page_name != null ? __ID_page_name : 0;

      String page_id = entity.getPage_id();
      int __id3 = page_id != null ? __ID_page_id : 0;

      // The first call passes flag 1 and no entity id, and carries four strings.
      collect400000(cursor, 0, 1, __id, type, __id1, page_url, __id2, page_name, __id3, page_id);

      String customer_trace = entity.getCustomer_trace();
      int __id4 = customer_trace != null ? __ID_customer_trace : 0;

      String aid = entity.getAid();
      int __id5 = aid != null ? __ID_aid : 0;

      String apar = entity.getApar();
      int __id6 = apar != null ? __ID_apar : 0;

      String pre_page_id = entity.getPre_page_id();
      int __id7 = pre_page_id != null ? __ID_pre_page_id : 0;

      collect400000(cursor, 0, 0, __id4, customer_trace, __id5, aid, __id6, apar, __id7,
          pre_page_id);

      String pre_page_url = entity.getPre_page_url();
      int __id8 = pre_page_url != null ? __ID_pre_page_url : 0;

      String extend = entity.getExtend();
      int __id9 = extend != null ? __ID_extend : 0;

      String pkg_info = entity.getPkg_info();
      int __id10 = pkg_info != null ? __ID_pkg_info : 0;

      Long event_ts = entity.getEvent_ts();
      int __id11 = event_ts != null ? __ID_event_ts : 0;

      Long page_create_ts = entity.getPage_create_ts();
      int __id12 = page_create_ts != null ? __ID_page_create_ts : 0;

      Long page_end_ts = entity.getPage_end_ts();
      int __id13 = page_end_ts != null ? __ID_page_end_ts : 0;

      // Three strings fill the first slots and the fourth slot is empty. The ternaries pass 0 for
      // a null Long, because the mixed Long and int expression would unbox the value and throw on
      // null.
      collect313311(cursor, 0, 0, __id8, pre_page_url, __id9, extend, __id10, pkg_info, 0, null,
          __id11, __id11 != 0 ? event_ts : 0, __id12, __id12 != 0 ? page_create_ts : 0, __id13,
          __id13 != 0 ? page_end_ts : 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

      Long page_start_ts = entity.getPage_start_ts();
      int __id14 = page_start_ts != null ? __ID_page_start_ts : 0;

      // page_start_ts is the one value left. This is the only call that gets get_id and flag 2,
      // and its return value is set on the entity so the entity matches the stored record.
      long __assignedId = collect004000(cursor, entity.get_id(), 2, __id14, __id14 != 0 ? page_start_ts : 0,
          0, 0, 0, 0, 0, 0);
      entity.set_id(__assignedId);
      return __assignedId;
   }

   public EventCursor(Transaction transaction, long cursor, BoxStore boxStore) {
      super(transaction, cursor, Event_.__INSTANCE, boxStore);
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class Factory implements CursorFactory<Event> {
      @Override
      public Cursor<Event> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
         return new EventCursor(transaction, cursor, boxStore);
      }
   }
}
