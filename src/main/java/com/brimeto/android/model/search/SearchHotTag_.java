/*
 * Describes the SearchHotTag entity to ObjectBox: entity id 5, seven properties (four strings, two
 * ints and the long id), which property is the id, the id getter and the cursor factory.
 * SearchHotTagCursor takes its property ids from these fields, so changing an id here changes what
 * its put writes.
 */
package com.brimeto.android.model.search;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/** 
 * @see com.brimeto.android.model.search.SearchHotTag
 */ 
public final class SearchHotTag_ implements EntityInfo<SearchHotTag> { 

    public static final String __ENTITY_NAME = "SearchHotTag";

    /**
     * Kept equal to the 5 that getEntityId returns. The entity name and database name match the
     * literals returned further down in the same way.
     */
    public static final int __ENTITY_ID = 5;

    public static final Class<SearchHotTag> __ENTITY_CLASS = SearchHotTag.class;

    public static final String __DB_NAME = "SearchHotTag";

    public static final CursorFactory<SearchHotTag> __CURSOR_FACTORY = new SearchHotTagCursor.Factory();

    @Internal
    static final SearchHotTagIdGetter __ID_GETTER = new SearchHotTagIdGetter();

    /**
     * Must come before the Property fields, because they receive this instance during static
     * initialization, which runs top to bottom.
     */
    public final static SearchHotTag_ __INSTANCE = new SearchHotTag_();

    /**
     * Each property id here is its ordinal plus one. For example, name is ordinal 0 with id 1, and
     * sf is ordinal 5 with id 6.
     */
    public final static Property<SearchHotTag> name = new Property<>(__INSTANCE, 0, 1, String.class, "name");

    public final static Property<SearchHotTag> flag = new Property<>(__INSTANCE, 1, 2, int.class, "flag");

    public final static Property<SearchHotTag> itemLink = new Property<>(__INSTANCE, 2, 3, String.class, "itemLink");

    public final static Property<SearchHotTag> isLink = new Property<>(__INSTANCE, 3, 4, int.class, "isLink");

    public final static Property<SearchHotTag> ctm = new Property<>(__INSTANCE, 4, 5, String.class, "ctm");

    public final static Property<SearchHotTag> sf = new Property<>(__INSTANCE, 5, 6, String.class, "sf");

    /**
     * Ordinal 6 and id 7. The true argument marks this as the id property, and "_id" is its
     * database name.
     */
    public final static Property<SearchHotTag> _id = new Property<>(__INSTANCE, 6, 7, long.class, "_id", true, "_id");

    /**
     * The array order follows the ordinals 0 to 6 given above.
     */
    public final static Property<SearchHotTag>[] __ALL_PROPERTIES = new Property[]{
        name,
        flag,
        itemLink,
        isLink,
        ctm,
        sf,
        _id
    };

    public final static Property<SearchHotTag> __ID_PROPERTY = _id;

    @Override
    public Property<SearchHotTag>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SearchHotTag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SearchHotTag";
    }

    @Override
    public Class<SearchHotTag> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SearchHotTag";
    }

    @Override
    public IdExtractor<SearchHotTag> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<SearchHotTag> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Internal
    public static final class SearchHotTagIdGetter implements IdExtractor<SearchHotTag> {
        @Override
        public long getId(SearchHotTag entity) {
            // getIdGetter returns this same instance, and SearchHotTagCursor.getId calls it as
            // well.
            return entity.get_id();
        }
    }
}
