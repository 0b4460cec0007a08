/*
 * Describes the TLogData entity to ObjectBox: its name, database name, entity id 24, its four
 * properties, which of them is the ID, how to read an entity's ID and which cursor factory to use.
 * TLogDataCursor reads the property ids from here for its put slots and passes __INSTANCE to its
 * super constructor. Every getter returns one of the static constants, so all callers share the
 * same objects.
 */
package com.brimeto.android.tlog.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "TLogData".
 */
public final class TLogData_ implements EntityInfo<TLogData> {

    public static final String __ENTITY_NAME = "TLogData";

    public static final String __DB_NAME = "TLogData";

    public static final int __ENTITY_ID = 24;

    public static final Class<TLogData> __ENTITY_CLASS = TLogData.class;

    /**
     * TLogDataCursor.Factory creates the cursors that ObjectBox uses for this entity.
     */
    public static final CursorFactory<TLogData> __CURSOR_FACTORY = new TLogDataCursor.Factory();
    
    @Inject2
    static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * __INSTANCE is declared before the Property fields, so it is already set when each of them is
     * built with it as its owner.
     */
    public final static TLogData_ __INSTANCE = new TLogData_();

    /**
     * The arguments are the ordinal (0 to 3), the property id (1 to 4), the type, the name and,
     * for id only, the flag that marks it as the ID property. TLogDataCursor reads the property
     * ids, for example tag.id = 3.
     */
    public final static Property<TLogData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<TLogData> time = new Property<>(__INSTANCE, 1, 2, Long.class, "time");

    public final static Property<TLogData> tag = new Property<>(__INSTANCE, 2, 3, String.class, "tag");

    public final static Property<TLogData> log = new Property<>(__INSTANCE, 3, 4, String.class, "log");
    
    /**
     * The array is listed in ordinal order: id, time, tag, log.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TLogData>[] __ALL_PROPERTIES = new Property[]{
        id,
        time,
        tag,
        log
    };
    
    public final static Property<TLogData> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<TLogData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TLogData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TLogData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<TLogData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TLogData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Inject2
    public static final class IdGetter implements IdExtractor<TLogData> {
        @Override
        public long getId(TLogData object) {
            return object.getId();
        }
    }

}
