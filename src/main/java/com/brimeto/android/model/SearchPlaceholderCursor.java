/*
 * Writes SearchPlaceholder objects through an ObjectBox cursor in two native collect calls:
 * strings first, then the two ints with the id. It writes the returned id into _id. The
 * constructor and Factory bind it to SearchPlaceholder_.__INSTANCE, and the int constants are
 * copied from that class's Property objects.
 */
package com.brimeto.android.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;
import unnamed.CursorFactory;

public final class SearchPlaceholderCursor extends Cursor<SearchPlaceholder> {
    private static final SearchPlaceholder_.SearchPlaceholderIdGetter ID_GETTER = SearchPlaceholder_.__ID_GETTER;

    /**
     * Copied once from SearchPlaceholder_, so whatever numbering its Property objects carry is
     * what put sends.
     */
    private final static int __ID_placeholder = SearchPlaceholder_.placeholder.id;
    private final static int __ID_link = SearchPlaceholder_.link.id;
    private final static int __ID_ctm = SearchPlaceholder_.ctm.id;
    private final static int __ID_sf = SearchPlaceholder_.sf.id;
    private final static int __ID_isLink = SearchPlaceholder_.isLink.id;
    private final static int __ID_status = SearchPlaceholder_.status.id;

    public SearchPlaceholderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchPlaceholder_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchPlaceholder entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchPlaceholder entity) {
        String placeholder = entity.placeholder;
        // A null string travels with 0 instead of its constant, the same 0 that fills the unused
        // slots.
        int __id1 = placeholder != null ? __ID_placeholder : 0;
        String link = entity.link;
        int __id2 = link != null ? __ID_link : 0;
        String ctm = entity.ctm;
        int __id6 = ctm != null ? __ID_ctm : 0;
        String sf = entity.sf;
        int __id7 = sf != null ? __ID_sf : 0;

        // The opening call, with PUT_FLAG_FIRST and id 0, takes the four strings, and its result
        // is ignored.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, placeholder, __id2, link, __id6, ctm, __id7,
                sf);

        // The completing call passes isLink and status unchanged with the current _id. Its return
        // is the id written back below.
        long __assignedId = collect004000(cursor, entity._id, PUT_FLAG_COMPLETE, __ID_isLink,
                entity.isLink, __ID_status, entity.status, 0, 0, 0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }

    @Inject2
    public static final class Factory implements CursorFactory<SearchPlaceholder> {
        @Override
        public Cursor<SearchPlaceholder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchPlaceholderCursor(tx, cursor, boxStore);
        }
    }
}
