/*
 * Writes ForceUpdateInfo objects through an ObjectBox cursor in two native calls: the first sends
 * the four strings, and the second sends android_build with the object's id and returns the stored
 * id, which put writes back into id. Property ids come from ForceUpdateInfo_ at class load, and
 * the Factory binds a cursor to a transaction.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

/**
 * ObjectBox cursor for ForceUpdateInfo.
 */
public final class ForceUpdateInfoCursor extends Cursor<ForceUpdateInfo> {

    private final static ForceUpdateInfo_.ForceUpdateInfoIdGetter ID_GETTER = ForceUpdateInfo_.__ID_GETTER;

    private final static int __ID_title = ForceUpdateInfo_.title.id;

    private final static int __ID_subtitle = ForceUpdateInfo_.subtitle.id;

    private final static int __ID_update_msg_tip = ForceUpdateInfo_.update_msg_tip.id;

    private final static int __ID_update_btn_text = ForceUpdateInfo_.update_btn_text.id;

    private final static int __ID_android_build = ForceUpdateInfo_.android_build.id;

    public ForceUpdateInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ForceUpdateInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long put(ForceUpdateInfo entity) {
        // Each null string is sent with id 0 instead of its property id; any mix of nulls is
        // allowed.
        int __id1 = entity.title != null ? __ID_title : 0;
        int __id2 = entity.subtitle != null ? __ID_subtitle : 0;
        int __id3 = entity.update_msg_tip != null ? __ID_update_msg_tip : 0;
        int __id4 = entity.update_btn_text != null ? __ID_update_btn_text : 0;
        // This call passes 0 in the id position and its result is discarded; only the second call
        // carries entity.id, and only its result is kept.
        collect400000(cursor, 0, 1, __id1, entity.title, __id2, entity.subtitle, __id3, entity.update_msg_tip, __id4, entity.update_btn_text);
        return entity.id = collect004000(cursor, entity.id, 2, __ID_android_build, entity.android_build, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public long getId(ForceUpdateInfo entity) {
        return ID_GETTER.getId(entity);
    }


    @Inject2
    public static final class Factory implements CursorFactory<ForceUpdateInfo> {
        @Override
        public Cursor<ForceUpdateInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ForceUpdateInfoCursor(tx, cursor, boxStore);
        }
    }
}
