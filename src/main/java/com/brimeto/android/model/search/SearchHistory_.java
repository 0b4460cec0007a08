/*
 * Describes the SearchHistory entity to ObjectBox: its name, entity id 7, the five properties with
 * their ordinals and ids, which property is the id, how to read the id, and how to create a
 * cursor. SearchHistoryCursor reads its property ids from the static Property fields here. What
 * its put writes therefore depends on the ids declared below.
 */
package com.brimeto.android.model.search;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/** 
 * @see com.brimeto.android.model.search.SearchHistory
 */ 
public final class SearchHistory_ implements EntityInfo<SearchHistory> { 

    public static final String __ENTITY_NAME = "SearchHistory";

    /**
     * Must stay equal to the 7 that getEntityId returns. __ENTITY_NAME and __DB_NAME likewise
     * match the literals that getEntityName and getDbName return.
     */
    public static final int __ENTITY_ID = 7;

    public static final Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;

    public static final String __DB_NAME = "SearchHistory";

    public static final CursorFactory<SearchHistory> __CURSOR_FACTORY = new SearchHistoryCursor.Factory();

    @Internal
    static final SearchHistoryIdGetter __ID_GETTER = new SearchHistoryIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in textual order and
     * every Property receives this instance. If it were moved below them, they would be built with
     * null.
     */
    public final static SearchHistory_ __INSTANCE = new SearchHistory_();

    /**
     * The arguments are owner, ordinal (the position in __ALL_PROPERTIES), property id, Java type
     * and name. Ordinal and id differ here: uuid has ordinal 0 and id 1.
     */
    public final static Property<SearchHistory> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");

    public final static Property<SearchHistory> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public final static Property<SearchHistory> shopId = new Property<>(__INSTANCE, 2, 4, String.class, "shopId");

    public final static Property<SearchHistory> deepLink = new Property<>(__INSTANCE, 3, 5, String.class, "deepLink");

    /**
     * The id property has ordinal 4 but property id 3. The true argument marks it as the id, and
     * "_id" is its database name.
     */
    public final static Property<SearchHistory> _id = new Property<>(__INSTANCE, 4, 3, long.class, "_id", true, "_id");

    /**
     * The array order must match the ordinals 0 to 4 given to each property above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchHistory>[] __ALL_PROPERTIES = new Property[]{
        uuid,
        title,
        shopId,
        deepLink,
        _id
    };

    public final static Property<SearchHistory> __ID_PROPERTY = _id;

    @Override
    public Property<SearchHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SearchHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SearchHistory";
    }

    @Override
    public Class<SearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SearchHistory";
    }

    @Override
    public IdExtractor<SearchHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<SearchHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    @Internal
    public static final class SearchHistoryIdGetter implements IdExtractor<SearchHistory> {
        @Override
        public long getId(SearchHistory entity) {
            // getIdGetter hands out this same instance, and SearchHistoryCursor.getId calls it
            // too.
            return entity.get_id();
        }
    }
}
