/*
 * Describes the AllowHost entity to ObjectBox: its name, its entity id, its Java class, the four
 * persisted properties, how to build a cursor and how to read an id. Everything is held in static
 * fields that AllowHostCursor reads directly, and the EntityInfo methods return them through the
 * single __INSTANCE. Static initializers run in textual order, so __INSTANCE has to be created
 * before the Property fields that pass it to their constructors.
 */
package com.brimeto.android.model.hy;

import io.objectbox.EntityInfo;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "AllowHost".
 */
public final class AllowHost_ implements EntityInfo<AllowHost> {
    public static final String __DB_NAME = "AllowHost";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "AllowHost";

    public static final Class<AllowHost> __ENTITY_CLASS = AllowHost.class;

    public static final CursorFactory<AllowHost> __CURSOR_FACTORY = new AllowHostCursor.Factory();

    @Inject2
    static final AllowHostIdGetter __ID_GETTER = new AllowHostIdGetter();

    @Override
    public CursorFactory<AllowHost> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdExtractor<AllowHost> getIdGetter() {
        return __ID_GETTER;
    }
    public final static AllowHost_ __INSTANCE = new AllowHost_();

    /**
     * The arguments are the owner, the ordinal, the property id, the type, the name, the id flag
     * and the db name. Here true marks id as the primary key, with ordinal 0 and property id 1.
     */
    public final static io.objectbox.Property<AllowHost> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The third argument is the property id that AllowHostCursor reads through .id, so host values
     * are written under id 2.
     */
    public final static io.objectbox.Property<AllowHost> host = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "host");

    public final static io.objectbox.Property<AllowHost> endTime = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "endTime");

    public final static io.objectbox.Property<AllowHost> type = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "type");

    /**
     * The properties are ordered by ordinal, so position i holds the property built with ordinal
     * i. getAllProperties returns this same array.
     */
    public final static io.objectbox.Property<AllowHost>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            host,
            endTime,
            type
    };

    public final static io.objectbox.Property<AllowHost> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, written as a literal, so the two must be changed
        // together.
        return "AllowHost";
    }

    @Override
    public io.objectbox.Property<AllowHost>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<AllowHost> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<AllowHost> getEntityClass() {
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

    @Inject2
    public static final class AllowHostIdGetter implements IdExtractor<AllowHost> {

        @Override
        public long getId(AllowHost object) {
            // Reads the id straight off the entity. A null argument throws NullPointerException.
            return object.getId();
        }
    }

}
