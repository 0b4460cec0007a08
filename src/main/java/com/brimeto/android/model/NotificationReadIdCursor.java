/*
 * Writes NotificationReadId objects through the ObjectBox cursor API. The nested Factory builds
 * one cursor per transaction and cursor handle, and ids are read through NotificationReadId_'s
 * shared getter.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class NotificationReadIdCursor extends Cursor<NotificationReadId> {
    @Internal
    public static final class Factory implements CursorFactory<NotificationReadId> {
        @Override
        public Cursor<NotificationReadId> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new NotificationReadIdCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final NotificationReadId_.NotificationReadIdIdGetter ID_GETTER =
            NotificationReadId_.__ID_GETTER;


    public NotificationReadIdCursor(Transaction tx,
                              long cursor,
                              BoxStore boxStore) {
        super(tx, cursor, NotificationReadId_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NotificationReadId entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NotificationReadId entity) {
        // This single collect call passes flag 3, the first-call and final-call bits together,
        // because one call does the whole put. All eight property slots are zero since id is the
        // only field. The caller's id goes in as the key, and the returned id is stored back.
        entity.id = collect004000(cursor, entity.id, 3,
                0, 0, 0, 0,
                0, 0, 0, 0);

        return entity.id;
    }
}
