/*
 * Describes SearchHotTag to ObjectBox: its names, entity number, seven Property objects in order
 * and _id as the id property, plus the shared cursor factory and id getter. The interface methods
 * only return these statics. SearchHotTagCursor reads __INSTANCE and the Property objects from
 * here.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * Properties for entity "SearchHotTag". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchHotTag_ implements EntityInfo<SearchHotTag> {

    public static final String __DB_NAME = "SearchHotTag";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "SearchHotTag";

    public static final Class<SearchHotTag> __ENTITY_CLASS = SearchHotTag.class;

    public static final CursorFactory<SearchHotTag> __CURSOR_FACTORY = new SearchHotTagCursor.Factory();

    @Inject2
    static final SearchHotTagIdGetter __ID_GETTER = new SearchHotTagIdGetter();

    /**
     * Must stay above the Property fields, which take it as their first argument. Static
     * initializers run in text order, so a lower position would pass null.
     */
    public static final SearchHotTag_ __INSTANCE = new SearchHotTag_();

    /**
     * Only this property has the trailing true and name, and __ID_PROPERTY and getIdProperty
     * return it.
     */
    public static final Property<SearchHotTag> _id =
            new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    /**
     * The names here match the Java fields, not the JSON keys Gson uses: name rather than keyword,
     * and itemLink rather than client_url.
     */
    public static final Property<SearchHotTag> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * flag and isLink are int-typed and go through the cursor's numeric collect call, not the
     * string one.
     */
    public static final Property<SearchHotTag> flag =
            new Property<>(__INSTANCE, 2, 3, int.class, "flag");

    public static final Property<SearchHotTag> itemLink =
            new Property<>(__INSTANCE, 3, 4, String.class, "itemLink");

    public static final Property<SearchHotTag> isLink =
            new Property<>(__INSTANCE, 4, 5, int.class, "isLink");

    public static final Property<SearchHotTag> ctm =
            new Property<>(__INSTANCE, 5, 6, String.class, "ctm");

    public static final Property<SearchHotTag> sf =
            new Property<>(__INSTANCE, 6, 7, String.class, "sf");
    
    /**
     * Positions 0 to 6 match each Property's first constructor number.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SearchHotTag>[] __ALL_PROPERTIES = new Property[]{
            _id,
            name,
            flag,
            itemLink,
            isLink,
            ctm,
            sf
    };

    public static final Property<SearchHotTag> __ID_PROPERTY = _id;

    @Override
    public Property<SearchHotTag>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHotTag> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<SearchHotTag> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHotTag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchHotTag> getEntityClass() {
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
     * Reads _id straight off the object. The one __ID_GETTER instance serves both getIdGetter and
     * SearchHotTagCursor.getId.
     */
    @Inject2
    public static final class SearchHotTagIdGetter implements IdExtractor<SearchHotTag> {
    
        @Override
        public long getId(SearchHotTag object) {
            return object._id;
        }
    }
}
