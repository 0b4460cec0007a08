/*
 * Stores SearchHistory objects in ObjectBox. put collects the four string fields and sends them,
 * with their property ids from SearchHistory_, to the native cursor in one call, then writes the
 * returned id back into the entity. getId reads the id through the getter shared with
 * SearchHistory_, and the nested Factory is how SearchHistory_ creates this cursor for a
 * transaction.
 */
package com.brimeto.android.model.search;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import unnamed.CursorFactory;

/**
 * Writes entities into the "SearchHistory" entity table.
 */
public final class SearchHistoryCursor extends Cursor<SearchHistory> {
    private final static SearchHistory_.SearchHistoryIdGetter ID_GETTER =
            SearchHistory_.__ID_GETTER;

    /**
     * These ids are 1, 2, 4 and 5, taken from SearchHistory_. Id 3 belongs to _id, which goes to
     * put as the key and not as a field.
     */
    private final static int __ID_uuid = SearchHistory_.uuid.id;
    private final static int __ID_title = SearchHistory_.title.id;
    private final static int __ID_shopId = SearchHistory_.shopId.id;
    private final static int __ID_deepLink = SearchHistory_.deepLink.id;

    public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public long put(SearchHistory entity) {
        String uuid = entity.uuid;
        // A zero id marks the slot as unused, so a null uuid is left out of the written record
        // instead of being stored. The same holds for the three strings below.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String title = entity.title;
        int __id2 = title != null ? __ID_title : 0;
        String shopId = entity.shopId;
        int __id4 = shopId != null ? __ID_shopId : 0;
        String deepLink = entity.getDeepLink();
        int __id5 = deepLink != null ? __ID_deepLink : 0;

        // FIRST and COMPLETE together make this one call the whole write. The entity's current id
        // is passed as the key, and ObjectBox assigns a new id when it is 0.
        long __assignedId = collect400000(cursor, entity.get_id(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, uuid, __id2, title, __id4, shopId, __id5, deepLink);
        // Writing the id back means a later put of the same object updates this record instead of
        // adding another.
        entity.set_id(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(SearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Internal
    public static final class Factory implements CursorFactory<SearchHistory> {
        @Override
        public Cursor<SearchHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryCursor(tx, cursor, boxStore);
        }
    }
}
