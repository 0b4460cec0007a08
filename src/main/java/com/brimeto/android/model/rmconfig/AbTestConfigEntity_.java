/*
 * Supplies ObjectBox with the metadata of AbTestConfigEntity: its name, its entity id, its class,
 * three properties, the cursor factory and the id getter. AbTestConfigEntityCursor reads the
 * property ids and the id getter from these static fields. The EntityInfo overrides return them
 * through __INSTANCE. __INSTANCE is declared before the Property fields because those are
 * initialized in textual order and each takes it as its owner.
 */
package com.brimeto.android.model.rmconfig;

import io.objectbox.EntityInfo;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "AbTestConfigEntity".
 */
public final class AbTestConfigEntity_ implements EntityInfo<AbTestConfigEntity> {
    public static final String __DB_NAME = "AbTestConfigEntity";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "AbTestConfigEntity";

    public static final Class<AbTestConfigEntity> __ENTITY_CLASS = AbTestConfigEntity.class;

    public static final CursorFactory<AbTestConfigEntity> __CURSOR_FACTORY = new AbTestConfigEntityCursor.Factory();

    @Inject2
    static final AbTestConfigEntityIdGetter __ID_GETTER = new AbTestConfigEntityIdGetter();

    @Override
    public CursorFactory<AbTestConfigEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdExtractor<AbTestConfigEntity> getIdGetter() {
        return __ID_GETTER;
    }
    public final static AbTestConfigEntity_ __INSTANCE = new AbTestConfigEntity_();

    /**
     * The primary key, with ordinal 0, property id 1 and the id flag set to true.
     */
    public final static io.objectbox.Property<AbTestConfigEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * key and value have property ids 2 and 3, which the cursor reads through .id.
     */
    public final static io.objectbox.Property<AbTestConfigEntity> key = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static io.objectbox.Property<AbTestConfigEntity> value = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "value");

    /**
     * Kept in ordinal order. This array is what getAllProperties returns.
     */
    public final static io.objectbox.Property<AbTestConfigEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            key,
            value
    };

    public final static io.objectbox.Property<AbTestConfigEntity> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, written as a literal, so the two must be kept in
        // step.
        return "AbTestConfigEntity";
    }

    @Override
    public io.objectbox.Property<AbTestConfigEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<AbTestConfigEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<AbTestConfigEntity> getEntityClass() {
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
    public static final class AbTestConfigEntityIdGetter implements IdExtractor<AbTestConfigEntity> {

        @Override
        public long getId(AbTestConfigEntity object) {
            // A null argument throws NullPointerException.
            return object.getId();
        }
    }

}
