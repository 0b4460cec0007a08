/*
 * Writes CommonLogInfo objects through an ObjectBox cursor: the Factory binds a cursor to a
 * transaction, and put sends every field in one native call keyed by property ids read from
 * CommonLogInfo_, then stores the returned id back in _id.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

/**
 * ObjectBox cursor for CommonLogInfo.
 */
public final class CommonLogInfoCursor extends Cursor<CommonLogInfo> {

    private final static CommonLogInfo_.CommonLogInfoIdGetter ID_GETTER = CommonLogInfo_.__ID_GETTER;

    /**
     * Property ids are copied once from CommonLogInfo_ when this class loads, so both classes must
     * agree on them.
     */
    private final static int __ID_data = CommonLogInfo_.data.id;

    private final static int __ID_retry = CommonLogInfo_.retry.id;

    private final static int __ID_created_at = CommonLogInfo_.created_at.id;

    private final static int __ID_type = CommonLogInfo_.type.id;

    public CommonLogInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommonLogInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long put(CommonLogInfo entity) {
        // Only data can be null; it then travels with id 0 instead of its property id, while the
        // primitive retry, created_at and type always carry theirs.
        int __id1 = entity.data != null ? __ID_data : 0;
        int __id2 = 0;
        int __id3 = 0;
        int __id4 = 0;
        long __id5 = 0;
        return entity._id = collect313311(cursor, entity._id, 3, __id1, entity.data, __id2, null, __id3, null, __id4, null,
                __ID_created_at, entity.created_at,__ID_retry, entity.retry, __ID_type, entity.type, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id5);
    }

    @Override
    public long getId(CommonLogInfo entity) {
        return ID_GETTER.getId(entity);
    }


    @Inject2
    public static final class Factory implements CursorFactory<CommonLogInfo> {
        @Override
        public Cursor<CommonLogInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommonLogInfoCursor(tx, cursor, boxStore);
        }
    }
}
