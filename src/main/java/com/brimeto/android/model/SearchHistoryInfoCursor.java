/*
 * Writes SearchHistoryInfo objects to an ObjectBox cursor in one native collect call, then writes
 * the returned id back into _id. The Factory and the constructor tie it to
 * SearchHistoryInfo_.__INSTANCE, whose Property objects supply the cached constants.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

public final class SearchHistoryInfoCursor extends Cursor<SearchHistoryInfo> {
    private static final SearchHistoryInfo_.SearchHistoryInfoIdGetter ID_GETTER = SearchHistoryInfo_.__ID_GETTER;

    private final static int __ID_uuid = SearchHistoryInfo_.uuid.id;
    private final static int __ID_title = SearchHistoryInfo_.title.id;

    public SearchHistoryInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistoryInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchHistoryInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchHistoryInfo entity) {
        String uuid = entity.uuid;
        int __id1 = uuid != null ? __ID_uuid : 0;
        String title = entity.title;
        int __id2 = title != null ? __ID_title : 0;

        // Both strings fit in one call, so FIRST and COMPLETE are combined and the entity's
        // current _id goes in directly. A null uuid or title is sent with 0 instead of its
        // constant.
        long __assignedId = collect313311(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, uuid, __id2, title, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }

    @Inject2
    public static final class Factory implements CursorFactory<SearchHistoryInfo> {
        @Override
        public Cursor<SearchHistoryInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryInfoCursor(tx, cursor, boxStore);
        }
    }
}
