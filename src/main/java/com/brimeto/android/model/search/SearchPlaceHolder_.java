/*
 * Describes the SearchPlaceHolder entity to ObjectBox: its name, entity id 6, eight properties
 * with their ordinals and ids, which property is the id, plus the id getter and the cursor
 * factory. SearchPlaceHolderCursor reads its property ids from the static fields here, so its put
 * writes under whatever ids these fields declare.
 */
package com.brimeto.android.model.search;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/** 
 * @see com.brimeto.android.model.search.SearchPlaceHolder
 */ 
public final class SearchPlaceHolder_ implements EntityInfo<SearchPlaceHolder> { 

    public static final String __ENTITY_NAME = "SearchPlaceHolder";

    /**
     * Equals the 6 returned by getEntityId. Keep the two in step, as with the entity name and
     * database name literals.
     */
    public static final int __ENTITY_ID = 6;

    public static final Class<SearchPlaceHolder> __ENTITY_CLASS = SearchPlaceHolder.class;

    public static final String __DB_NAME = "SearchPlaceHolder";

    public static final CursorFactory<SearchPlaceHolder> __CURSOR_FACTORY = new SearchPlaceHolderCursor.Factory();

    @Internal
    static final SearchPlaceHolderIdGetter __ID_GETTER = new SearchPlaceHolderIdGetter();

    /**
     * Has to come before the Property fields, because each of them takes this instance while
     * static initialization runs in order.
     */
    public final static SearchPlaceHolder_ __INSTANCE = new SearchPlaceHolder_();

    /**
     * Ordinal 0 but property id 2, because id 1 is held by _id. Every other non-id field's id is
     * one more than its ordinal, up to active at ordinal 6 with id 8.
     */
    public final static Property<SearchPlaceHolder> placeholder = new Property<>(__INSTANCE, 0, 2, String.class, "placeholder");

    public final static Property<SearchPlaceHolder> link = new Property<>(__INSTANCE, 1, 3, String.class, "link");

    public final static Property<SearchPlaceHolder> ctm = new Property<>(__INSTANCE, 2, 4, String.class, "ctm");

    public final static Property<SearchPlaceHolder> sf = new Property<>(__INSTANCE, 3, 5, String.class, "sf");

    public final static Property<SearchPlaceHolder> isLink = new Property<>(__INSTANCE, 4, 6, int.class, "isLink");

    public final static Property<SearchPlaceHolder> status = new Property<>(__INSTANCE, 5, 7, int.class, "status");

    /**
     * Declared as boolean, and the cursor writes it as 1 for true and 0 for false.
     */
    public final static Property<SearchPlaceHolder> active = new Property<>(__INSTANCE, 6, 8, boolean.class, "active");

    /**
     * Last by ordinal (7) but property id 1. The true argument marks it as the id property.
     */
    public final static Property<SearchPlaceHolder> _id = new Property<>(__INSTANCE, 7, 1, long.class, "_id", true, "_id");

    /**
     * The ordinals 0 to 7 must keep matching the positions in this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchPlaceHolder>[] __ALL_PROPERTIES = new Property[]{
        placeholder,
        link,
        ctm,
        sf,
        isLink,
        status,
        active,
        _id
    };

    public final static Property<SearchPlaceHolder> __ID_PROPERTY = _id;

    @Override
    public Property<SearchPlaceHolder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SearchPlaceHolder> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SearchPlaceHolder";
    }

    @Override
    public Class<SearchPlaceHolder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SearchPlaceHolder";
    }

    @Override
    public IdExtractor<SearchPlaceHolder> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<SearchPlaceHolder> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Internal
    public static final class SearchPlaceHolderIdGetter implements IdExtractor<SearchPlaceHolder> {
        @Override
        public long getId(SearchPlaceHolder entity) {
            // getIdGetter returns this same instance, and SearchPlaceHolderCursor.getId uses it
            // too.
            return entity.get_id();
        }
    }
}
