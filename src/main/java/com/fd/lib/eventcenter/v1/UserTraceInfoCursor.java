/*
 * Persists UserTraceInfo entities through ObjectBox's native cursor API. Factory builds one cursor
 * per transaction and native cursor handle. put packs the entity's two strings and two scalar
 * fields into a single native call, using property ids taken from UserTraceInfo_, and then writes
 * the returned id back into the entity.
 */
package com.fd.lib.eventcenter.v1;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

public final class UserTraceInfoCursor extends Cursor<UserTraceInfo> {
    public static final UserTraceInfo_.UserTraceInfoIdGetter ID_GETTER = UserTraceInfo_.__ID_GETTER;
    public static final int __ID_f = UserTraceInfo_.f.id;
    public static final int __ID_retry_times = UserTraceInfo_.retry_times.id;
    public static final int __ID_trace = UserTraceInfo_.trace.id;
    public static final int __ID_created_at = UserTraceInfo_.created_at.id;

    @Inject2
    public static final class Factory implements CursorFactory<UserTraceInfo> {
        @Override
        public Cursor<UserTraceInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserTraceInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public UserTraceInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserTraceInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserTraceInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserTraceInfo entity) {
        String f = entity.getF();
        // A property id of 0 tells the native call to skip that string slot, so a null f or trace
        // is simply not written.
        int __id1 = f != null ? __ID_f : 0;
        String trace = entity.getTrace();
        int __id2 = trace != null ? __ID_trace : 0;

        long __assignedId = collect313311(this.cursor, entity.get_id(), 3, __id1, f, __id2, trace, 0, null, 0, null, __ID_created_at, entity.getCreated_at(), __ID_retry_times, entity.getRetry_times(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id back means a later put of the same object updates that record
        // instead of inserting it again.
        entity.set_id(__assignedId);
        return __assignedId;
    }
}
