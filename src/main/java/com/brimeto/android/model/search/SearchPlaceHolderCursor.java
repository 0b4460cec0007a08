/*
 * Stores SearchPlaceHolder objects in ObjectBox with two native calls per put. The four strings go
 * first. The two ints and the boolean follow together with the id; that second call completes the
 * record and returns the id, which is written back to the entity. getId and Factory play the same
 * roles as in the other cursors and read through SearchPlaceHolder_.
 */
package com.brimeto.android.model.search;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import unnamed.CursorFactory;

/**
 * Writes entities into the "SearchPlaceHolder" entity table.
 */
public final class SearchPlaceHolderCursor extends Cursor<SearchPlaceHolder> {
    private final static SearchPlaceHolder_.SearchPlaceHolderIdGetter ID_GETTER =
            SearchPlaceHolder_.__ID_GETTER;

    /**
     * The real ids come from SearchPlaceHolder_: placeholder is 2, link 3, ctm 4, sf 5, and the
     * numeric fields 6 to 8. The local names __id1 to __id4 count slots, not these ids.
     */
    private final static int __ID_placeholder = SearchPlaceHolder_.placeholder.id;
    private final static int __ID_link = SearchPlaceHolder_.link.id;
    private final static int __ID_ctm = SearchPlaceHolder_.ctm.id;
    private final static int __ID_sf = SearchPlaceHolder_.sf.id;
    private final static int __ID_isLink = SearchPlaceHolder_.isLink.id;
    private final static int __ID_status = SearchPlaceHolder_.status.id;
    private final static int __ID_active = SearchPlaceHolder_.active.id;

    public SearchPlaceHolderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchPlaceHolder_.__INSTANCE, boxStore);
    }

    @Override
    public long put(SearchPlaceHolder entity) {
        String placeholder = entity.placeholder;
        // A null string gets id 0, which leaves its slot empty so that field is not stored.
        int __id1 = placeholder != null ? __ID_placeholder : 0;
        String link = entity.link;
        int __id2 = link != null ? __ID_link : 0;
        String ctm = entity.ctm;
        int __id3 = ctm != null ? __ID_ctm : 0;
        String sf = entity.sf;
        int __id4 = sf != null ? __ID_sf : 0;

        // This opens the record without a key, and it must run before the completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, placeholder, __id2, link, __id3, ctm, __id4, sf);
        // active is sent as 1 or 0 because this call takes only numeric values, and the last pair
        // is unused. isLink, status and active keep their fixed ids, so zero values and false are
        // still written.
        long __assignedId = collect004000(cursor,  entity.get_id(), PUT_FLAG_COMPLETE, __ID_isLink, entity.isLink, __ID_status, entity.status, __ID_active, entity.active ? 1 : 0, 0, 0);
        entity.set_id(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(SearchPlaceHolder entity) {
        return ID_GETTER.getId(entity);
    }

    @Internal
    public static final class Factory implements CursorFactory<SearchPlaceHolder> {
        @Override
        public Cursor<SearchPlaceHolder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchPlaceHolderCursor(tx, cursor, boxStore);
        }
    }
}
