/*
 * Describes the KeyValueTable entity to ObjectBox. It holds one shared instance, a Property for
 * each of the six fields, the id property, the entity and database names, and entity id 14. It
 * also supplies the cursor factory and id getter that KeyValueTableCursor relies on. Every getter
 * returns one of these static constants.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * Properties for entity "KeyValueTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KeyValueTable_ implements EntityInfo<KeyValueTable> {

    public final static KeyValueTable_ __INSTANCE = new KeyValueTable_();

    /**
     * The Property arguments are position, property id, type and name. The trailing true and "id"
     * mark this as the primary key, which __ID_PROPERTY repeats.
     */
    public final static Property<KeyValueTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * uuid sits at position 1 with property id 2; the cursor writes it under that id.
     */
    public final static Property<KeyValueTable> uuid = new Property<KeyValueTable>(__INSTANCE, 1, 2, String.class, "uuid");

    public final static Property<KeyValueTable> key = new Property<KeyValueTable>(__INSTANCE, 2, 3, String.class, "key");

    public final static Property<KeyValueTable> value = new Property<KeyValueTable>(__INSTANCE, 3, 4, String.class, "value");

    public final static Property<KeyValueTable> timestamp = new Property<KeyValueTable>(__INSTANCE, 4, 5, long.class, "timestamp");

    public final static Property<KeyValueTable> businessId = new Property<KeyValueTable>(__INSTANCE, 5, 6, String.class, "businessId");

    /**
     * The order here matches each Property's position argument, from id at 0 to businessId at 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KeyValueTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            key,
            value,
            timestamp,
            businessId
    };

    public final static Property<KeyValueTable> __ID_PROPERTY = id;


    /**
     * Created once at class load; each call to it builds a new KeyValueTableCursor.
     */
    public final static CursorFactory<KeyValueTable> __CURSOR_FACTORY = new KeyValueTableCursor.Factory();


    @Override
    public Property<KeyValueTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KeyValueTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<KeyValueTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KeyValueTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdExtractor<KeyValueTable> getIdGetter() {
        return __ID_GETTER;
    }

    public static final int __ENTITY_ID = 14;
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __ENTITY_NAME = "KeyValueTable";

    public static final String __DB_NAME = "KeyValueTable";

    public static final Class<KeyValueTable> __ENTITY_CLASS = KeyValueTable.class;

    /**
     * Reads the id through the entity's getter. getIdGetter and the cursor's getId both use it.
     */
    @Inject2
    public final static class KeyValueTableIdGetter implements IdExtractor<KeyValueTable> {
        @Override
        public long getId(KeyValueTable object) {
            return object.getId();
        }
    }

    @Inject2
    final static KeyValueTableIdGetter __ID_GETTER = new KeyValueTableIdGetter();

}
