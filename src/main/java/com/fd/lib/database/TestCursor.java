/*
 * Writes Test entities, which carry only an id, into ObjectBox. Factory makes a TestCursor for
 * each transaction and cursor handle, and put stores the id and copies back the one the store
 * used.
 */
package com.fd.lib.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * CURSOR
 */
public final class TestCursor extends Cursor<Test> {
   public static final Test_.IdGetter idGetter = Test_.__ID_GETTER;

   @Override
   public final long getId(Test entity) {
      return idGetter.getId(entity);
   }

   @Override
   public final long put(Test entity) {
      long k = entity.component1();

      // No property ids are passed, only the key, so one call carries the whole entity; the
      // returned id is set back on the entity.
      long __id = collect004000(cursor, k, 3, 0, 0, 0, 0, 0, 0, 0, 0);
      entity.setId(__id);
      return __id;
   }

   public TestCursor(Transaction transaction, long cursor, BoxStore boxStore) {
      super(transaction, cursor, Test_.__INSTANCE, boxStore);
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class Factory implements CursorFactory<Test> {
      @Override
      public Cursor<Test> createCursor(Transaction transaction, long cursor,
          BoxStore boxStore) {
         return new TestCursor(transaction, cursor, boxStore);
      }
   }
}
