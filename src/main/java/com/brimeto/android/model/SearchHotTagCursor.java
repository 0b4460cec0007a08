/*
 * Writes SearchHotTag objects through an ObjectBox cursor in two native collect calls: the strings
 * first, then the two ints with the id. It writes the returned id back into _id. The constructor
 * and Factory bind it to SearchHotTag_.__INSTANCE, whose Property objects supply the cached int
 * constants.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

public final class SearchHotTagCursor extends Cursor<SearchHotTag> {
    private static final SearchHotTag_.SearchHotTagIdGetter ID_GETTER = SearchHotTag_.__ID_GETTER;

    private final static int __ID_name = SearchHotTag_.name.id;
    private final static int __ID_flag = SearchHotTag_.flag.id;
    private final static int __ID_itemLink = SearchHotTag_.itemLink.id;
    private final static int __ID_isLink = SearchHotTag_.isLink.id;
    private final static int __ID_ctm = SearchHotTag_.ctm.id;
    private final static int __ID_sf = SearchHotTag_.sf.id;

    public SearchHotTagCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHotTag_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchHotTag entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchHotTag entity) {
        String name = entity.name;
        // Null strings are paired with 0 instead of their constant, the same filler used for the
        // unused trailing slots.
        int __id1 = name != null ? __ID_name : 0;
        String itemLink = entity.itemLink;
        int __id2 = itemLink != null ? __ID_itemLink : 0;
        String ctm = entity.ctm;
        int __id5 = ctm != null ? __ID_ctm : 0;
        String sf = entity.sf;
        int __id6 = sf != null ? __ID_sf : 0;

        // The opening call, with PUT_FLAG_FIRST and id 0, carries all four strings, and its return
        // value is dropped.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, itemLink, __id5, ctm, __id6,
                sf);

        // The completing call sends flag and isLink as they are, together with the entity's _id.
        // It returns the id that is then stored on the entity.
        long __assignedId = collect004000(cursor, entity._id, PUT_FLAG_COMPLETE, __ID_flag,
                entity.flag, __ID_isLink, entity.isLink, 0, 0, 0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }

    @Inject2
    public static final class Factory implements CursorFactory<SearchHotTag> {
        @Override
        public Cursor<SearchHotTag> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHotTagCursor(tx, cursor, boxStore);
        }
    }
}
