/*
 * Describes the NotificationReadId entity to ObjectBox: a single id property, the id accessor, the
 * cursor factory, and the names and model id 14. Each EntityInfo getter returns a static field, so
 * repeated calls hand out the same objects, and getDbName and getEntityName return the same
 * string.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import io.objectbox.annotation.apihint.Internal;

public final class NotificationReadId_ implements EntityInfo<NotificationReadId> {

    // Must be initialized before the properties, which refer to it
    public static final NotificationReadId_ __INSTANCE = new NotificationReadId_();

    /**
     * Ordinal 0 and property id 1, and true flags it as the primary key.
     */
    public static final Property<NotificationReadId> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
                    "id");


    /**
     * The only element, at index 0, which matches the id property's ordinal.
     */
    public static final Property<NotificationReadId>[] __ALL_PROPERTIES = new Property[]{
            id,
    };

    public static final Property<NotificationReadId> __ID_PROPERTY = id;

    @Internal
    static final NotificationReadIdIdGetter __ID_GETTER = new NotificationReadIdIdGetter();

    @Override
    public Property<NotificationReadId>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<NotificationReadId> getCursorFactory() {
        return  __CURSOR_FACTORY;
    }

    public static final CursorFactory<NotificationReadId> __CURSOR_FACTORY = new NotificationReadIdCursor.Factory();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NotificationReadId> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdExtractor<NotificationReadId> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<NotificationReadId> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final Class<NotificationReadId> __ENTITY_CLASS = NotificationReadId.class;

    public static final String __DB_NAME = "NotificationReadId";

    public static final String __ENTITY_NAME = "NotificationReadId";

    public static final int __ENTITY_ID = 14;

    /**
     * Reads the public id field directly, and NotificationReadIdCursor.getId delegates to this
     * instance.
     */
    @Internal
    public static final class NotificationReadIdIdGetter implements IdExtractor<NotificationReadId> {

        @Override
        public long getId(NotificationReadId object) {
            return object.id;
        }
    }

}
