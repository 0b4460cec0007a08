/*
 * Describes the LocalReportCache entity to ObjectBox: its names, entity id, three properties,
 * cursor factory and id getter, all static singletons returned by the EntityInfo getters.
 * LocalReportCacheCursor reads the context and data property ids from here when it writes.
 */
package com.brimeto.android.netclient.stat;

import com.google.gson.JsonElement;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "LocalReportCache". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalReportCache_ implements EntityInfo<LocalReportCache> {

    public static final String __DB_NAME = "LocalReportCache";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "LocalReportCache";

    public static final Class<LocalReportCache> __ENTITY_CLASS = LocalReportCache.class;

    public static final com.brimeto.android.netclient.stat.CursorFactory<LocalReportCache> __CURSOR_FACTORY = new LocalReportCacheCursor.Factory();

    @io.objectbox.annotation.m.c_2
    final static EntityIdGetter __ID_GETTER = new EntityIdGetter();

    /**
     * Must stay above the Property fields. Static initializers run in order, and each Property is
     * built with this instance, which would still be null if it were declared later.
     */
    public final static LocalReportCache_ __INSTANCE = new LocalReportCache_();

    /**
     * Held as a String column and converted to and from JsonElement by JsonPropertyConverter;
     * index 0 and property id 1, the id the cursor passes as __ID_context.
     */
    public final static Property<LocalReportCache> context = new Property<>(__INSTANCE, 0, 1, String.class, "context", false, "context", JsonPropertyConverter.class, JsonElement.class);

    public final static Property<LocalReportCache> data = new Property<>(__INSTANCE, 1, 2, String.class, "data", false, "data", JsonPropertyConverter.class, JsonElement.class);

    /**
     * The true flag marks this long as the id property, matching __ID_PROPERTY below.
     */
    public final static Property<LocalReportCache> _id = new Property<>(__INSTANCE, 2, 3, long.class, "_id", true, "_id");

    /**
     * Listed in index order 0, 1, 2, matching the index argument of each Property.
     */
    public final static Property<LocalReportCache>[] __ALL_PROPERTIES = new Property[]{
            context,
            data,
            _id
    };

    public final static Property<LocalReportCache> __ID_PROPERTY = _id;

    @Override
    public Property<LocalReportCache>[] getAllProperties() {
        // Returns the shared array itself, so any change a caller makes is seen by every other
        // caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalReportCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public com.brimeto.android.netclient.stat.CursorFactory<LocalReportCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public com.brimeto.android.netclient.stat.IdGetter<LocalReportCache> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LocalReportCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @io.objectbox.annotation.m.c_2
    static final class EntityIdGetter implements com.brimeto.android.netclient.stat.IdGetter<LocalReportCache> {
        @Override
        public long getId(LocalReportCache object) {
            return object.get_id();
        }
    }
}
