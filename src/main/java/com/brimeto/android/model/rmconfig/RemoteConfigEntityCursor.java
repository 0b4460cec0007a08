/*
 * Writes RemoteConfigEntity objects into the ObjectBox store in two native calls on one cursor.
 * The first call, flagged FIRST, sends the four strings conf_value, conf_url, md5 and remote_key.
 * The second, flagged COMPLETE, sends the two ints conf_type and code along with the entity's id.
 * It returns the id the store assigned, which put copies back to the entity. Factory builds the
 * cursor for a transaction.
 */
package com.brimeto.android.model.rmconfig;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Cursor implementation for "RemoteConfigEntity".
 * Will be used to put/get/remove/query entities.
 */
public final class RemoteConfigEntityCursor extends Cursor<RemoteConfigEntity> {

    private final static RemoteConfigEntity_.RemoteConfigEntityIdGetter ID_GETTER = RemoteConfigEntity_.__ID_GETTER;

    /**
     * These property ids come from RemoteConfigEntity_: conf_value is 2, conf_url 3, md5 4,
     * conf_type 5, code 6 and remote_key 7.
     */
    private final static int __ID_conf_value = RemoteConfigEntity_.conf_value.id;
    private final static int __ID_conf_url = RemoteConfigEntity_.conf_url.id;
    private final static int __ID_md5 = RemoteConfigEntity_.md5.id;
    private final static int __ID_conf_type = RemoteConfigEntity_.conf_type.id;
    private final static int __ID_code = RemoteConfigEntity_.code.id;
    private final static int __ID_remote_key = RemoteConfigEntity_.remote_key.id;

    public RemoteConfigEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemoteConfigEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long put(RemoteConfigEntity entity) {
        String conf_value = entity.getConf_value();
        int __id2 = conf_value != null ? __ID_conf_value : 0;
        String conf_url = entity.getConf_url();
        int __id3 = conf_url != null ? __ID_conf_url : 0;
        String md5 = entity.getMd5();
        int __id4 = md5 != null ? __ID_md5 : 0;
        String remote_key = entity.getRemote_key();
        // remote_key is gathered with the other strings so that all four fit into the one
        // string-only call. A null string gets id 0 and is skipped.
        int __id7 = remote_key != null ? __ID_remote_key : 0;
        // This call uses key 0 and only the FIRST flag, so data is staged and the return value is
        // ignored. The record is finished by the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, conf_value, __id3, conf_url, __id4, md5, __id7, remote_key);

        // collect004000 carries four long slots. conf_type and code, both ints, take the first
        // two, and the rest pass id 0. This call must come after the FIRST call, and its COMPLETE
        // flag makes it return the assigned id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __ID_conf_type, entity.getConf_type(), __ID_code, entity.getCode(), 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(RemoteConfigEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates {@link RemoteConfigEntityCursor} instances.
     */
    @Inject2
    public static final class Factory implements CursorFactory<RemoteConfigEntity> {
        @Override
        public Cursor<RemoteConfigEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemoteConfigEntityCursor(tx, cursor, boxStore);
        }
    }


}
