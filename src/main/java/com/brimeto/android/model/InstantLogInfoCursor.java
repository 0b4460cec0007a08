package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

/**
 * ObjectBox cursor for InstantLogInfo.
 */
public final class InstantLogInfoCursor extends Cursor<InstantLogInfo> {

    private final static InstantLogInfo_.InstantLogInfoIdGetter ID_GETTER = InstantLogInfo_.__ID_GETTER;

    private final static int __ID_data = InstantLogInfo_.data.id;

    private final static int __ID_retry = InstantLogInfo_.retry.id;

    private final static int __ID_created_at = InstantLogInfo_.created_at.id;

    private final static int __ID_deeplink = InstantLogInfo_.deeplink.id;

    private final static int __ID_dpSource = InstantLogInfo_.dpSource.id;

    private final static int __ID_isFirstSession = InstantLogInfo_.isFirstSession.id;

    public InstantLogInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, InstantLogInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long put(InstantLogInfo entity) {
        // A property id of 0 tells ObjectBox to skip the slot, so a null string is left unwritten.
        int __id1 = entity.data != null ? __ID_data : 0;
        int __id2 = entity.deeplink != null ? __ID_deeplink : 0;
        int __id3 = entity.dpSource != null ? __ID_dpSource : 0;
        // Flags 3 mark this single call as both the first and the complete part of the put. The returned id is
        // written back into _id.
        return entity._id = collect313311(cursor, entity._id, 3, __id1, entity.data, __id2, entity.deeplink, __id3, entity.dpSource, 0, null,
                __ID_created_at, entity.created_at, __ID_retry, entity.retry, __ID_isFirstSession, entity.isFirstSession, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public long getId(InstantLogInfo entity) {
        return ID_GETTER.getId(entity);
    }


    @Inject2
    public static final class Factory implements CursorFactory<InstantLogInfo> {
        @Override
        public Cursor<InstantLogInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new InstantLogInfoCursor(tx, cursor, boxStore);
        }
    }
}
