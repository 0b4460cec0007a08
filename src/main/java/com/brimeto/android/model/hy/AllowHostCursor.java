/*
 * Writes AllowHost entities into the ObjectBox store through a native cursor handle. put reads the
 * entity's getters and passes them as pairs of property id and value to one collect call. It then
 * stores the returned id back on the entity. Property ids come from the AllowHost_ metadata, and
 * Factory builds this cursor for a transaction.
 */
package com.brimeto.android.model.hy;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Cursor implementation for "AllowHost".
 * Will be used to put/get/remove/query entities.
 */
public final class AllowHostCursor extends Cursor<AllowHost> {

    private final static AllowHost_.AllowHostIdGetter ID_GETTER = AllowHost_.__ID_GETTER;

    /**
     * These property ids come from AllowHost_: host is 2, endTime is 3 and type is 4. Each value
     * is sent next to its id so the native side knows which field it is.
     */
    private final static int __ID_host = AllowHost_.host.id;
    private final static int __ID_endTime = AllowHost_.endTime.id;
    private final static int __ID_type = AllowHost_.type.id;

    public AllowHostCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AllowHost_.__INSTANCE, boxStore);
    }

    @Override
    public long put(AllowHost entity) {
        String host = entity.getHost();
        // A null host gets property id 0, which leaves that string slot unused, so no value is
        // written for host.
        int __id1 = host != null ? __ID_host : 0;

        // A single call carries both the FIRST and COMPLETE flags because all fields fit into one
        // collect313311. host takes the first string slot, and endTime and type take the first two
        // long slots. An entity id of 0 asks the store to assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, host, 0, null, 0, null, 0, null, __ID_endTime, entity.getEndTime(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is written back so that a later put of the same object updates that record
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(AllowHost entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates {@link AllowHostCursor} instances.
     */
    @Inject2
    public static final class Factory implements CursorFactory<AllowHost> {
        @Override
        public Cursor<AllowHost> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AllowHostCursor(tx, cursor, boxStore);
        }
    }


}
