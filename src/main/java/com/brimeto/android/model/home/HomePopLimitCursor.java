/*
 * Writes HomePopLimit objects into the ObjectBox store with one native collect call. The call
 * carries the date string and the count number together with their property ids. The id it returns
 * is stored back on the object, and the nested Factory builds this cursor for a transaction.
 */
package com.brimeto.android.model.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class HomePopLimitCursor extends Cursor<HomePopLimit> {
  private static final HomePopLimit_.HomePopLimitIdGetter ID_GETTER = HomePopLimit_.__ID_GETTER;

  private static final int __ID_date = HomePopLimit_.date.id;
  private static final int __ID_count = HomePopLimit_.count.id;

  public HomePopLimitCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HomePopLimit_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(HomePopLimit entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(HomePopLimit entity) {
    String date = entity.getDate();
    // A null date yields property id 0, so the native call skips that string slot instead of
    // writing it.
    int __id1 = date != null ? __ID_date : 0;

    // count rides in the first long slot after the unused string and byte-array slots; flag 3
    // marks this call as both the first and final part of the put.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, date, 0, null, 0, null, 0, null,
        __ID_count, entity.getCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<HomePopLimit> {
    @Override
    public Cursor<HomePopLimit> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new HomePopLimitCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
