/*
 * Describes the CommonLogInfo entity to ObjectBox: its name, entity id, class, five properties, id
 * property, id extractor and cursor factory. Each getter returns a static constant or a literal
 * equal to one, so the two copies must be changed together. Queries use the Property constants,
 * which are built against __INSTANCE, and CommonLogInfoCursor reads its property ids from them.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * ObjectBox entity metadata for CommonLogInfo.
 */
public final class CommonLogInfo_ implements EntityInfo<CommonLogInfo> {

    public static final String __ENTITY_NAME = "CommonLogInfo";

    public static final int __ENTITY_ID = 12;

    public static final Class<CommonLogInfo> __ENTITY_CLASS = CommonLogInfo.class;

    public static final String __DB_NAME = "CommonLogInfo";

    public static final CursorFactory<CommonLogInfo> __CURSOR_FACTORY = new CommonLogInfoCursor.Factory();

    @Inject2
    static final CommonLogInfoIdGetter __ID_GETTER = new CommonLogInfoIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in text order, and each
     * Property takes __INSTANCE, which would still be null if it were declared later.
     */
    public final static CommonLogInfo_ __INSTANCE = new CommonLogInfo_();


    /**
     * Ordinal 0 and property id 1, with the flag marking it as the id property; data through type
     * follow with ordinals 1–4 and ids 2–5.
     */
    public static final Property<CommonLogInfo> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public static final Property<CommonLogInfo> data = new Property<>(__INSTANCE, 1, 2, String.class, "data");

    public static final Property<CommonLogInfo> retry = new Property<>(__INSTANCE, 2, 3, int.class, "retry");

    public static final Property<CommonLogInfo> created_at = new Property<>(__INSTANCE, 3, 4, long.class, "created_at");

    public static final Property<CommonLogInfo> type = new Property<>(__INSTANCE, 4, 5, int.class, "type");



    @SuppressWarnings("unchecked")
    public static final Property<CommonLogInfo>[] __ALL_PROPERTIES = new Property[] {_id, data, retry, created_at, type};

    public static final Property<CommonLogInfo> __ID_PROPERTY = _id;

    @Override
    public String getEntityName() {
        return "CommonLogInfo";
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public Class<CommonLogInfo> getEntityClass() {
        return CommonLogInfo.class;
    }

    @Override
    public String getDbName() {
        return "CommonLogInfo";
    }

    @Override
    public Property<CommonLogInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CommonLogInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<CommonLogInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CommonLogInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Inject2
    public static final class CommonLogInfoIdGetter implements IdExtractor<CommonLogInfo> {
        @Override
        public long getId(CommonLogInfo object) {
            return object._id;
        }
    }

}
