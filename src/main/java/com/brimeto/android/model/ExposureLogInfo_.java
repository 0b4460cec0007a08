/*
 * Describes ExposureLogInfo to ObjectBox: name, entity id, class, four properties, id property, id
 * extractor and cursor factory. Getters return these static constants, except that name, entity
 * id, class and database name are repeated as literals that must match them. Queries use the
 * Property constants, and ExposureLogInfoCursor takes its property ids from them.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * ObjectBox entity metadata for ExposureLogInfo.
 */
public final class ExposureLogInfo_ implements EntityInfo<ExposureLogInfo> {

    public static final String __ENTITY_NAME = "ExposureLogInfo";

    public static final int __ENTITY_ID = 13;

    public static final Class<ExposureLogInfo> __ENTITY_CLASS = ExposureLogInfo.class;

    public static final String __DB_NAME = "ExposureLogInfo";

    public static final CursorFactory<ExposureLogInfo> __CURSOR_FACTORY = new ExposureLogInfoCursor.Factory();

    @Inject2
    static final ExposureLogInfoIdGetter __ID_GETTER = new ExposureLogInfoIdGetter();

    /**
     * Declared before the Property fields because static fields initialise in text order and each
     * Property receives __INSTANCE, which would otherwise still be null.
     */
    public final static ExposureLogInfo_ __INSTANCE = new ExposureLogInfo_();


    /**
     * Ordinal 0, property id 1, flagged as the id property; data, retry and created_at take
     * ordinals 1–3 and ids 2–4.
     */
    public static final Property<ExposureLogInfo> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public static final Property<ExposureLogInfo> data = new Property<>(__INSTANCE, 1, 2, String.class, "data");

    public static final Property<ExposureLogInfo> retry = new Property<>(__INSTANCE, 2, 3, int.class, "retry");

    public static final Property<ExposureLogInfo> created_at = new Property<>(__INSTANCE, 3, 4, long.class, "created_at");



    @SuppressWarnings("unchecked")
    public static final Property<ExposureLogInfo>[] __ALL_PROPERTIES = new Property[] {_id, data, retry, created_at};

    public static final Property<ExposureLogInfo> __ID_PROPERTY = _id;

    @Override
    public String getEntityName() {
        return "ExposureLogInfo";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Class<ExposureLogInfo> getEntityClass() {
        return ExposureLogInfo.class;
    }

    @Override
    public String getDbName() {
        return "ExposureLogInfo";
    }

    @Override
    public Property<ExposureLogInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExposureLogInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<ExposureLogInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExposureLogInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared with ExposureLogInfoCursor, whose getId delegates here, so both read _id.
     */
    @Inject2
    public static final class ExposureLogInfoIdGetter implements IdExtractor<ExposureLogInfo> {
        @Override
        public long getId(ExposureLogInfo object) {
            return object._id;
        }
    }

}
