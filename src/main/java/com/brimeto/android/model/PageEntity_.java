/*
 * Describes the PageEntity entity to ObjectBox: eleven Property objects, the id accessor, the
 * cursor factory, and the names and model id 17. PageEntityCursor copies its column ids from these
 * Property fields when it loads. Each EntityInfo getter returns a static field, so repeated calls
 * hand out the same objects.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import io.objectbox.annotation.apihint.Internal;

public final class PageEntity_ implements EntityInfo<PageEntity> {

    // Must be initialized before the properties, which all refer to it
    public static final PageEntity_ __INSTANCE = new PageEntity_();

    /**
     * Ordinal 0 and property id 1, flagged true as the primary key. Every other property uses id =
     * ordinal + 1, as with attrs at ordinal 10 and id 11.
     */
    public static final Property<PageEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PageEntity> pageId = new Property<>(__INSTANCE, 1, 2, String.class, "pageId");
    public static final Property<PageEntity> configKey = new Property<>(__INSTANCE, 2, 3, String.class, "configKey");
    public static final Property<PageEntity> configVersion = new Property<>(__INSTANCE, 3, 4, String.class, "configVersion");
    public static final Property<PageEntity> dataSource = new Property<>(__INSTANCE, 4, 5, String.class, "dataSource");
    public static final Property<PageEntity> api = new Property<>(__INSTANCE, 5, 6, String.class, "api");
    public static final Property<PageEntity> param = new Property<>(__INSTANCE, 6, 7, String.class, "param");
    /**
     * Declared as boolean here, while the cursor writes it as 1 or 0.
     */
    public static final Property<PageEntity> needPage = new Property<>(__INSTANCE, 7, 8, boolean.class, "needPage");
    public static final Property<PageEntity> makeup = new Property<>(__INSTANCE, 8, 9, String.class, "makeup");
    public static final Property<PageEntity> sort = new Property<>(__INSTANCE, 9, 10, int.class, "sort");
    public static final Property<PageEntity> attrs = new Property<>(__INSTANCE, 10, 11, String.class, "attrs");

    /**
     * Element order matches the ordinals 0 through 10.
     */
    public static final Property<PageEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            pageId,
            configKey,
            configVersion,
            dataSource,
            api,
            param,
            needPage,
            makeup,
            sort,
            attrs
    };

    public static final Property<PageEntity> __ID_PROPERTY = id;

    @Internal
    static final PageEntityIdGetter __ID_GETTER = new PageEntityIdGetter();

    @Override
    public Property<PageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * One factory for the class, returned by every getCursorFactory call.
     */
    public static final CursorFactory<PageEntity> __CURSOR_FACTORY = new PageEntityCursor.Factory();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdExtractor<PageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final Class<PageEntity> __ENTITY_CLASS = PageEntity.class;

    public static final String __DB_NAME = "PageEntity";

    public static final String __ENTITY_NAME = "PageEntity";

    public static final int __ENTITY_ID = 17;

    /**
     * Reads the public id field, and PageEntityCursor.getId delegates to this instance.
     */
    @Internal
    public static final class PageEntityIdGetter implements IdExtractor<PageEntity> {

        @Override
        public long getId(PageEntity object) {
            return object.id;
        }
    }

}
