/*
 * Describes SearchHistoryInfo to ObjectBox: its names, entity number, three Property objects in
 * order and _id as the id property, plus the shared cursor factory and id getter. The interface
 * methods only return these static fields. SearchHistoryInfoCursor reads __INSTANCE, uuid and
 * title from here.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * Properties for entity "SearchHistoryInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchHistoryInfo_ implements EntityInfo<SearchHistoryInfo> {

    public static final String __DB_NAME = "SearchHistoryInfo";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "SearchHistoryInfo";

    public static final Class<SearchHistoryInfo> __ENTITY_CLASS = SearchHistoryInfo.class;

    public static final CursorFactory<SearchHistoryInfo> __CURSOR_FACTORY = new SearchHistoryInfoCursor.Factory();

    @Inject2
    static final SearchHistoryInfoIdGetter __ID_GETTER = new SearchHistoryInfoIdGetter();

    /**
     * Has to precede the Property fields, which pass it as their owner. Java runs static
     * initializers top to bottom, so a later position would hand them null.
     */
    public static final SearchHistoryInfo_ __INSTANCE = new SearchHistoryInfo_();

    /**
     * Only the id property gets the trailing true and name, and it is also what __ID_PROPERTY and
     * getIdProperty return.
     */
    public static final Property<SearchHistoryInfo> _id =
            new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public static final Property<SearchHistoryInfo> uuid =
            new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<SearchHistoryInfo> title =
            new Property<>(__INSTANCE, 2, 3, String.class, "title");
    
    /**
     * Positions 0 to 2 match each Property's first constructor number.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SearchHistoryInfo>[] __ALL_PROPERTIES = new Property[]{
            _id,
            uuid,
            title
    };

    public static final Property<SearchHistoryInfo> __ID_PROPERTY = _id;

    @Override
    public Property<SearchHistoryInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHistoryInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<SearchHistoryInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistoryInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchHistoryInfo> getEntityClass() {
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
     * Returns _id as stored on the object, 0 included. getIdGetter and
     * SearchHistoryInfoCursor.getId both go through the single __ID_GETTER instance.
     */
    @Inject2
    public static final class SearchHistoryInfoIdGetter implements IdExtractor<SearchHistoryInfo> {
    
        @Override
        public long getId(SearchHistoryInfo object) {
            return object._id;
        }
    }
}
