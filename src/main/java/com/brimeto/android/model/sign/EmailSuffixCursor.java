/*
 * Writes EmailSuffix objects into an ObjectBox store through a native cursor handle and reads back
 * their ids. put sends region and suffix, each with its property id taken from EmailSuffix_, to
 * collect313311 and stores the returned id on the object. The nested Factory builds one cursor per
 * transaction and is handed to the store through EmailSuffix_.
 */
package com.brimeto.android.model.sign;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import unnamed.Inject2;

/**
 * Cursor: EmailSuffix
 */
public final class EmailSuffixCursor extends Cursor<EmailSuffix> {
    private final static EmailSuffix_.EmailSuffixIdGetter ID_GETTER = EmailSuffix_.__ID_GETTER;
    private final static int __ID_region = EmailSuffix_.region.id;
    private final static int __ID_suffix = EmailSuffix_.suffix.id;

    public EmailSuffixCursor(Transaction tx, long aCursor, BoxStore boxStore) {
        super(tx, aCursor, EmailSuffix_.__INSTANCE, boxStore);
    }

    @Override
    public long put(EmailSuffix object) {
        String str = object.getRegion();
        // When region is null, property id 0 is passed in place of the region id; suffix below
        // follows the same rule.
        int __id2 = str != null ? __ID_region : 0;
        String str2 = object.getSuffix();
        int __id3 = str2 != null ? __ID_suffix : 0;

        long __assignedId = collect313311(cursor, object.getId(), 3, __id2, str, __id3, str2, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back makes a later put of the same object update that row
        // instead of adding another.
        object.setId(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(EmailSuffix entity) {
        return ID_GETTER.getId(entity);
    }

    @Inject2
    public static final class Factory implements CursorFactory<EmailSuffix> {
        @Override
        public Cursor<EmailSuffix> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new EmailSuffixCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
