/*
 * Stores SearchHotTag objects in ObjectBox and splits each put into two native calls. The first
 * sends the four string fields. The second sends the two int fields together with the entity's id,
 * finishes the record and returns the assigned id, which is written back into the entity. getId
 * reads the id through SearchHotTag_'s getter, and Factory builds this cursor.
 */
package com.brimeto.android.model.search;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import unnamed.CursorFactory;

/**
 * Writes entities into the "SearchHotTag" entity table.
 */
public final class SearchHotTagCursor extends Cursor<SearchHotTag> {
    private final static SearchHotTag_.SearchHotTagIdGetter ID_GETTER =
            SearchHotTag_.__ID_GETTER;

    /**
     * The ids come from SearchHotTag_: name is 1, flag 2, itemLink 3, isLink 4, ctm 5 and sf 6.
     */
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
    public long put(SearchHotTag entity) {
        String name = entity.name;
        // A null string gets id 0, so its slot is skipped and the field is not stored. This
        // applies to all four strings.
        int __id1 = name != null ? __ID_name : 0;
        String itemLink = entity.itemLink;
        int __id3 = itemLink != null ? __ID_itemLink : 0;
        String ctm = entity.ctm;
        int __id5 = ctm != null ? __ID_ctm : 0;
        String sf = entity.sf;
        int __id6 = sf != null ? __ID_sf : 0;

        // PUT_FLAG_FIRST opens the record without finishing it, so no key is passed yet. This call
        // must come before the completing one below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id3, itemLink, __id5, ctm, __id6, sf);
        // flag and isLink always carry their real ids, so a value of 0 is still stored and not
        // skipped. The two trailing zero pairs fill slots that are not used. PUT_FLAG_COMPLETE
        // ends the record opened above and returns its id.
        long __assignedId = collect004000(cursor,  entity.get_id(), PUT_FLAG_COMPLETE, __ID_flag, entity.flag, __ID_isLink, entity.isLink, 0, 0, 0, 0);
        entity.set_id(__assignedId);
        return __assignedId;
    }

    @Override
    public long getId(SearchHotTag entity) {
        return ID_GETTER.getId(entity);
    }

    @Internal
    public static final class Factory implements CursorFactory<SearchHotTag> {
        @Override
        public Cursor<SearchHotTag> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHotTagCursor(tx, cursor, boxStore);
        }
    }
}
