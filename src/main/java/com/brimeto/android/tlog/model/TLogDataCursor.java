/*
 * Stores TLogData entities through an ObjectBox cursor, using the property ids published by
 * TLogData_. The nested Factory is the cursor factory that TLogData_ exposes, and each cursor it
 * builds is bound to a transaction, a native cursor handle and the entity info
 * TLogData_.__INSTANCE. put packs the non-null fields into a single collect313311 call and writes
 * the returned ID back onto the entity.
 */
package com.brimeto.android.tlog.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Cursor implementation for "TLogData" entity.
 */
public final class TLogDataCursor extends Cursor<TLogData> {
    
    public static final int __ID_time = TLogData_.time.id;
    
    public static final int __ID_tag = TLogData_.tag.id;
    
    public static final int __ID_log = TLogData_.log.id;

    @Inject2
    public static final class Factory implements CursorFactory<TLogData> {
        @Override
        public Cursor<TLogData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new TLogDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
    
    /**
     * Reads the entity's ID through TLogData_'s IdGetter, so getId returns whatever
     * TLogData.getId() holds.
     */
    public static final TLogData_.IdGetter ID_GETTER = TLogData_.__ID_GETTER;

    public TLogDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TLogData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TLogData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TLogData entity) {
        // A property id of 0 tells collect313311 that a slot is empty, so a null tag, log or time
        // is not written. For example, tag "a", log null and time 5 give __id2 = tag id, __id3 = 0
        // and __id1 = time id.
        String tag = entity.getTag();
        int __id2 = tag != null ? __ID_tag : 0;
        String log = entity.getLog();
        int __id3 = log != null ? __ID_log : 0;
        Long time = entity.getTime();
        int __id1 = time != null ? __ID_time : 0;

        // Two string slots carry tag and log, and the other two are empty. One long slot carries
        // time, and all remaining slots are zero. The ternary unboxes time only when its id is
        // non-zero, so a null Long never throws here.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(),
                Cursor.PUT_FLAG_FIRST | Cursor.PUT_FLAG_COMPLETE, __id2, tag, __id3, log, 0, null, 0, null,
                __id1, __id1 != 0 ? time : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The stored ID is copied back onto the entity so that it carries the ID it now has in the
        // box.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
