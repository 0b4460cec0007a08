/*
 * Writes KeyValueTable entities for ObjectBox. put reads every property and passes the four
 * strings in one collect call flagged as the first of the put. The timestamp and entity id then go
 * in a second call flagged as complete, and the id the store returns is set back on the entity.
 * Property ids come from KeyValueTable_, so both classes must agree on them. Factory creates a
 * cursor for a given transaction and native cursor handle.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

public final class KeyValueTableCursor extends Cursor<KeyValueTable> {
    private static final KeyValueTable_.KeyValueTableIdGetter ID_GETTER = KeyValueTable_.__ID_GETTER;


    private final static int __ID_uuid = KeyValueTable_.uuid.id;
    private final static int __ID_key = KeyValueTable_.key.id;
    private final static int __ID_value = KeyValueTable_.value.id;
    private final static int __ID_timestamp = KeyValueTable_.timestamp.id;
    private final static int __ID_businessId = KeyValueTable_.businessId.id;

    public KeyValueTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyValueTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KeyValueTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KeyValueTable entity) {
        String uuid = entity.getUuid();
        // A null string is passed with property id 0, so that slot is skipped and nothing is
        // written for it.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String key = entity.getKey();
        int __id2 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        int __id3 = value != null ? __ID_value : 0;
        String businessId = entity.getBusinessId();
        int __id4 = businessId != null ? __ID_businessId : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uuid, __id2, key, __id3, value, __id4, businessId);

        // An entity id of 0 makes the store assign a new id; a nonzero id overwrites that object.
        // The unused long slots are passed as 0 pairs.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }


    @Inject2
    public static final class Factory implements CursorFactory<KeyValueTable> {
        @Override
        public Cursor<KeyValueTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KeyValueTableCursor(tx, cursor, boxStore);
        }
    }
}
