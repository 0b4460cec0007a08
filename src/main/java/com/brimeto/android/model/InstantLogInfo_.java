package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * ObjectBox entity metadata for InstantLogInfo.
 */
public final class InstantLogInfo_ implements EntityInfo<InstantLogInfo> {

    public static final String __ENTITY_NAME = "InstantLogInfo";

    /**
     * Must stay equal to getEntityId(), and both must match the entity id in the store's model.
     */
    public static final int __ENTITY_ID = 8;

    public static final Class<InstantLogInfo> __ENTITY_CLASS = InstantLogInfo.class;

    public static final String __DB_NAME = "InstantLogInfo";

    public static final CursorFactory<InstantLogInfo> __CURSOR_FACTORY = new InstantLogInfoCursor.Factory();

    @Inject2
    static final InstantLogInfoIdGetter __ID_GETTER = new InstantLogInfoIdGetter();

    /**
     * Created before the Property fields below, which pass it in; declaring it after them would
     * hand them null during class init.
     */
    public final static InstantLogInfo_ __INSTANCE = new InstantLogInfo_();


    /**
     * Arguments are ordinal, then property id. Property ids name stored columns, so renumbering
     * one misreads existing data.
     */
    public static final Property<InstantLogInfo> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public static final Property<InstantLogInfo> data = new Property<>(__INSTANCE, 1, 2, String.class, "data");

    public static final Property<InstantLogInfo> retry = new Property<>(__INSTANCE, 2, 3, int.class, "retry");

    public static final Property<InstantLogInfo> created_at = new Property<>(__INSTANCE, 3, 4, long.class, "created_at");

    public static final Property<InstantLogInfo> deeplink = new Property<>(__INSTANCE, 4, 5, String.class, "deeplink");

    public static final Property<InstantLogInfo> dpSource = new Property<>(__INSTANCE, 5, 6, String.class, "dpSource");

    public static final Property<InstantLogInfo> isFirstSession = new Property<>(__INSTANCE, 6, 7, int.class, "isFirstSession");


    /**
     * Listed in ordinal order, matching the first number given to each property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<InstantLogInfo>[] __ALL_PROPERTIES = new Property[] {_id, data, retry, created_at, deeplink, dpSource, isFirstSession};

    public static final Property<InstantLogInfo> __ID_PROPERTY = _id;

    @Override
    public String getEntityName() {
        return "InstantLogInfo";
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public Class<InstantLogInfo> getEntityClass() {
        return InstantLogInfo.class;
    }

    @Override
    public String getDbName() {
        return "InstantLogInfo";
    }

    @Override
    public Property<InstantLogInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<InstantLogInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<InstantLogInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<InstantLogInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads _id directly; 0 means the object has not been put yet.
     */
    @Inject2
    public static final class InstantLogInfoIdGetter implements IdExtractor<InstantLogInfo> {
        @Override
        public long getId(InstantLogInfo object) {
            return object._id;
        }
    }

}
