/*
 * Writes AbTestConfigEntity objects, each a key and value pair of strings, into the ObjectBox
 * store. put sends both strings in a single collect313311 call flagged FIRST and COMPLETE, then
 * copies the id the store assigned back to the entity. Factory creates the cursor for a given
 * transaction and native handle.
 */
package com.brimeto.android.model.rmconfig;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Cursor implementation for "AbTestConfigEntity".
 * Will be used to put/get/remove/query entities.
 */
public final class AbTestConfigEntityCursor extends Cursor<AbTestConfigEntity> {

    private final static AbTestConfigEntity_.AbTestConfigEntityIdGetter ID_GETTER = AbTestConfigEntity_.__ID_GETTER;

    /**
     * Property ids 2 and 3 come from AbTestConfigEntity_ and tag each string value.
     */
    private final static int __ID_key = AbTestConfigEntity_.key.id;
    private final static int __ID_value = AbTestConfigEntity_.value.id;

    public AbTestConfigEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AbTestConfigEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long put(AbTestConfigEntity entity) {
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        // Either string may be null. Its slot id then becomes 0 and nothing is written for it.
        int __id2 = value != null ? __ID_value : 0;

        // Only the first two string slots are used, and every other slot is passed with id 0. An
        // entity id of 0 asks the store for a new id, which is returned here.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, key, __id2, value, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(AbTestConfigEntity entity) {
        // Delegates to the shared id getter from AbTestConfigEntity_, so a null entity throws
        // NullPointerException.
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates {@link AbTestConfigEntityCursor} instances.
     */
    @Inject2
    public static final class Factory implements CursorFactory<AbTestConfigEntity> {
        @Override
        public Cursor<AbTestConfigEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AbTestConfigEntityCursor(tx, cursor, boxStore);
        }
    }


}
