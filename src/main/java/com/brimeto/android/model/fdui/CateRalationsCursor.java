/*
 * Writes CateRalations objects into the ObjectBox store. put reads the two string fields and pairs
 * each with its property id from CateRalations_. It hands them to one native collect call and sets
 * the returned id back on the object. The Factory builds a cursor for a given transaction and
 * native cursor handle.
 */
package com.brimeto.android.model.fdui;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class CateRalationsCursor extends Cursor<CateRalations> {
  private static final CateRalations_.CateRalationsIdGetter ID_GETTER = CateRalations_.__ID_GETTER;

  private static final int __ID_fcid = CateRalations_.fcid.id;
  private static final int __ID_pageKey = CateRalations_.pageKey.id;

  public CateRalationsCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CateRalations_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CateRalations entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CateRalations entity) {
    String fcid = entity.getFcid();
    // A property id of 0 tells the native call to skip that slot, so a null fcid (or pageKey
    // below) is left out of the record rather than written.
    int __id1 = fcid != null ? __ID_fcid : 0;
    String pageKey = entity.getPageKey();
    int __id2 = pageKey != null ? __ID_pageKey : 0;
    // Flag 3 makes this single call both the first and the completing part of the put; the unused
    // string, byte-array and number slots are passed as 0 and null.
    long __assignedId = collect313311(cursor, entity.getId(),
        3, __id1, fcid, __id2, pageKey, 0, null, 0, null, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The returned id is written back, so an object put with id 0 comes out holding the id the
    // store gave it.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<CateRalations> {
    @Override
    public Cursor<CateRalations> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new CateRalationsCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
