/*
 * Describes SearchPlaceholder to ObjectBox: its names, entity number, seven Property objects in
 * order and _id as the id property, plus the shared cursor factory and id getter. The interface
 * methods only return these statics. SearchPlaceholderCursor reads __INSTANCE and the Property
 * objects from here.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * Properties for entity "SearchPlaceholder". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchPlaceholder_ implements EntityInfo<SearchPlaceholder> {

    public static final String __DB_NAME = "SearchPlaceholder";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "SearchPlaceholder";

    public static final Class<SearchPlaceholder> __ENTITY_CLASS = SearchPlaceholder.class;

    public static final CursorFactory<SearchPlaceholder> __CURSOR_FACTORY = new SearchPlaceholderCursor.Factory();

    @Inject2
    static final SearchPlaceholderIdGetter __ID_GETTER = new SearchPlaceholderIdGetter();

    /**
     * Must precede the Property fields that receive it as their owner. Statics initialize in text
     * order, so moving it down would pass null.
     */
    public static final SearchPlaceholder_ __INSTANCE = new SearchPlaceholder_();

    /**
     * Only this property carries the trailing true and name, and __ID_PROPERTY points at it.
     */
    public static final Property<SearchPlaceholder> _id =
            new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public static final Property<SearchPlaceholder> placeholder =
            new Property<>(__INSTANCE, 1, 2, String.class, "placeholder");

    public static final Property<SearchPlaceholder> link =
            new Property<>(__INSTANCE, 2, 3, String.class, "link");

    /**
     * From here on, the two constructor numbers no longer match: ctm is position 3 but 6, sf is 4
     * but 7, isLink is 5 but 4, and status is 6 but 5. The second number can't be derived from the
     * position.
     */
    public static final Property<SearchPlaceholder> ctm =
            new Property<>(__INSTANCE, 3, 6, String.class, "ctm");

    public static final Property<SearchPlaceholder> sf =
            new Property<>(__INSTANCE, 4, 7, String.class, "sf");

    public static final Property<SearchPlaceholder> isLink =
            new Property<>(__INSTANCE, 5, 4, int.class, "isLink");

    public static final Property<SearchPlaceholder> status =
            new Property<>(__INSTANCE, 6, 5, int.class, "status");
    
    /**
     * Follows the first constructor numbers 0 to 6, so the ints come last here even though their
     * second numbers are lower.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SearchPlaceholder>[] __ALL_PROPERTIES = new Property[]{
            _id,
            placeholder,
            link,
            ctm,
            sf,
            isLink,
            status
    };

    public static final Property<SearchPlaceholder> __ID_PROPERTY = _id;

    @Override
    public Property<SearchPlaceholder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchPlaceholder> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<SearchPlaceholder> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchPlaceholder> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchPlaceholder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns _id as it stands on the object. The one __ID_GETTER instance serves both getIdGetter
     * and SearchPlaceholderCursor.getId.
     */
    @Inject2
    public static final class SearchPlaceholderIdGetter implements IdExtractor<SearchPlaceholder> {
    
        @Override
        public long getId(SearchPlaceholder object) {
            return object._id;
        }
    }
}
