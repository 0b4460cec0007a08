/*
 * Writes HomePopRecord objects into the ObjectBox store with one native collect call. The call
 * carries the union_sign and couponId strings and the showTime number, each tagged with its
 * property id from HomePopRecord_. The id it returns is set back on the object, and the Factory
 * creates this cursor for a transaction and handle.
 */
package com.brimeto.android.model.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class HomePopRecordCursor extends Cursor<HomePopRecord> {
  private static final HomePopRecord_.HomePopRecordIdGetter ID_GETTER = HomePopRecord_.__ID_GETTER;

  private static final int __ID_union_sign = HomePopRecord_.union_sign.id;
  private static final int __ID_couponId = HomePopRecord_.couponId.id;
  private static final int __ID_showTime = HomePopRecord_.showTime.id;

  public HomePopRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HomePopRecord_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(HomePopRecord entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(HomePopRecord entity) {
    String union_sign = entity.getUnion_sign();
    // Null strings map to property id 0 so the native call skips them; the same holds for couponId
    // below.
    int __id1 = union_sign != null ? __ID_union_sign : 0;
    String couponId = entity.getCouponId();
    int __id2 = couponId != null ? __ID_couponId : 0;

    // showTime travels in the first long slot, and the unused third string and byte-array slots
    // are 0 and null. Flag 3 makes this the only call of the put, and its returned id replaces
    // entity.getId().
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, union_sign, __id2, couponId, 0, null, 0, null,
        __ID_showTime, entity.getShowTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<HomePopRecord> {
    @Override
    public Cursor<HomePopRecord> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new HomePopRecordCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
