/*
 * ObjectBox cursor that stores TraceLogInfo entities, writing each field under the property id
 * declared in TraceLogInfo_ and reading entity ids through that class's id getter. The nested
 * Factory lets the store create a cursor bound to a given transaction and native cursor handle.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TraceLogInfo".
 */
public final class TraceLogInfoCursor extends Cursor<TraceLogInfo> {
  private static final TraceLogInfo_.TraceLogInfoIdGetter ID_GETTER = TraceLogInfo_.__ID_GETTER;

  /**
   * Property ids are copied once at class load so each put avoids looking them up.
   */
  private final static int __ID_data = TraceLogInfo_.data.id;
  private final static int __ID_retry = TraceLogInfo_.retry.id;
  private final static int __ID_created_at = TraceLogInfo_.created_at.id;

  @Internal
  static final class Factory implements CursorFactory<TraceLogInfo> {
    @Override
    public Cursor<TraceLogInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new TraceLogInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public TraceLogInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TraceLogInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(TraceLogInfo entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box and returns its (new) ID, which is also assigned to the object.
   */
  @Override
  public final long put(TraceLogInfo entity) {
    String data = entity.data;
    // A null data string is passed with property id 0, so no value is written for it.
    int dataId = data != null ? __ID_data : 0;
    // Writes the entity in one native call; slots this entity does not use are filled with id 0
    // and empty values, while created_at and retry go in under their ids. By ObjectBox convention
    // an _id of 0 asks the store to assign a new id.
    long __assignedId = collect313311(cursor, entity._id, 3, dataId, data, 0, null, 0, null, 0,
        null, __ID_created_at, entity.created_at, __ID_retry, entity.retry, 0, 0L, 0, 0, 0, 0,
        0, 0, 0, 0.0f, 0, 0.0);
    // Writing the assigned id back means a later put of the same object updates that record
    // instead of inserting a new one.
    entity._id = __assignedId;
    return __assignedId;
  }
}
