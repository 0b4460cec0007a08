/*
 * Writes PageEntity objects to ObjectBox in three collect calls: two batches of four strings, then
 * the int and boolean columns together with the id. The property ids are copied once from
 * PageEntity_ when the class loads. The nested Factory builds one cursor per transaction and
 * handle.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class PageEntityCursor extends Cursor<PageEntity> {
    @Internal
    public static final class Factory implements CursorFactory<PageEntity> {
        @Override
        public Cursor<PageEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PageEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PageEntity_.PageEntityIdGetter ID_GETTER = PageEntity_.__ID_GETTER;

    /**
     * Cached column ids taken from the Property definitions. For example, __ID_pageId is 2 and
     * __ID_attrs is 11.
     */
    private final static int __ID_pageId = PageEntity_.pageId.id;
    private final static int __ID_configKey = PageEntity_.configKey.id;
    private final static int __ID_configVersion = PageEntity_.configVersion.id;
    private final static int __ID_dataSource = PageEntity_.dataSource.id;
    private final static int __ID_api = PageEntity_.api.id;
    private final static int __ID_param = PageEntity_.param.id;
    private final static int __ID_needPage = PageEntity_.needPage.id;
    private final static int __ID_makeup = PageEntity_.makeup.id;
    private final static int __ID_sort = PageEntity_.sort.id;
    private final static int __ID_attrs = PageEntity_.attrs.id;

    public PageEntityCursor(Transaction tx,
                            long cursor,
                            BoxStore boxStore) {
        super(tx, cursor, PageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Flag 1 on the first call opens the put, 0 on the middle call continues it, and 2 on the last
     * call completes it and returns the id. When entity.id is 0 the store chooses a new id, which
     * is written back into the entity. For example, a null pageId and a configKey of "home" send
     * slot ids 0 and 3.
     */
    @Override
    public long put(PageEntity entity) {
        // A property id of 0 tells the store to skip a null string
        collect400000(cursor, 0, 1,
                entity.pageId != null ? __ID_pageId : 0, entity.pageId,
                entity.configKey != null ? __ID_configKey : 0, entity.configKey,
                entity.configVersion != null ? __ID_configVersion : 0, entity.configVersion,
                entity.dataSource != null ? __ID_dataSource : 0, entity.dataSource
        );

        // This second string batch sets no flag bits. Each value travels paired with its property
        // id, so the order of slots does not have to follow the ordinals.
        collect400000(cursor, 0, 0,
                entity.api != null ? __ID_api : 0, entity.api,
                entity.param != null ? __ID_param : 0, entity.param,
                entity.makeup != null ? __ID_makeup : 0, entity.makeup,
                entity.attrs != null ? __ID_attrs : 0, entity.attrs
        );

        // needPage is sent as a long 1 or 0 and sort as a long, and the two unused slots are
        // filled with zeros.
        entity.id = collect004000(cursor, entity.id, 2,
                __ID_sort, entity.sort,
                __ID_needPage, entity.needPage ? 1 : 0,
                0, 0,
                0, 0
        );
        return entity.id;
    }
}
