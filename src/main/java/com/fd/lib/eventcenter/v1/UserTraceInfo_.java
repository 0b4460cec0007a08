/*
 * Describes the UserTraceInfo entity to ObjectBox: its store name, its entity id, and the five
 * persisted properties with their ordinals, ids and Java types. It also says which property is the
 * id, how to read an id from an object, and which factory creates its cursors. UserTraceInfoCursor
 * takes its property ids from the static Property fields here, and the interface getters just
 * return these static constants.
 */
package com.fd.lib.eventcenter.v1;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

public final class UserTraceInfo_ implements EntityInfo<UserTraceInfo> {
    public static final String __DB_NAME = "UserTraceInfo";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "UserTraceInfo";

    public static final Class<UserTraceInfo> __ENTITY_CLASS = UserTraceInfo.class;

    public static final CursorFactory<UserTraceInfo> __CURSOR_FACTORY = new UserTraceInfoCursor.Factory();

    @Inject2
    static final UserTraceInfoIdGetter __ID_GETTER = new UserTraceInfoIdGetter();

    /**
     * __INSTANCE must be initialised before the Property fields below, because static fields
     * initialise in textual order and each Property is built with this instance; placed lower,
     * they would receive null.
     */
    public static final UserTraceInfo_ __INSTANCE = new UserTraceInfo_();

    /**
     * The arguments are ordinal 0, property id 1, type long, the name, true marking it as the id
     * property, and the database name.
     */
    public static final Property<UserTraceInfo> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public static final Property<UserTraceInfo> f = new Property<>(__INSTANCE, 1, 2, String.class, "f");

    public static final Property<UserTraceInfo> retry_times = new Property<>(__INSTANCE, 2, 3, int.class, "retry_times");

    public static final Property<UserTraceInfo> trace = new Property<>(__INSTANCE, 3, 4, String.class, "trace");

    public static final Property<UserTraceInfo> created_at = new Property<>(__INSTANCE, 4, 5, long.class, "created_at");

    /**
     * The array order follows the ordinals 0 to 4 given to the properties.
     */
    public static final Property<UserTraceInfo>[] __ALL_PROPERTIES = new Property[] {
            _id,
            f,
            retry_times,
            trace,
            created_at
    };

    public static final Property<UserTraceInfo> __ID_PROPERTY = _id;

    @Override
    public Property<UserTraceInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserTraceInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<UserTraceInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserTraceInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserTraceInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Inject2
    public static final class UserTraceInfoIdGetter implements IdExtractor<UserTraceInfo> {
        @Override
        public long getId(UserTraceInfo object) {
            return object.get_id();
        }
    }
}
