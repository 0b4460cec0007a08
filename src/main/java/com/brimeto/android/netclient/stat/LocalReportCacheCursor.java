/*
 * Writes LocalReportCache entities through an ObjectBox cursor. The nested Factory builds a cursor
 * for a transaction. put() turns the two JsonElement properties into database values with
 * JsonPropertyConverter and hands them to the native collect call with their property ids from
 * LocalReportCache_. It then writes the returned id back onto the entity.
 */
package com.brimeto.android.netclient.stat;

import com.google.gson.JsonElement;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link LocalReportCache}. Implementation is used by ObjectBox internally.
 */
public final class LocalReportCacheCursor extends Cursor<LocalReportCache> {
    private final static LocalReportCache_.EntityIdGetter idGetter = LocalReportCache_.__ID_GETTER;

    private final static int __ID_context = LocalReportCache_.context.id;
    private final static int __ID_data = LocalReportCache_.data.id;

    /**
     * Each JSON property gets its own converter instance, held for the life of this cursor.
     */
    private final JsonPropertyConverter contextConverter = new JsonPropertyConverter();
    private final JsonPropertyConverter dataConverter = new JsonPropertyConverter();

    public LocalReportCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalReportCache_.__INSTANCE, boxStore);
    }

    @io.objectbox.annotation.m.c_2
    static final class Factory implements com.brimeto.android.netclient.stat.CursorFactory<LocalReportCache> {
        @Override
        public Cursor<LocalReportCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalReportCacheCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(LocalReportCache entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(LocalReportCache entity) {
        // A property id of 0 marks the value as absent
        JsonElement context = entity.getContext();
        int __id1 = context != null ? __ID_context : 0;
        JsonElement data = entity.getData();
        int __id2 = data != null ? __ID_data : 0;

        // Only two property slots are used; every other slot gets id 0 with a null or zero value,
        // so nothing else is written. The entity's current id goes in as the key.
        long __assignedId = collect313311(this.cursor, entity.get_id(), 3, __id1,
                __id1 != 0 ? contextConverter.convertToDatabaseValue(context) : null,
                __id2, __id2 != 0 ? dataConverter.convertToDatabaseValue(data) : null,
                0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Storing the assigned id back means a later put of the same object targets the same
        // record.
        entity.set_id(__assignedId);
        return __assignedId;
    }
}
