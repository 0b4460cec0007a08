/*
 * Writes ExternalConfig objects through an ObjectBox cursor: the Factory binds a cursor to a
 * transaction, and put sends key, value and timestamp in one native call keyed by property ids
 * from ExternalConfig_, then writes the returned id into id.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

/**
 * ObjectBox cursor for ExternalConfig.
 */
public final class ExternalConfigCursor extends Cursor<ExternalConfig> {

    private final static ExternalConfig_.ExternalConfigIdGetter ID_GETTER = ExternalConfig_.__ID_GETTER;

    /**
     * Copied from ExternalConfig_ at class load, so the two classes must agree on these ids.
     */
    private final static int __ID_key = ExternalConfig_.key.id;

    private final static int __ID_value = ExternalConfig_.value.id;

    private final static int __ID_timestamp = ExternalConfig_.timestamp.id;

    public ExternalConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExternalConfig_.__INSTANCE, boxStore);
    }

    @Override
    public long put(ExternalConfig entity) {
        // key and value can each be null independently; a null one travels with id 0 instead of
        // its property id, while timestamp always carries its id.
        int __id1 = entity.key != null ? __ID_key : 0;
        int __id2 = entity.value != null ? __ID_value : 0;
        int __id3 = 0;
        int __id4 = 0;
        long __id5 = 0;
        return entity.id = collect313311(cursor, entity.id, 3, __id1, entity.key, __id2, entity.value, __id3, null, __id4, null,
                __ID_timestamp, entity.timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id5);
    }

    @Override
    public long getId(ExternalConfig entity) {
        return ID_GETTER.getId(entity);
    }


    @Inject2
    public static final class Factory implements CursorFactory<ExternalConfig> {
        @Override
        public Cursor<ExternalConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExternalConfigCursor(tx, cursor, boxStore);
        }
    }
}
