/*
 * Describes ExternalConfig to ObjectBox: name, entity id, class, four properties, id property, id
 * extractor and cursor factory. The getters return the static constants, or literals that must
 * match them (name, entity id 3, class, database name). Queries use the Property constants, and
 * ExternalConfigCursor takes its property ids from them.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * ObjectBox entity metadata for ExternalConfig.
 */
public final class ExternalConfig_ implements EntityInfo<ExternalConfig> {

    public static final String __ENTITY_NAME = "ExternalConfig";

    public static final int __ENTITY_ID = 3;

    public static final Class<ExternalConfig> __ENTITY_CLASS = ExternalConfig.class;

    public static final String __DB_NAME = "ExternalConfig";

    public static final CursorFactory<ExternalConfig> __CURSOR_FACTORY = new ExternalConfigCursor.Factory();

    @Inject2
    static final ExternalConfigIdGetter __ID_GETTER = new ExternalConfigIdGetter();

    /**
     * Must precede the Property fields: statics initialise in text order, and each Property is
     * built with __INSTANCE, which would otherwise be null.
     */
    public final static ExternalConfig_ __INSTANCE = new ExternalConfig_();


    /**
     * Ordinal 0, property id 1, flagged as the id property; key, value and timestamp follow with
     * ordinals 1–3 and ids 2–4.
     */
    public static final Property<ExternalConfig> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ExternalConfig> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final Property<ExternalConfig> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");

    public static final Property<ExternalConfig> timestamp = new Property<>(__INSTANCE, 3, 4, long.class, "timestamp");

    @SuppressWarnings("unchecked")
    public static final Property<ExternalConfig>[] __ALL_PROPERTIES = new Property[] {id, key, value, timestamp};

    public static final Property<ExternalConfig> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "ExternalConfig";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Class<ExternalConfig> getEntityClass() {
        return ExternalConfig.class;
    }

    @Override
    public String getDbName() {
        return "ExternalConfig";
    }

    @Override
    public Property<ExternalConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExternalConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<ExternalConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExternalConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * getId returns the id field; ExternalConfigCursor.getId delegates here.
     */
    @Inject2
    public static final class ExternalConfigIdGetter implements IdExtractor<ExternalConfig> {
        @Override
        public long getId(ExternalConfig object) {
            return object.id;
        }
    }

}
