/*
 * Writes ExposureLogInfo objects through an ObjectBox cursor: the Factory binds a cursor to a
 * transaction, and put passes data, retry and created_at in one native call keyed by property ids
 * from ExposureLogInfo_, then writes the returned id into _id.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

/**
 * ObjectBox cursor for ExposureLogInfo.
 */
public final class ExposureLogInfoCursor extends Cursor<ExposureLogInfo> {

    private final static ExposureLogInfo_.ExposureLogInfoIdGetter ID_GETTER = ExposureLogInfo_.__ID_GETTER;

    /**
     * Read from ExposureLogInfo_ once at class load; changing an id there changes what put writes.
     */
    private final static int __ID_data = ExposureLogInfo_.data.id;

    private final static int __ID_retry = ExposureLogInfo_.retry.id;

    private final static int __ID_created_at = ExposureLogInfo_.created_at.id;


    public ExposureLogInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExposureLogInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long put(ExposureLogInfo entity) {
        // A null data is sent with id 0 rather than its property id; retry and created_at, being
        // primitives, always carry their ids, and zeros fill the remaining slots.
        int __id1 = entity.data != null ? __ID_data : 0;
        int __id2 = 0;
        int __id3 = 0;
        int __id4 = 0;
        long __id5 = 0;
        return entity._id = collect313311(cursor, entity._id, 3, __id1, entity.data, __id2,null, __id3, null,__id4, null,
                __ID_created_at, entity.created_at,__ID_retry, entity.retry,0, 0, 0, 0, 0,  0, 0, 0, 0, 0, 0, __id5);
    }

    @Override
    public long getId(ExposureLogInfo entity) {
        return ID_GETTER.getId(entity);
    }


    @Inject2
    public static final class Factory implements CursorFactory<ExposureLogInfo> {
        @Override
        public Cursor<ExposureLogInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExposureLogInfoCursor(tx, cursor, boxStore);
        }
    }
}
